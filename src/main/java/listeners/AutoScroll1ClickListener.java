/*
 * Passes speed 1 to the shared listener: one pixel every 20 milliseconds, about 50 pixels a
 * second.
 */
package listeners;

import android.app.Activity;

/**
 * Auto-scroll at speed 1.
 */
public class AutoScroll1ClickListener extends AutoScrollClickListener {
    public AutoScroll1ClickListener(Activity activity) {
        super(activity, 1);
    }
}
