/*
 * Binds slot 17, the last slot the add-bookmark FAB fills, and jumps to its page.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 17.
 */
public class Bookmark17ClickListener extends BookmarkClickListener {
    public Bookmark17ClickListener(Activity activity) {
        super(activity, 17);
    }
}
