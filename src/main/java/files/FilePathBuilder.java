/*
 * Appends each given part to the caller's builder in order, changing that builder in place; with
 * no parts the builder is left as it was.
 */
package files;

/**
 * Builds a downloaded book's path in parts, as the screens that append them inline do.
 */
public final class FilePathBuilder {
    private FilePathBuilder() {
    }

    public static void appendParts(StringBuilder path, String... parts) {
        for (String part : parts) {
            path.append(part);
        }
    }
}
