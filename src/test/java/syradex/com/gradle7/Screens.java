/*
 * Helpers shared by the reading tests, which open screens, write books and act on controls. open
 * forces AsyncTasks to run inline, builds the screen up to resumed and runs the main looper once,
 * so the book load and anything posted during start-up are done before it returns. download writes
 * a blank PDF of n pages with PDFBox at the path Book.file gives for a screen; it must run before
 * open, because the screen reads its book while starting. click and turnTo idle after acting so
 * that callers can assert straight away.
 */
package syradex.com.gradle7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;
import com.islamic.general.knowledge.urdu.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Opens reading screens as Android would, and acts on them as a reader does.
 */
final class Screens {
    /**
     * The page count of book a, which comes with the app.
     */
    static final int BUNDLED_PAGES = 10;

    private Screens() {
    }

    /**
     * Takes the screen to resumed, with its book loaded.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // The PDF view decodes on an AsyncTask: run it in line, so that one idle ends the load.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup takes the screen through create, start and resume, which starts the book load.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Runs what start-up posted to the main looper, such as the interstitial ad's load report.
        idle();
        return controller;
    }

    /**
     * Puts a PDF of the given page count where a downloaded book's screen looks for its book.
     */
    static File download(Class<? extends Activity> screen, int pages) throws IOException {
        // The activity is only built, never set up, so it serves as a Context for Book.file
        // without loading anything.
        File book = Book.file(Robolectric.buildActivity(screen).get());
        // The book's folder may not exist yet in a fresh test sandbox, and save would fail without
        // it.
        book.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int page = 0; page < pages; page++) {
                // Blank pages of the default size are enough, since only the page count and sizes
                // are read back.
                document.addPage(new PDPage());
            }
            document.save(book);
        }
        return book;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static PDFView pdfView(Activity screen) {
        return screen.findViewById(R.id.pdfView);
    }

    /**
     * Turns to a one-based page.
     */
    static void turnTo(Activity screen, int page) {
        // The PDF view counts pages from zero, so page 5 becomes index 4.
        pdfView(screen).jumpTo(page - 1);
        idle();
    }

    static String pageLabel(Activity screen) {
        // The page label lives on titlebutton, for example "Page # 1 / 10" for the bundled book.
        return ((Button) screen.findViewById(R.id.titlebutton)).getText().toString();
    }
}
