/*
 * Runs the app in Robolectric as a hand-driven launcher rather than as a check, and asserts
 * nothing. It picks the screen from the -Dscreen property or the manifest's launcher intent. It
 * builds that screen without starting it, so that a -Dpdf file can be copied to where the screen
 * reads its book before setup triggers the load. It then resumes the screen, runs the main looper,
 * and prints what the screen shows.
 */
package syradex.com.gradle7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.islamic.general.knowledge.urdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the reader with Robolectric as its Android host: the launcher screen from the manifest, or
 * the screen named by -Dscreen. A downloaded book's screen first finds the PDF named by -Dpdf where
 * it keeps its book. The screen is taken to resumed, and what it shows is printed.
 * <pre>mvn -q test -Dtest=Start [-Dscreen=mainreadingdownloadnight -Dpdf=book.pdf]</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        // An empty -Dscreen counts as unset and falls back to the launcher screen.
        Intent intent = screen == null || screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, Start.class.getPackage().getName() + "." + screen);
        // Runs AsyncTasks inline so the single idle below finishes loading the book.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        String pdf = System.getProperty("pdf");
        if (pdf != null && !pdf.isEmpty()) {
            File book = Book.file(controller.get());
            book.getParentFile().mkdirs();
            // REPLACE_EXISTING lets a rerun with another PDF overwrite the book already in place.
            Files.copy(new File(pdf).toPath(), book.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Activity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "(closed)" marks a screen that finished while starting, such as a downloaded book's
        // screen with no file.
        System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        System.out.println("title:  " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("page:   " + ((Button) activity.findViewById(R.id.titlebutton)).getText());
        // A toast line is printed only when the screen raised one.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast:  " + ShadowToast.getTextOfLatestToast());
        }
    }
}
