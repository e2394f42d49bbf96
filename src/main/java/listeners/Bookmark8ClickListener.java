/*
 * Binds slot 8: a tap reads slot 8 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 8.
 */
public class Bookmark8ClickListener extends BookmarkClickListener {
    public Bookmark8ClickListener(Activity activity) {
        super(activity, 8);
    }
}
