/*
 * Binds slot 13: a tap reads slot 13 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 13.
 */
public class Bookmark13ClickListener extends BookmarkClickListener {
    public Bookmark13ClickListener(Activity activity) {
        super(activity, 13);
    }
}
