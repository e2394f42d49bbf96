/*
 * Binds slot 10: a tap reads slot 10 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 10.
 */
public class Bookmark10ClickListener extends BookmarkClickListener {
    public Bookmark10ClickListener(Activity activity) {
        super(activity, 10);
    }
}
