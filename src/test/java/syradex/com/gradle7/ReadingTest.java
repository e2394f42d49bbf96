/*
 * Robolectric tests of opening and reading books. The two bundled screens read the book shipped
 * with the app, which has BUNDLED_PAGES pages. Every downloaded book's screen needs
 * Screens.download to write a PDF first, or it closes. Each test checks the toolbar title or the
 * page label ("Page # n / total"). Several tests destroy one instance and open another to check
 * what survives: the last page read, the scroll mode, and the deletion of the file and its saved
 * entry.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static syradex.com.gradle7.Screens.BUNDLED_PAGES;
import static syradex.com.gradle7.Screens.click;
import static syradex.com.gradle7.Screens.download;
import static syradex.com.gradle7.Screens.open;
import static syradex.com.gradle7.Screens.pageLabel;
import static syradex.com.gradle7.Screens.pdfView;
import static syradex.com.gradle7.Screens.turnTo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.islamic.general.knowledge.urdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    @Test
    public void theBundledBookOpensOnItsFirstPageAndTurns() {
        mainreading screen = open(mainreading.class).get();
        assertEquals("Page # 1 / " + BUNDLED_PAGES, pageLabel(screen));
        turnTo(screen, 5);
        assertEquals("Page # 5 / " + BUNDLED_PAGES, pageLabel(screen));
    }

    @Test
    public void everyScreenOpensWithItsTitleAndPage() throws Exception {
        // Pairs each screen class with its expected toolbar title. Each night screen shares the
        // title of its day twin.
        Object[][] screens = {
                {mainreading.class, "Islamic General Knowledge"}, {mainreadingnight.class, "Islamic General Knowledge"},
                {mainreadingdownload.class, "Islamic General Knowledge 2"}, {mainreadingdownloadnight.class, "Islamic General Knowledge 2"},
                {mainreadingdownloadc.class, "Islamic General Knowledge 3"}, {mainreadingdownloadcnight.class, "Islamic General Knowledge 3"},
                {mainreadingdownloadd.class, "Islamic General Knowledge 4"}, {mainreadingdownloaddnight.class, "Islamic General Knowledge 4"},
                {mainreadingdownloade.class, "Islamic General Knowledge 5"}, {mainreadingdownloadenight.class, "Islamic General Knowledge 5"}};
        for (Object[] expected : screens) {
            Class<? extends Activity> type = ((Class<?>) expected[0]).asSubclass(Activity.class);
            int pages = BUNDLED_PAGES;
            // Only the two bundled screens ship their book. The others get a 3-page file, so their
            // label must read "Page # 1 / 3".
            if (type != mainreading.class && type != mainreadingnight.class) {
                pages = 3;
                download(type, pages);
            }
            Activity screen = open(type).get();
            // The screen's simple name is the failure message, so a failing row names its screen.
            assertEquals(type.getSimpleName(), expected[1], ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
            assertEquals(type.getSimpleName(), "Page # 1 / " + pages, pageLabel(screen));
        }
    }

    @Test
    public void aBookReopensOnTheLastPageRead() {
        ActivityController<mainreading> first = open(mainreading.class);
        turnTo(first.get(), 3);
        // Destroying the screen after turning to page 3 lets the fresh instance show that the page
        // was kept.
        first.pause().stop().destroy();

        mainreading screen = open(mainreading.class).get();
        assertEquals("Page # 3 / " + BUNDLED_PAGES, pageLabel(screen));
        // Reopening on a kept page also raises this toast.
        assertEquals("Navigated to Page # 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theModeFabSwitchesModeForGood() throws Exception {
        download(mainreadingdownloadnight.class, 4);
        ActivityController<mainreadingdownloadnight> first = open(mainreadingdownloadnight.class);
        mainreadingdownloadnight screen = first.get();
        // The screen opens in vertical scrolling, and the fab that returns to scrolling is hidden
        // while it is already in use.
        assertTrue(pdfView(screen).isSwipeVertical());
        assertEquals(View.GONE, screen.findViewById(R.id.scrollingview).getVisibility());

        // paginatedview switches to horizontal swiping and keeps the reader on page 1 of 4.
        click(screen, R.id.paginatedview);
        assertFalse(pdfView(screen).isSwipeVertical());
        assertEquals("Page # 1 / 4", pageLabel(screen));
        first.pause().stop().destroy();

        // A fresh instance proves the choice was kept. It has horizontal swiping with page snap,
        // and the two mode fabs have swapped visibility.
        screen = open(mainreadingdownloadnight.class).get();
        assertFalse(pdfView(screen).isSwipeVertical());
        assertTrue(pdfView(screen).isPageSnap());
        assertEquals(View.GONE, screen.findViewById(R.id.paginatedview).getVisibility());
        assertNotEquals(View.GONE, screen.findViewById(R.id.scrollingview).getVisibility());
    }

    @Test
    public void aDownloadedBookOpensFromItsFile() throws Exception {
        download(mainreadingdownloadenight.class, 6);
        assertEquals("Page # 1 / 6", pageLabel(open(mainreadingdownloadenight.class).get()));
    }

    @Test
    public void aMissingDownloadedBookClosesItsScreen() {
        // No download comes first, so the file this screen looks for is absent and the screen
        // closes with the corrupted-book toast.
        Activity screen = open(mainreadingdownloadd.class).get();
        assertTrue(screen.isFinishing());
        assertEquals("Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheDownloadedBookAndCloses() throws Exception {
        File book = download(mainreadingdownloadcnight.class, 2);
        mainreadingdownloadcnight screen = open(mainreadingdownloadcnight.class).get();
        // An entry is written under the book's preference keys so the test can show that delete
        // clears it as well as the file.
        screen.getSharedPreferences("savenovel_c", Context.MODE_PRIVATE).edit().putString("savefornovel_c", "saved").commit();

        click(screen, R.id.delete);
        assertFalse(book.exists());
        assertFalse(screen.getSharedPreferences("savenovel_c", Context.MODE_PRIVATE).contains("savefornovel_c"));
        assertTrue(screen.isFinishing());
    }
}
