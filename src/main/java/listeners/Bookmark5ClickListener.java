/*
 * Binds slot 5: a tap reads slot 5 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 5.
 */
public class Bookmark5ClickListener extends BookmarkClickListener {
    public Bookmark5ClickListener(Activity activity) {
        super(activity, 5);
    }
}
