/*
 * Binds slot 2: a tap reads slot 2 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 2.
 */
public class Bookmark2ClickListener extends BookmarkClickListener {
    public Bookmark2ClickListener(Activity activity) {
        super(activity, 2);
    }
}
