/*
 * Robolectric tests that drive reading screens through the shared Screens helpers and check
 * bookmark slots by reading the same bk_ preference files the listeners use. Each test opens a
 * screen and sets up state by turning pages, clicking views or writing slots directly. It then
 * checks slot values, button labels and visibility, the page label and the mark indicator.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static syradex.com.gradle7.Screens.BUNDLED_PAGES;
import static syradex.com.gradle7.Screens.click;
import static syradex.com.gradle7.Screens.download;
import static syradex.com.gradle7.Screens.open;
import static syradex.com.gradle7.Screens.pageLabel;
import static syradex.com.gradle7.Screens.turnTo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.islamic.general.knowledge.urdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Reads a slot exactly as the listeners do, so 0 means empty.
     */
    private static int slot(Activity screen, String book, int slot) {
        return screen.getSharedPreferences("bk_" + book + slot, Context.MODE_PRIVATE).getInt("bks_" + book + slot, 0);
    }

    private static void mark(Activity screen, String book, int slot, int page) {
        // commit writes at once, so the mark is already stored when the next click runs.
        screen.getSharedPreferences("bk_" + book + slot, Context.MODE_PRIVATE).edit().putInt("bks_" + book + slot, page).commit();
    }

    private static String indicator(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt1)).getText().toString();
    }

    @Test
    public void markingAPageFillsTheFirstEmptySlotAndMarkingItAgainEmptiesIt() {
        mainreading screen = open(mainreading.class).get();
        turnTo(screen, 4);
        click(screen, R.id.addbookmarkfab);
        turnTo(screen, 7);
        click(screen, R.id.addbookmarkfab);
        // Page 4 took slot 1, and page 7 took the next empty slot, 2.
        assertEquals(4, slot(screen, "a", 1));
        assertEquals(7, slot(screen, "a", 2));
        assertEquals("Remove Mark", indicator(screen));

        // The view is still on page 7, so this click finds it in slot 2 and only clears it.
        click(screen, R.id.addbookmarkfab);
        assertEquals(0, slot(screen, "a", 2));
        assertEquals(4, slot(screen, "a", 1));
        assertEquals("Add Bookmark", indicator(screen));
    }

    @Test
    public void aPageIsNeverHeldTwice() {
        mainreadingnight screen = open(mainreadingnight.class).get();
        mark(screen, "a", 2, 7);
        turnTo(screen, 7);
        // Slot 1 is empty, but the page is held in slot 2: marking it unmarks it.
        click(screen, R.id.addbookmarkfab);
        // 17 matches the add-bookmark FAB's slot count; every slot stays 0 because unmarking
        // writes nothing.
        for (int slot = 1; slot <= 17; slot++) {
            assertEquals(0, slot(screen, "a", slot));
        }
    }

    @Test
    public void theListShowsThisBooksMarksAndJumpsToThem() throws Exception {
        download(mainreadingdownloadnight.class, BUNDLED_PAGES);
        mainreadingdownloadnight screen = open(mainreadingdownloadnight.class).get();
        mark(screen, "b", 1, 4);
        mark(screen, "b", 2, 7);
        // A mark for book a must not reach book b's list, so slot 3's button stays hidden.
        mark(screen, "a", 3, 9);

        click(screen, R.id.toolbartn);
        assertEquals("Page # 4", ((Button) screen.findViewById(R.id.bka1)).getText().toString());
        assertEquals("Page # 7", ((Button) screen.findViewById(R.id.bka2)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bka2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bka3).getVisibility());

        // A list button jumps to its stored page, and the screen then shows that page as marked.
        click(screen, R.id.bka2);
        assertEquals("Page # 7 / " + BUNDLED_PAGES, pageLabel(screen));
        assertEquals("Remove Mark", indicator(screen));
    }

    @Test
    public void theOpenListFollowsAMarkAndTheFabOpensIt() throws Exception {
        download(mainreadingdownloadc.class, BUNDLED_PAGES);
        mainreadingdownloadc screen = open(mainreadingdownloadc.class).get();
        click(screen, R.id.toolbartnautoscroll);
        // The FAB closes the open speed list before opening the bookmarks, which show nothing yet
        // because no marks exist.
        click(screen, R.id.gotobookmarks);
        assertEquals(View.GONE, screen.findViewById(R.id.autoscroll2).getVisibility());
        assertFalse(screen.findViewById(R.id.bka1).getVisibility() == View.VISIBLE);

        turnTo(screen, 5);
        // With the list open, marking lists it again, so the new mark appears at once in slot 1.
        click(screen, R.id.addbookmarkfab);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bka1).getVisibility());
        assertEquals("Page # 5", ((Button) screen.findViewById(R.id.bka1)).getText().toString());
    }
}
