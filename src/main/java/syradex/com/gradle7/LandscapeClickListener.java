/*
 * Requests a fixed screen orientation on each click. The public constructor picks landscape, and
 * the package-private one lets PortraitClickListener pass portrait instead.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * The landscape FAB: turns the screen to landscape.
 */
public class LandscapeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int orientation;

    public LandscapeClickListener(Activity activity) {
        this(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    LandscapeClickListener(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(orientation);
    }
}
