/*
 * Tests that leaving a reader shows the loaded interstitial ad before the screen closes, and
 * closes at once when no ad is loaded. The InterstitialAd class used here posts both its load and
 * its shown and dismissed reports to the main looper. The idle in Screens.open therefore fills
 * interstitialAd, and closing waits for the next idle to deliver the dismissal. The tests read and
 * set the screen's interstitialAd field directly.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static syradex.com.gradle7.Screens.download;
import static syradex.com.gradle7.Screens.idle;
import static syradex.com.gradle7.Screens.open;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.islamic.general.knowledge.urdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeavingTest {
    @Test
    public void backShowsTheLoadedAdBeforeClosingAndClosesAtOnceWithout() {
        mainreading withAd = open(mainreading.class).get();
        assertNotNull(withAd.interstitialAd);
        withAd.onBackPressed();
        assertFalse(withAd.isFinishing());
        // This idle delivers the shown and dismissed reports, after which the screen finishes and
        // drops its ad.
        idle();
        assertTrue(withAd.isFinishing());
        assertNull(withAd.interstitialAd);

        mainreadingnight withoutAd = open(mainreadingnight.class).get();
        // Clearing the ad takes the no-ad path, where back must finish without waiting for the
        // looper.
        withoutAd.interstitialAd = null;
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }

    @Test
    public void theToolbarArrowShowsTheLoadedAdBeforeClosing() throws Exception {
        download(mainreadingdownloadenight.class, 2);
        mainreadingdownloadenight screen = open(mainreadingdownloadenight.class).get();
        assertNotNull(screen.interstitialAd);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child with no id, so every ImageButton
        // in the toolbar is clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertFalse(screen.isFinishing());
        idle();
        assertTrue(screen.isFinishing());
        assertNull(screen.interstitialAd);
    }
}
