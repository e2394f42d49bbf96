/*
 * Binds slot 3: a tap reads slot 3 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 3.
 */
public class Bookmark3ClickListener extends BookmarkClickListener {
    public Bookmark3ClickListener(Activity activity) {
        super(activity, 3);
    }
}
