/*
 * Binds slot 7: a tap reads slot 7 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 7.
 */
public class Bookmark7ClickListener extends BookmarkClickListener {
    public Bookmark7ClickListener(Activity activity) {
        super(activity, 7);
    }
}
