/*
 * Finishes the screen and starts nothing, so whatever screen lies beneath it on the back stack
 * shows next.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.view.View;

/**
 * The home FAB: closes the reader, back to the screen that opened it.
 */
public class GoHomeClickListener implements View.OnClickListener {
    private final Activity activity;

    public GoHomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
