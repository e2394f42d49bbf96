/*
 * Applies one of two states, full or normal screen, to the toolbar, the layout bar, the two screen
 * FABs, the window flag and the menu icon. The state is stored first under the orientation_ file
 * so the screen can restore it.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.github.clans.fab.FloatingActionMenu;
import com.islamic.general.knowledge.urdu.R;

/**
 * The fullscreen FAB: hides the toolbar and the bar under it and takes the whole screen, as the
 * screens restore it in onCreate, and keeps it so for the next opening.
 */
public class FullScreenClickListener implements View.OnClickListener {
    private final Activity activity;
    private final boolean fullScreen;

    public FullScreenClickListener(Activity activity) {
        this(activity, true);
    }

    FullScreenClickListener(Activity activity, boolean fullScreen) {
        this.activity = activity;
        this.fullScreen = fullScreen;
    }

    @Override
    public void onClick(View view) {
        Book.keep(activity, "orientation_", "orientationstring_", fullScreen);
        // The toolbar, the bar under it and the fullscreen FAB share one visibility, so in
        // fullscreen only normalscreen is offered, and the reverse when normal.
        int bars = fullScreen ? View.GONE : View.VISIBLE;
        activity.findViewById(R.id.toolbar).setVisibility(bars);
        activity.findViewById(R.id.layout).setVisibility(bars);
        activity.findViewById(R.id.fullscreen).setVisibility(bars);
        activity.findViewById(R.id.normalscreen).setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FloatingActionMenu menu = activity.findViewById(R.id.menufloating);
        // The menu icon also marks the state: custom_selectorsmall while fullscreen, the library's
        // fab_add otherwise.
        menu.getMenuIconView().setImageDrawable(activity.getDrawable(fullScreen ? R.drawable.custom_selectorsmall : com.github.clans.fab.R.drawable.fab_add));
        // Closing last hides the FAB just shown along with the rest of the menu.
        menu.close(true);
    }
}
