/*
 * Binds slot 11: a tap reads slot 11 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 11.
 */
public class Bookmark11ClickListener extends BookmarkClickListener {
    public Bookmark11ClickListener(Activity activity) {
        super(activity, 11);
    }
}
