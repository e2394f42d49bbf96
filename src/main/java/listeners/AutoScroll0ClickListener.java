/*
 * Speed 0 makes the shared listener only cancel the running scroll and post nothing new.
 */
package listeners;

import android.app.Activity;

/**
 * Stops the auto-scroll.
 */
public class AutoScroll0ClickListener extends AutoScrollClickListener {
    public AutoScroll0ClickListener(Activity activity) {
        super(activity, 0);
    }
}
