/*
 * Reuses LandscapeClickListener with SCREEN_ORIENTATION_PORTRAIT, so each click requests portrait.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * The portrait FAB: turns the screen to portrait.
 */
public class PortraitClickListener extends LandscapeClickListener {
    public PortraitClickListener(Activity activity) {
        super(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
