/*
 * Runs or stops a self-reposting scroll step on the screen's PDF view. Each click first cancels
 * whatever step is stored in the view's tag. For a positive speed, it then stores and posts a new
 * step, which moves the document and reposts itself every STEP_MILLIS until a later click cancels
 * it.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.islamic.general.knowledge.urdu.R;

/**
 * An auto-scroll speed button: the book moves on by itself, speed pixels a step, until another
 * speed replaces it; speed 0 stops it.
 */
public class AutoScrollClickListener implements View.OnClickListener {
    private static final int STEP_MILLIS = 20;

    private final Activity activity;
    private final int speed;

    public AutoScrollClickListener(Activity activity, int speed) {
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public void onClick(View view) {
        final PDFView pdfView = activity.findViewById(R.id.pdfView);
        // The running scroll is kept in the view's tag, so that any speed button can stop it.
        pdfView.removeCallbacks((Runnable) pdfView.getTag());
        if (speed > 0) {
            Runnable step = new Runnable() {
                @Override
                public void run() {
                    // The document advances only along the swipe axis, by speed pixels a step:
                    // down the page on a vertical book, sideways on a horizontal one.
                    pdfView.moveRelativeTo(pdfView.isSwipeVertical() ? 0 : -speed, pdfView.isSwipeVertical() ? -speed : 0);
                    // Setting the position reports the page now in view, as a hand scroll does.
                    pdfView.setPositionOffset(pdfView.getPositionOffset(), false);
                    // Reposting from inside the step keeps the loop going; only removeCallbacks on
                    // the tagged step ends it.
                    pdfView.postDelayed(this, STEP_MILLIS);
                }
            };
            pdfView.setTag(step);
            pdfView.postDelayed(step, STEP_MILLIS);
        }
    }
}
