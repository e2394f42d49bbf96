/*
 * Passes speed 4 to the shared listener: four pixels every 20 milliseconds, about 200 pixels a
 * second.
 */
package listeners;

import android.app.Activity;

/**
 * Auto-scroll at speed 4.
 */
public class AutoScroll4ClickListener extends AutoScrollClickListener {
    public AutoScroll4ClickListener(Activity activity) {
        super(activity, 4);
    }
}
