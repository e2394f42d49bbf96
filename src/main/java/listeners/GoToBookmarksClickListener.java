/*
 * Moves the reader from the auto-scroll speeds to the bookmark list by clicking the two cards,
 * using their selected state so that each click lands in the right direction.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.islamic.general.knowledge.urdu.R;

/**
 * The go-to-bookmarks FAB: opens the bookmark list, closing the auto-scroll speeds first. A card
 * is selected while its buttons show.
 */
public class GoToBookmarksClickListener implements View.OnClickListener {
    private final Activity activity;
    private final CardView autoScrollCard;

    public GoToBookmarksClickListener(Context context, Activity activity, CardView autoScrollCard) {
        this.activity = activity;
        this.autoScrollCard = autoScrollCard;
    }

    @Override
    public void onClick(View view) {
        // performClick toggles the auto-scroll card, so it is clicked only when open; that closes
        // it and hides the speeds.
        if (autoScrollCard.isSelected()) {
            autoScrollCard.performClick();
        }
        View bookmarksCard = activity.findViewById(R.id.toolbartn);
        // Clicking an open list would close it, so the card is clicked only when it is not yet
        // selected.
        if (!bookmarksCard.isSelected()) {
            bookmarksCard.performClick();
        }
    }
}
