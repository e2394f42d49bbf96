/*
 * Binds slot 18, which the add-bookmark FAB never fills, since it uses slots 1 to 17.
 */
package listeners;

import android.app.Activity;

/**
 * Jumps to the page in bookmark slot 18.
 */
public class Bookmark18ClickListener extends BookmarkClickListener {
    public Bookmark18ClickListener(Activity activity) {
        super(activity, 18);
    }
}
