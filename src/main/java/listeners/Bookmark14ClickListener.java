/*
 * Binds slot 14: a tap reads slot 14 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 14.
 */
public class Bookmark14ClickListener extends BookmarkClickListener {
    public Bookmark14ClickListener(Activity activity) {
        super(activity, 14);
    }
}
