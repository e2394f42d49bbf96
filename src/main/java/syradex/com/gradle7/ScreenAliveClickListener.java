/*
 * Toggles FLAG_KEEP_SCREEN_ON on the screen's window, deciding from the window's current flags
 * rather than any stored state, and confirms each change with a short toast.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * The screen-alive FAB: keeps the screen on while the book is open; a second tap lets it sleep
 * again.
 */
public class ScreenAliveClickListener implements View.OnClickListener {
    private final Activity activity;

    public ScreenAliveClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Window window = activity.getWindow();
        // Masking tests only the keep-on bit; zero means it is off, so this tap turns it on.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Toast.makeText(activity, "Screen stays on", Toast.LENGTH_SHORT).show();
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Toast.makeText(activity, "Screen may sleep", Toast.LENGTH_SHORT).show();
        }
    }
}
