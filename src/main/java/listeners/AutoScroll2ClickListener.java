/*
 * Passes speed 2 to the shared listener: two pixels every 20 milliseconds, about 100 pixels a
 * second.
 */
package listeners;

import android.app.Activity;

/**
 * Auto-scroll at speed 2.
 */
public class AutoScroll2ClickListener extends AutoScrollClickListener {
    public AutoScroll2ClickListener(Activity activity) {
        super(activity, 2);
    }
}
