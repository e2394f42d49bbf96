package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
        String letter = Book.letter(activity);
        // Only the key's presence selects paged mode.
        SharedPreferences.Editor editor = activity.getSharedPreferences("paginatedstring_" + letter, Context.MODE_PRIVATE).edit();
        (paged ? editor.putString("paginatedputstring_" + letter, "paginated") : editor.remove("paginatedputstring_" + letter)).apply();
        activity.findViewById(paged ? R.id.pm : R.id.sm).performClick();
        fab.setVisibility(View.GONE);
        activity.findViewById(paged ? R.id.scrollingview : R.id.paginatedview).setVisibility(View.VISIBLE);
    }
}
