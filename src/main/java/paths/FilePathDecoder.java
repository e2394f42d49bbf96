/*
 * Appends the parts to the given builder through FilePathBuilder and returns its whole text; for
 * example, a builder holding dir/ with parts x and y gives dir/xy.
 */
package paths;

import files.FilePathBuilder;

/**
 * Ends a downloaded book's path: appends the last parts and returns the whole path.
 */
public final class FilePathDecoder {
    private FilePathDecoder() {
    }

    public static String appendAndBuild(StringBuilder path, String... parts) {
        FilePathBuilder.appendParts(path, parts);
        return path.toString();
    }
}
