/*
 * Picks the source, the bundled asset for book a or the downloaded file otherwise, and opens it at
 * the page saved in sharefile_ plus the letter. Four layout flags are set from one boolean. The
 * screen must implement both the library's OnPageChangeListener and m2's OnLoadCompleteListener,
 * since both casts are made on it.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.islamic.general.knowledge.urdu.R;

import java.io.File;

import m2.OnLoadCompleteListener;

/**
 * The hidden pm button: loads the screen's book into its PDF view in paged mode, one page to a
 * horizontal swipe. The screen hears of each page change and of the load's end.
 */
public class PaginatedModeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final boolean paged;

    public PaginatedModeClickListener(Activity activity) {
        this(activity, true);
    }

    PaginatedModeClickListener(Activity activity, boolean paged) {
        this.activity = activity;
        this.paged = paged;
    }

    @Override
    public void onClick(View view) {
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // Book.file returns null only for book a, which selects fromAsset with Book.ASSET; a
        // missing saved page reads as 0. Swipe, snap, spacing and fling all follow paged, so false
        // gives a continuous vertical scroll.
        File file = Book.file(activity);
        // The load ends after onResume, whose jump finds no document yet, so the book opens on
        // the saved page itself.
        int savedPage = activity.getSharedPreferences("sharefile_" + Book.letter(activity), Context.MODE_PRIVATE).getInt("intkey", 0);
        (file == null ? pdfView.fromAsset(Book.ASSET) : pdfView.fromFile(file))
                .defaultPage(savedPage)
                .swipeHorizontal(paged)
                .pageSnap(paged)
                .autoSpacing(paged)
                .pageFling(paged)
                .onPageChange((OnPageChangeListener) activity)
                .onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                    // The library's load listener is written out in full because m2's interface of
                    // the same simple name is imported; it forwards to the screen's onDataReady
                    // and ignores pageCount.
                    @Override
                    public void loadComplete(int pageCount) {
                        ((OnLoadCompleteListener) activity).onDataReady();
                    }
                })
                .load();
    }
}
