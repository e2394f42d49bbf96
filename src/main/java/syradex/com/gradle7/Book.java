/*
 * Derives the current book from the screen's class name and builds the names that depend on it:
 * the letter suffix of its preference files and keys, the path of a downloaded copy, and the class
 * of the paired day or night screen. Every listener that stores per-book state goes through
 * letter, so screen class names must follow the rules these string operations expect.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.islamic.general.knowledge.urdu.R;

import java.io.File;

/**
 * The book a reading screen shows. Its letter, a to e, names the book's preference files; a day
 * screen and its night screen show the same book.
 */
public final class Book {
    /**
     * Book a comes with the app, under this name in its assets.
     */
    public static final String ASSET = "a.pdf";

    /**
     * Indexed by the letter minus 'b', so books b to e map to positions 0 to 3.
     */
    private static final int[] DOWNLOAD_NAMES = {R.string.dlnk_b, R.string.dlnk_c, R.string.dlnk_d, R.string.dlnk_e};

    private Book() {
    }

    public static String letter(Activity screen) {
        String day = screen.getClass().getSimpleName().replace("night", "");
        // Removing night makes both themes share a letter. Examples: mainreadingnight gives a,
        // mainreadingdownloadnight gives b, and mainreadingdownloadc gives its last character, c.
        return day.equals("mainreading") ? "a" : day.equals("mainreadingdownload") ? "b" : day.substring(day.length() - 1);
    }

    /**
     * The downloaded file of books b to e, on the path the screens build; null for book a.
     */
    public static File file(Activity screen) {
        String letter = letter(screen);
        if (letter.equals("a")) {
            return null;
        }
        // Example: letter c gives index 1, so the dlnk_c string resource supplies the name part of
        // the file.
        String name = screen.getString(DOWNLOAD_NAMES[letter.charAt(0) - 'b']);
        return new File(screen.getExternalFilesDir(".dll") + "/" + "." + name + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A");
    }

    /**
     * Saves or clears one of the book's keys whose presence alone counts: paged mode, fullscreen,
     * downloaded.
     */
    public static void keep(Activity screen, String file, String key, boolean present) {
        String letter = letter(screen);
        // Both the file and the key end with the letter, as in orientation_c and
        // orientationstring_c; a removed key reads as absent, which counts as off.
        SharedPreferences.Editor editor = screen.getSharedPreferences(file + letter, Context.MODE_PRIVATE).edit();
        (present ? editor.putBoolean(key + letter, true) : editor.remove(key + letter)).apply();
    }

    /**
     * The class name of the screen showing this book in the other theme, day or night.
     */
    public static String pair(Activity screen) {
        String name = screen.getClass().getName();
        // The full class name is returned so it can go straight into Intent.setClassName;
        // x.mainreading gives x.mainreadingnight, and the night name gives the day name back.
        return name.endsWith("night") ? name.substring(0, name.length() - "night".length()) : name + "night";
    }
}
