/*
 * Toggles a bookmark for the page in view across the book's slot files. One pass over slots 1 to
 * SLOTS removes every slot holding the page and remembers the first empty one. The page is then
 * written there only if nothing was removed. Afterwards the screen, as an OnPageChangeListener, is
 * asked to refresh its indicator, and an open bookmarks card is listed again.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.islamic.general.knowledge.urdu.R;

/**
 * The add-bookmark FAB: unmarks the page being read when a slot holds it, else marks it in the
 * first empty slot. Slots hold one-based pages, 0 when empty.
 */
public class AddBookmarkClickListener implements View.OnClickListener {
    private static final int SLOTS = 17;

    private final Activity activity;
    private final CardView bookmarksCard;

    public AddBookmarkClickListener(Activity activity, CardView bookmarksCard) {
        this.activity = activity;
        this.bookmarksCard = bookmarksCard;
    }

    @Override
    public void onClick(View view) {
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // Stored pages are one-based, so zero-based view page 6 is saved as 7; this leaves 0 free
        // to mean an empty slot.
        int page = pdfView.getCurrentPage() + 1;
        String letter = Book.letter(activity);
        int firstEmpty = 0;
        boolean unmarked = false;
        for (int slot = 1; slot <= SLOTS; slot++) {
            SharedPreferences prefs = activity.getSharedPreferences("bk_" + letter + slot, Context.MODE_PRIVATE);
            int held = prefs.getInt("bks_" + letter + slot, 0);
            // Every slot holding the page is cleared, so a page left in two slots is cleared from
            // both.
            if (held == page) {
                prefs.edit().remove("bks_" + letter + slot).apply();
                unmarked = true;
            } else if (held == 0 && firstEmpty == 0) {
                firstEmpty = slot;
            }
        }
        // With all slots in use, nothing is marked.
        if (!unmarked && firstEmpty > 0) {
            activity.getSharedPreferences("bk_" + letter + firstEmpty, Context.MODE_PRIVATE).edit().putInt("bks_" + letter + firstEmpty, page).apply();
        }
        // The screen sets the bookmark indicator for a page; an open list is listed again.
        ((OnPageChangeListener) activity).onPageChanged(pdfView.getCurrentPage(), pdfView.getPageCount());
        // Deselecting first makes performClick toggle the card back to selected, so the list is
        // rebuilt with the new labels rather than closed.
        if (bookmarksCard.isSelected()) {
            bookmarksCard.setSelected(false);
            bookmarksCard.performClick();
        }
    }
}
