/*
 * Binds slot 4: a tap reads slot 4 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 4.
 */
public class Bookmark4ClickListener extends BookmarkClickListener {
    public Bookmark4ClickListener(Activity activity) {
        super(activity, 4);
    }
}
