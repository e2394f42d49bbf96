/*
 * Robolectric tests that drive the reader's on-screen controls the way a reader would. Each test
 * opens a reading screen through Screens.open, and a downloaded book's screen first gets a
 * generated PDF from Screens.download. It then taps a control by id and runs the main looper so
 * posted work lands. Finally it checks window flags, toolbar visibility, the requested
 * orientation, the PDF view's zoom and offset, or the page label. Within one test, what an earlier
 * screen instance saved is still there for a later one, which the full-screen and night-mode tests
 * rely on.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syradex.com.gradle7.Screens.BUNDLED_PAGES;
import static syradex.com.gradle7.Screens.click;
import static syradex.com.gradle7.Screens.download;
import static syradex.com.gradle7.Screens.idle;
import static syradex.com.gradle7.Screens.idleFor;
import static syradex.com.gradle7.Screens.open;
import static syradex.com.gradle7.Screens.pageLabel;
import static syradex.com.gradle7.Screens.pdfView;
import static syradex.com.gradle7.Screens.turnTo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.islamic.general.knowledge.urdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * Tests one bit of the window's flag word. For example, with FLAG_FULLSCREEN set, the AND is
     * non-zero and the result is true.
     */
    private static boolean windowFlag(Activity screen, int flag) {
        return (screen.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void fullScreenHidesTheToolbarUntilNormalScreen() throws Exception {
        // A downloaded book's screen closes itself when its file is absent, so three pages are
        // written first and the screen stays open to be tapped.
        download(mainreadingdownloaddnight.class, 3);
        ActivityController<mainreadingdownloaddnight> first = open(mainreadingdownloaddnight.class);
        click(first.get(), R.id.fullscreen);
        assertEquals(View.GONE, first.get().findViewById(R.id.toolbar).getVisibility());
        assertTrue(windowFlag(first.get(), WindowManager.LayoutParams.FLAG_FULLSCREEN));
        // Destroying the first instance and opening a fresh one checks that the full-screen choice
        // outlives the screen, not just the view state.
        first.pause().stop().destroy();

        mainreadingdownloaddnight screen = open(mainreadingdownloaddnight.class).get();
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
        // The second instance starts hidden, so only normalscreen can bring the toolbar back.
        click(screen, R.id.normalscreen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout).getVisibility());
        assertEquals(false, windowFlag(screen, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        // Once the screen is back to normal, the button that restores it is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.normalscreen).getVisibility());
    }

    @Test
    public void orientationFabsSetTheRequestedOrientation() {
        // The bundled book needs no download, so this screen opens straight away.
        mainreading screen = open(mainreading.class).get();
        click(screen, R.id.landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        click(screen, R.id.portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void screenAliveKeepsTheScreenOnUntilTappedAgain() throws Exception {
        download(mainreadingdownloadc.class, 3);
        mainreadingdownloadc screen = open(mainreadingdownloadc.class).get();
        click(screen, R.id.screenalive);
        assertTrue(windowFlag(screen, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        // A second tap on the same control clears the flag, so the control toggles rather than
        // only switching on.
        click(screen, R.id.screenalive);
        assertEquals(false, windowFlag(screen, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Test
    public void zoomEnlargesThePageAndThenReturnsToItsWidth() {
        mainreadingnight screen = open(mainreadingnight.class).get();
        click(screen, R.id.zoominout);
        // One second of looper time lets an animated zoom finish before getZoom is read.
        idleFor(Duration.ofSeconds(1));
        assertTrue(pdfView(screen).getZoom() > 1);
        click(screen, R.id.zoominout);
        idleFor(Duration.ofSeconds(1));
        // Back at width the zoom is 1, compared with a small tolerance because it is a float.
        assertEquals(1, pdfView(screen).getZoom(), 0.001);
    }

    @Test
    public void nightModeOpensThePairOnTheSamePage() {
        mainreading day = open(mainreading.class).get();
        // Page 3 is chosen so that landing on the same page in the night screen cannot happen by
        // default.
        turnTo(day, 3);
        click(day, R.id.gotonightmode);
        // The day screen finishes itself as it hands over to the night screen.
        assertTrue(day.isFinishing());

        // Robolectric records the started intent but does not launch it, so the night screen is
        // built from that intent and gets whatever the intent carries.
        Intent next = shadowOf(day).getNextStartedActivity();
        assertEquals(mainreadingnight.class.getName(), next.getComponent().getClassName());
        mainreadingnight night = Robolectric.buildActivity(mainreadingnight.class, next).setup().get();
        idle();
        assertEquals("Page # 3 / " + BUNDLED_PAGES, pageLabel(night));
    }

    @Test
    public void homeClosesTheReader() {
        mainreadingnight screen = open(mainreadingnight.class).get();
        click(screen, R.id.gohome);
        assertTrue(screen.isFinishing());
    }

    /**
     * Taps gotopage, types into the first EditText of the newest dialog and presses its positive
     * button. It then idles so the jump and any toast have happened before the caller checks.
     */
    private static void goToPage(Activity screen, String page) {
        click(screen, R.id.gotopage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(page);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search for the first EditText under a view, or null if there is none. For a view
     * that is not a ViewGroup the loop condition fails at once, so leaves end the recursion.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void goToPageJumpsToTheNumberGiven() {
        mainreading screen = open(mainreading.class).get();
        goToPage(screen, "5");
        assertEquals("Page # 5 / " + BUNDLED_PAGES, pageLabel(screen));
    }

    @Test
    public void goToPageRefusesNoNumberAndOneOutsideTheBook() throws Exception {
        download(mainreadingdownloadenight.class, 6);
        mainreadingdownloadenight screen = open(mainreadingdownloadenight.class).get();
        turnTo(screen, 2);
        // The book has 6 pages, so an empty entry and 7 both fall outside 1 to 6. Each must raise
        // the toast and leave the reader on page 2.
        for (String page : new String[] {"", "7"}) {
            goToPage(screen, page);
            assertEquals("Enter a page from 1 to 6", ShadowToast.getTextOfLatestToast());
            assertEquals("Page # 2 / 6", pageLabel(screen));
        }
    }

    /**
     * Returns how far the document moved while the speed button ran for the given time. The Y
     * offset grows more negative as the book scrolls on, so with a start of -100 and an end of
     * -400 the result is 300.
     */
    private static float scrolledIn(Activity screen, int speedButton, Duration time) {
        PDFView pdfView = pdfView(screen);
        float start = pdfView.getCurrentYOffset();
        click(screen, speedButton);
        idleFor(time);
        return start - pdfView.getCurrentYOffset();
    }

    @Test
    public void autoScrollMovesTheBookOnFasterWithItsSpeedUntilStopped() {
        mainreading screen = open(mainreading.class).get();
        Duration second = Duration.ofSeconds(1);
        // Three seconds at speed 2 must move the book forward at all.
        assertTrue(scrolledIn(screen, R.id.autoscroll2, Duration.ofSeconds(3)) > 0);
        float slow = scrolledIn(screen, R.id.autoscroll1, second);
        float fast = scrolledIn(screen, R.id.autoscroll4, second);
        // Speed 4 covers more ground than speed 1 in the same second.
        assertTrue(fast > slow);
        // autoscroll0 stops the scroll, so a further second moves nothing.
        assertEquals(0, scrolledIn(screen, R.id.autoscroll0, second), 0.001);
        assertNotEquals("Page # 1 / " + BUNDLED_PAGES, pageLabel(screen));
    }
}
