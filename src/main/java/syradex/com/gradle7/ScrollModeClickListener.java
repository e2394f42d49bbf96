/*
 * Reuses the paged loader with paged false: no horizontal swipe, page snap, auto spacing or page
 * fling.
 */
package syradex.com.gradle7;

import android.app.Activity;

/**
 * The hidden sm button: loads the screen's book into its PDF view as one vertical scroll.
 */
public class ScrollModeClickListener extends PaginatedModeClickListener {
    public ScrollModeClickListener(Activity activity) {
        super(activity, false);
    }
}
