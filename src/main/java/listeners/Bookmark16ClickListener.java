/*
 * Binds slot 16: a tap reads slot 16 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 16.
 */
public class Bookmark16ClickListener extends BookmarkClickListener {
    public Bookmark16ClickListener(Activity activity) {
        super(activity, 16);
    }
}
