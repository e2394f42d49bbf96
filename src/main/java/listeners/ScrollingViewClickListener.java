/*
 * Reuses the paged-view listener with paged false: it clears the paged key, clicks sm and shows
 * the paginatedview FAB.
 */
package listeners;

import android.app.Activity;

/**
 * The scrolling-view FAB: keeps the book in scroll mode from now on, reloads it so, and offers the
 * switch back to pages in its place.
 */
public class ScrollingViewClickListener extends PaginatedViewClickListener {
    public ScrollingViewClickListener(Activity activity) {
        super(activity, false);
    }
}
