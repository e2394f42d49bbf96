/*
 * Flips the card's selection, then walks all BUTTONS. For each slot it reads the current book's
 * page from the preference files the screen passed in. A button shows only while the card is
 * selected and its slot holds a page.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.islamic.general.knowledge.urdu.R;

/**
 * The bookmarks card: shows or hides the bookmark list, one button a filled slot, labelled with its
 * page. The card is selected while the list shows.
 */
public class BookmarksCardClickListener implements View.OnClickListener {
    private static final int[] BUTTONS = {R.id.bka1, R.id.bka2, R.id.bka3, R.id.bka4, R.id.bka5, R.id.bka6,
            R.id.bka7, R.id.bka8, R.id.bka9, R.id.bka10, R.id.bka11, R.id.bka12, R.id.bka13, R.id.bka14,
            R.id.bka15, R.id.bka16, R.id.bka17, R.id.bka18};

    private final Activity activity;
    private final SharedPreferences[] slots;

    /**
     * The files must come in slot order, since the index slot minus 1 is read with the key for
     * that slot.
     */
    public BookmarksCardClickListener(Activity activity, SharedPreferences... slots) {
        this.activity = activity;
        this.slots = slots;
    }

    @Override
    public void onClick(View card) {
        card.setSelected(!card.isSelected());
        String letter = Book.letter(activity);
        for (int slot = 1; slot <= BUTTONS.length; slot++) {
            // Slots hold one-based pages; 0 is an empty slot, and the last button has none.
            int page = slot <= slots.length ? slots[slot - 1].getInt("bks_" + letter + slot, 0) : 0;
            Button button = activity.findViewById(BUTTONS[slot - 1]);
            // Labels are refreshed on every click, hidden buttons included, so reopening the list
            // shows current pages.
            button.setText("Page # " + page);
            button.setVisibility(card.isSelected() && page > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
