/*
 * Deletes the book's downloaded file and clears the savefornovel_ key for its letter, so the book
 * counts as not downloaded. It then shows a toast and finishes the screen.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * The delete FAB of books b to e: deletes the downloaded book, marks it as not downloaded and
 * closes the reader. The saved page and bookmarks stay.
 */
public class DeleteClickListener implements View.OnClickListener {
    private final Activity activity;

    public DeleteClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Book.file(activity).delete();
        Book.keep(activity, "savenovel_", "savefornovel_", false);
        Toast.makeText(activity.getApplicationContext(), "Book deleted", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
