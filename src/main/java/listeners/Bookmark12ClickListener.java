/*
 * Binds slot 12: a tap reads slot 12 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 12.
 */
public class Bookmark12ClickListener extends BookmarkClickListener {
    public Bookmark12ClickListener(Activity activity) {
        super(activity, 12);
    }
}
