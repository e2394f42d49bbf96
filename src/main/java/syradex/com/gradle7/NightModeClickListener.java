/*
 * Starts the paired day or night screen, found by Book.pair from this screen's class name, then
 * finishes this one so that only one screen for the book stays open.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The night-mode FAB: opens this book's screen in the other theme, day or night, in place of this
 * one. Both keep the book's state in the same preferences, so it opens on the same page.
 */
public class NightModeClickListener implements View.OnClickListener {
    private final Context context;
    private final Activity activity;

    public NightModeClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // setClassName needs the full class name, which pair returns, for example
        // x.mainreadingnight for x.mainreading.
        context.startActivity(new Intent().setClassName(context, Book.pair(activity)));
        activity.finish();
    }
}
