/*
 * Builds a number-only EditText inside an AlertDialog titled with the book's page range. The Go
 * handler parses the entry and either jumps the PDF view or shows a toast with the allowed range.
 * Cancel just closes the dialog.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.islamic.general.knowledge.urdu.R;

/**
 * The go-to-page FAB: a dialog asks for a page number and the book jumps there. A number outside
 * the book, or none, is refused.
 */
public class GoToPageClickListener implements View.OnClickListener {
    private final Context context;
    private final Activity activity;

    public GoToPageClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public GoToPageClickListener(Context context, Activity activity, FloatingActionButton fab) {
        this(context, activity);
    }

    @Override
    public void onClick(View view) {
        final PDFView pdfView = activity.findViewById(R.id.pdfView);
        final EditText number = new EditText(context);
        // The number input class keeps letters out, but the text may still be empty or too long to
        // fit an int.
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(context)
                .setTitle("Go to page (1 - " + pdfView.getPageCount() + ")")
                .setView(number)
                .setPositiveButton("Go", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int page;
                        try {
                            // Empty text, or a value past the int range, throws here, and the 0
                            // set in the catch then falls into the refusal below.
                            page = Integer.parseInt(number.getText().toString());
                        } catch (NumberFormatException e) {
                            page = 0;
                        }
                        // The page count is read again when Go is pressed. Example: in a 20-page
                        // book, 0 and 21 are refused while 20 goes through.
                        if (page < 1 || page > pdfView.getPageCount()) {
                            Toast.makeText(context, "Enter a page from 1 to " + pdfView.getPageCount(), Toast.LENGTH_LONG).show();
                        } else {
                            // Entered pages are one-based and the view's are zero-based, so
                            // entering 5 calls jumpTo(4).
                            pdfView.jumpTo(page - 1);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
