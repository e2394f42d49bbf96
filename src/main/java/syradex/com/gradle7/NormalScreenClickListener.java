/*
 * Reuses FullScreenClickListener with false: it clears the stored key, shows the bars and clears
 * FLAG_FULLSCREEN.
 */
package syradex.com.gradle7;

import android.app.Activity;

/**
 * The normal-screen FAB: leaves fullscreen, bringing the toolbar back, and keeps it so.
 */
public class NormalScreenClickListener extends FullScreenClickListener {
    public NormalScreenClickListener(Activity activity) {
        super(activity, false);
    }
}
