/*
 * Binds slot 15: a tap reads slot 15 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 15.
 */
public class Bookmark15ClickListener extends BookmarkClickListener {
    public Bookmark15ClickListener(Activity activity) {
        super(activity, 15);
    }
}
