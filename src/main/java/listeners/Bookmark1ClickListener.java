/*
 * Binds slot 1: a tap reads slot 1 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 1.
 */
public class Bookmark1ClickListener extends BookmarkClickListener {
    public Bookmark1ClickListener(Activity activity) {
        super(activity, 1);
    }
}
