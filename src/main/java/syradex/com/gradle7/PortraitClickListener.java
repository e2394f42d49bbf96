package syradex.com.gradle7;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * The portrait FAB: turns the screen to portrait.
 */
public class PortraitClickListener implements View.OnClickListener {
    private final Activity activity;

    public PortraitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
