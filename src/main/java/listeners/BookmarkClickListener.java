/*
 * Reads the one page stored for its slot of the current book and jumps the screen's PDF view
 * there. The bookmarks card hides the buttons of empty slots.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.islamic.general.knowledge.urdu.R;

import syradex.com.gradle7.Book;

/**
 * A button of the bookmark list: jumps to the page held in its slot.
 */
public class BookmarkClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int slot;

    public BookmarkClickListener(Activity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        // For slot 3 of book c this reads key bks_c3 from preference file bk_c3; a held page of 7
        // becomes the zero-based jumpTo(6).
        String letter = Book.letter(activity);
        // Slots hold one-based pages.
        int page = activity.getSharedPreferences("bk_" + letter + slot, Context.MODE_PRIVATE).getInt("bks_" + letter + slot, 0);
        ((PDFView) activity.findViewById(R.id.pdfView)).jumpTo(page - 1);
    }
}
