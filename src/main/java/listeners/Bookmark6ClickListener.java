/*
 * Binds slot 6: a tap reads slot 6 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 6.
 */
public class Bookmark6ClickListener extends BookmarkClickListener {
    public Bookmark6ClickListener(Activity activity) {
        super(activity, 6);
    }
}
