package syradex.com.gradle7;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * The landscape FAB: turns the screen to landscape.
 */
public class LandscapeClickListener implements View.OnClickListener {
    private final Activity activity;

    public LandscapeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
