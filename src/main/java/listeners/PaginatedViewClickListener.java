/*
 * Stores the chosen layout mode for the book, reloads the view through a hidden mode button, and
 * swaps which of the two view FABs is visible.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.islamic.general.knowledge.urdu.R;

import syradex.com.gradle7.Book;

/**
 * The paged-view FAB: keeps the book in paged mode from now on, reloads it so, and offers the
 * switch back to scrolling in its place.
 */
public class PaginatedViewClickListener implements View.OnClickListener {
    private final Activity activity;
    private final boolean paged;

    public PaginatedViewClickListener(Activity activity) {
        this(activity, true);
    }

    PaginatedViewClickListener(Activity activity, boolean paged) {
        this.activity = activity;
        this.paged = paged;
    }

    @Override
    public void onClick(View fab) {
        Book.keep(activity, "paginatedstring_", "paginatedputstring_", paged);
        // The preference is written first, then the hidden pm or sm button is clicked, which
        // reloads the book in the chosen mode.
        activity.findViewById(paged ? R.id.pm : R.id.sm).performClick();
        // The tapped FAB is hidden and the opposite one shown, so only the switch to the other
        // mode is on offer.
        fab.setVisibility(View.GONE);
        activity.findViewById(paged ? R.id.scrollingview : R.id.paginatedview).setVisibility(View.VISIBLE);
    }
}
