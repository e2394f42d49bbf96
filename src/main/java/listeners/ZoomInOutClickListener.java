/*
 * Toggles the screen's PDF view between an animated zoom to the library's mid zoom level and an
 * animated reset. Which one runs depends on whether the view reports itself zooming at the moment
 * of the click.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.islamic.general.knowledge.urdu.R;

/**
 * The zoom FAB: zooms in on the page, or, when zoomed, back out to the page's width.
 */
public class ZoomInOutClickListener implements View.OnClickListener {
    private final Activity activity;

    public ZoomInOutClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        if (pdfView.isZooming()) {
            pdfView.resetZoomWithAnimation();
        } else {
            pdfView.zoomWithAnimation(pdfView.getMidZoom());
        }
    }
}
