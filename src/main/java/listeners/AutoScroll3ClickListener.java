/*
 * Passes speed 3 to the shared listener: three pixels every 20 milliseconds, about 150 pixels a
 * second.
 */
package listeners;

import android.app.Activity;

/**
 * Auto-scroll at speed 3.
 */
public class AutoScroll3ClickListener extends AutoScrollClickListener {
    public AutoScroll3ClickListener(Activity activity) {
        super(activity, 3);
    }
}
