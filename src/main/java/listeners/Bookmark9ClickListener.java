/*
 * Binds slot 9: a tap reads slot 9 of the screen's book and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 9.
 */
public class Bookmark9ClickListener extends BookmarkClickListener {
    public Bookmark9ClickListener(Activity activity) {
        super(activity, 9);
    }
}
