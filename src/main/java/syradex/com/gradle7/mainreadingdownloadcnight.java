/*
 * Runs a night-themed reading screen for a downloaded book. onCreate styles the window and
 * toolbar, wires the menu buttons to their listeners, restores the saved view mode and screen
 * mode, and closes the screen with a toast if the book file is not found at its built path. Page
 * state goes through one preferences file: onPageChanged writes the current zero-based page under
 * "intkey", and onResume reads it back and jumps there. onPageChanged also checks seventeen
 * bookmark files to switch the add/remove bookmark controls. An interstitial ad is loaded only
 * while isStarted is true and is shown on leaving; finishing then waits for the ad to be
 * dismissed.
 */
package syradex.com.gradle7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.islamic.general.knowledge.urdu.R;

import java.io.File;

import files.FilePathBuilder;
import listeners.AutoScroll1ClickListener;
import listeners.AutoScroll2ClickListener;
import listeners.AutoScroll3ClickListener;
import listeners.AutoScroll4ClickListener;
import listeners.AutoScroll0ClickListener;
import listeners.Bookmark10ClickListener;
import listeners.Bookmark11ClickListener;
import listeners.Bookmark12ClickListener;
import listeners.Bookmark13ClickListener;
import listeners.Bookmark14ClickListener;
import listeners.Bookmark15ClickListener;
import listeners.Bookmark16ClickListener;
import listeners.Bookmark17ClickListener;
import listeners.Bookmark18ClickListener;
import listeners.Bookmark1ClickListener;
import listeners.Bookmark2ClickListener;
import listeners.Bookmark3ClickListener;
import listeners.Bookmark4ClickListener;
import listeners.Bookmark5ClickListener;
import listeners.Bookmark6ClickListener;
import listeners.Bookmark7ClickListener;
import listeners.Bookmark8ClickListener;
import listeners.Bookmark9ClickListener;
import listeners.GoToBookmarksClickListener;
import listeners.InterstitialLoadCallback;
import listeners.PaginatedViewClickListener;
import listeners.ScrollingViewClickListener;
import listeners.ZoomInOutClickListener;
import paths.FilePathDecoder;

/**
 * The viewer's page-change callback is implemented by onPageChanged, and the load-complete
 * callback by onDataReady, whose body is empty.
 */
public class mainreadingdownloadcnight extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Points at different preference files at different times (night_ar and savenovel_c in
     * onCreate, sharefile_c in onResume), so it only holds the file most recently assigned. Read
     * it right after the assignment that set it.
     */
    public SharedPreferences prefs;
    /**
     * Editor on sharefile_c, opened once in onCreate and kept for the activity's life.
     * onPageChanged writes "intkey" through it, and onResume reads the same file back.
     */
    public SharedPreferences.Editor prefsEditor;
    public PDFView pdfView;
    /**
     * Zero-based page index set by onPageChanged(int, int). Bookmarks are stored one-based, so matches compare
     * against currentPage + 1.
     */
    public int state = 0;
    /**
     * onResume compares this with the stored "intkey". Because it starts at 0, a saved page of 0
     * causes no jump on the first resume, while any other saved value does.
     */
    public int currentPage = 0;
    public Handler mainHandler;
    public Handler uiHandler;
    public FloatingActionButton fab;
    public float touchDownX;
    public float touchDownY;
    public int mode = 1;
    public int flags = 0;
    /**
     * True between onStart and onStop. Both interstitial load calls check it, so no ad is
     * requested while the activity is stopped.
     */
    public boolean isStarted;
    public Button scrollModeButton;
    public Button paginatedModeButton;
    public Button bookmarkButton1, bookmarkButton2, bookmarkButton3, bookmarkButton4, bookmarkButton5, bookmarkButton6, bookmarkButton7, bookmarkButton8, bookmarkButton9, bookmarkButton10, bookmarkButton11, bookmarkButton12, bookmarkButton13, bookmarkButton14, bookmarkButton15, bookmarkButton16, bookmarkButton17, bookmarkButton18;
    /**
     * Null until a load callback stores an ad. The toolbar arrow and onBackPressed show it when it
     * is non-null, and their callback sets it back to null once the ad is on screen.
     */
    public InterstitialAd interstitialAd;

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mainreadinglayoutdownloadnight);
        pdfView = findViewById(R.id.pdfView);
        prefsEditor = getSharedPreferences("sharefile_c", MODE_PRIVATE).edit();

        // setStatusBarColor only takes effect when the window draws system bar backgrounds and
        // translucent status is off, so both flag changes must come before the colour is set.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        final Intent in = getIntent();
        try {
            // The presence of key "savefor_night_ar" picks the default title: name_c with the bold
            // text style, or nameeng_c with the default style. A "toolbar_title" extra overrides
            // either default.
            prefs = getSharedPreferences("night_ar", Context.MODE_PRIVATE);
            if (prefs.contains("savefor_night_ar")) {
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(in.getExtras() != null && in.getExtras().containsKey("toolbar_title") ? in.getExtras().getString("toolbar_title") : getString(R.string.name_c));
                ((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(in.getExtras() != null && in.getExtras().containsKey("toolbar_title") ? in.getExtras().getString("toolbar_title") : getString(R.string.nameeng_c));
            }
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(in.getExtras() != null && in.getExtras().containsKey("toolbar_title_color") ? in.getExtras().getString("toolbar_title_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            // A missing colour extra falls back to a resource colour written as "#" plus its ARGB
            // hex. For example, opaque white 0xFFFFFFFF becomes "#ffffffff", which parseColor
            // reads as #AARRGGBB.
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(in.getExtras() != null && in.getExtras().containsKey("toolbar_bg_color") ? in.getExtras().getString("toolbar_bg_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));

        } catch (Exception e) {
            // Any exception is printed and the rest of this try block is skipped, and onCreate
            // carries on. For example, if parseColor rejects a malformed colour extra, the toolbar
            // keeps whatever was set before it.
            e.printStackTrace();
        }
        // Installs a VM policy built with no detections enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Rotation 0 or 180 shows the landscape button and hides the portrait button; 90 or 270
        // does the reverse. The field fab is reused as a scratch handle throughout onCreate, so
        // its value afterwards is simply the last button looked up.
        int rotation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        //Portrait
        if (rotation == Surface.ROTATION_0 || Surface.ROTATION_180 == rotation) {
            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.GONE);
            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_270 == rotation || Surface.ROTATION_90 == rotation) {
            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.VISIBLE);
            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // When an ad object is held, finishing is left to callback onAdDismissedFullScreenContent. Callback onAdShowedFullScreenContent clears the
        // reference, so a later tap finishes at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (interstitialAd != null) {
                    interstitialAd.show(mainreadingdownloadcnight.this);
                    // This replaces the content callback attached when the ad was loaded in
                    // onResume. From now on, dismissal finishes the activity.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        fab = (FloatingActionButton) findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new NightModeClickListener(this, this));

        // The five auto-scroll buttons are kept as locals because AutoScrollCardClickListener
        // below takes all of them.
        final Button autoscrolloffbutton = findViewById(R.id.autoscroll0);
        autoscrolloffbutton.setOnClickListener(new AutoScroll0ClickListener(this));
        final Button autoscroll1button = findViewById(R.id.autoscroll1);
        autoscroll1button.setOnClickListener(new AutoScroll1ClickListener(this));
        final Button autoscroll2button = findViewById(R.id.autoscroll2);
        autoscroll2button.setOnClickListener(new AutoScroll2ClickListener(this));
        final Button autoscroll3button = findViewById(R.id.autoscroll3);
        autoscroll3button.setOnClickListener(new AutoScroll3ClickListener(this));
        final Button autoscroll4button = findViewById(R.id.autoscroll4);
        autoscroll4button.setOnClickListener(new AutoScroll4ClickListener(this));


        // Seventeen bookmark files, "bk_c1" to "bk_c17", each keep one slot under "bks_cN". The
        // same names are re-read in onPageChanged(int, int), so a rename must change both places.
        final SharedPreferences pref_bookmark1 = getSharedPreferences("bk_c1", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark2 = getSharedPreferences("bk_c2", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark3 = getSharedPreferences("bk_c3", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark4 = getSharedPreferences("bk_c4", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark5 = getSharedPreferences("bk_c5", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark6 = getSharedPreferences("bk_c6", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark7 = getSharedPreferences("bk_c7", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark8 = getSharedPreferences("bk_c8", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark9 = getSharedPreferences("bk_c9", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark10 = getSharedPreferences("bk_c10", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark11 = getSharedPreferences("bk_c11", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark12 = getSharedPreferences("bk_c12", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark13 = getSharedPreferences("bk_c13", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark14 = getSharedPreferences("bk_c14", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark15 = getSharedPreferences("bk_c15", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark16 = getSharedPreferences("bk_c16", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark17 = getSharedPreferences("bk_c17", Context.MODE_PRIVATE);
        // The bookmarks card listener receives all seventeen preference objects opened above, in
        // slot order 1 to 17.
        final CardView buttonvisible = findViewById(R.id.toolbartn);
        buttonvisible.setOnClickListener(new BookmarksCardClickListener(this, pref_bookmark1, pref_bookmark2, pref_bookmark3, pref_bookmark4, pref_bookmark5, pref_bookmark6, pref_bookmark7, pref_bookmark8, pref_bookmark9, pref_bookmark10, pref_bookmark11, pref_bookmark12, pref_bookmark13, pref_bookmark14, pref_bookmark15, pref_bookmark16, pref_bookmark17));

        // The auto-scroll card listener receives the five auto-scroll buttons in order: off, then
        // 1 to 4.
        final CardView buttonvisibleautoscroll = findViewById(R.id.toolbartnautoscroll);
        buttonvisibleautoscroll.setOnClickListener(new AutoScrollCardClickListener(this, autoscrolloffbutton, autoscroll1button, autoscroll2button, autoscroll3button, autoscroll4button));

        // Buttons bka1 to bka18 are stored in fields, and each gets its own listener class built
        // with this activity.
        bookmarkButton1 = findViewById(R.id.bka1);
        bookmarkButton1.setOnClickListener(new Bookmark1ClickListener(this));
        bookmarkButton2 = findViewById(R.id.bka2);
        bookmarkButton2.setOnClickListener(new Bookmark2ClickListener(this));
        bookmarkButton3 = findViewById(R.id.bka3);
        bookmarkButton3.setOnClickListener(new Bookmark3ClickListener(this));
        bookmarkButton4 = findViewById(R.id.bka4);
        bookmarkButton4.setOnClickListener(new Bookmark4ClickListener(this));
        bookmarkButton5 = findViewById(R.id.bka5);
        bookmarkButton5.setOnClickListener(new Bookmark5ClickListener(this));
        bookmarkButton6 = findViewById(R.id.bka6);
        bookmarkButton6.setOnClickListener(new Bookmark6ClickListener(this));
        bookmarkButton7 = findViewById(R.id.bka7);
        bookmarkButton7.setOnClickListener(new Bookmark7ClickListener(this));
        bookmarkButton8 = findViewById(R.id.bka8);
        bookmarkButton8.setOnClickListener(new Bookmark8ClickListener(this));
        bookmarkButton9 = findViewById(R.id.bka9);
        bookmarkButton9.setOnClickListener(new Bookmark9ClickListener(this));
        bookmarkButton10 = findViewById(R.id.bka10);
        bookmarkButton10.setOnClickListener(new Bookmark10ClickListener(this));
        bookmarkButton11 = findViewById(R.id.bka11);
        bookmarkButton11.setOnClickListener(new Bookmark11ClickListener(this));
        bookmarkButton12 = findViewById(R.id.bka12);
        bookmarkButton12.setOnClickListener(new Bookmark12ClickListener(this));
        bookmarkButton13 = findViewById(R.id.bka13);
        bookmarkButton13.setOnClickListener(new Bookmark13ClickListener(this));
        bookmarkButton14 = findViewById(R.id.bka14);
        bookmarkButton14.setOnClickListener(new Bookmark14ClickListener(this));
        bookmarkButton15 = findViewById(R.id.bka15);
        bookmarkButton15.setOnClickListener(new Bookmark15ClickListener(this));
        bookmarkButton16 = findViewById(R.id.bka16);
        bookmarkButton16.setOnClickListener(new Bookmark16ClickListener(this));
        bookmarkButton17 = findViewById(R.id.bka17);
        bookmarkButton17.setOnClickListener(new Bookmark17ClickListener(this));
        bookmarkButton18 = findViewById(R.id.bka18);
        bookmarkButton18.setOnClickListener(new Bookmark18ClickListener(this));

        // Each menu button is looked up into fab and given its listener. After this run, fab
        // refers to the zoom button until a later assignment.
        fab = (FloatingActionButton) findViewById(R.id.screenalive);
        fab.setOnClickListener(new ScreenAliveClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.fullscreen);
        fab.setOnClickListener(new FullScreenClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.normalscreen);
        fab.setOnClickListener(new NormalScreenClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.gohome);
        fab.setOnClickListener(new GoHomeClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.gotobookmarks);
        // The go-to-bookmarks listener also receives the auto-scroll card, and the add-bookmark
        // listener below receives the bookmarks card.
        fab.setOnClickListener(new GoToBookmarksClickListener(this, this, buttonvisibleautoscroll));
        fab = (FloatingActionButton) findViewById(R.id.landscape);
        fab.setOnClickListener(new LandscapeClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.portrait);
        fab.setOnClickListener(new PortraitClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.zoominout);
        fab.setOnClickListener(new ZoomInOutClickListener(this));
        ((FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));

        paginatedModeButton = (Button) findViewById(R.id.pm);
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new AddBookmarkClickListener(this, buttonvisible));
        final FloatingActionButton gotopage = findViewById(R.id.gotopage);
        // The go-to-page listener receives its own button as well as the activity.
        gotopage.setOnClickListener(new GoToPageClickListener(this, this, gotopage));
        fab = (FloatingActionButton) findViewById(R.id.delete);
        fab.setOnClickListener(new DeleteClickListener(this));
        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));


        scrollModeButton = (Button) findViewById(R.id.sm);
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(this));
        // The banner request is made on every create, whether or not isStarted is set.
        AdView adView = findViewById(R.id.bannerad);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        adView.loadAd(
                builder.build()
        );
        if (isStarted) {
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest request2 = builder2.build();
            InterstitialAd.load(mainreadingdownloadcnight.this, getString(R.string.interstitial), request2, new InterstitialLoadCallback(this));
        }
        // Hide the button of the view mode that is already active
        int hiddenViewId = R.id.paginatedview;
        // performClick runs the mode button's listener at once, so the saved mode is applied
        // before the layout is shown. With key "paginatedputstring_c" present, the paginated mode
        // runs and the paginated-view button is hidden; otherwise scroll mode runs and the
        // scrolling-view button is hidden.
        if (getSharedPreferences("paginatedstring_c", MODE_PRIVATE).contains("paginatedputstring_c")) {
            paginatedModeButton.performClick();
        } else {
            scrollModeButton.performClick();
            hiddenViewId = R.id.scrollingview;
        }
        // Hides the button for the mode that was just applied, leaving only the button that
        // switches to the other mode.
        fab = (FloatingActionButton) findViewById(hiddenViewId);
        fab.setVisibility(View.GONE);

        // Key "orientationstring_c" in orientation_c restores full-screen state: the menu closes,
        // the full-screen button, toolbar and layout are hidden, and the menu icon is swapped for
        // the small one.
        if (getSharedPreferences("orientation_c", MODE_PRIVATE).contains("orientationstring_c")) {
            FloatingActionMenu fabmenu = findViewById(R.id.menufloating);

            fabmenu.close(true);
            fab = (FloatingActionButton) findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
            // Adds window flag 1024 alongside the hidden toolbar and layout.
            getWindow().addFlags(1024);
            ((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(this.getDrawable(R.drawable.custom_selectorsmall));
        } else {

            // In normal-screen state, the normal-screen button is hidden so only the full-screen
            // button is offered.
            fab = (FloatingActionButton) findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);
        }

        // The book path is the app's external files directory ".dll", then "/.", then string
        // resource dlnk_c with fixed fragments appended by FilePathBuilder and FilePathDecoder.
        // The same steps rebuild it in the missing-file branch below, so any change must be made
        // in both places.
        String originals = getString(R.string.dlnk_c);
        StringBuilder travel1 = new StringBuilder();
        travel1.append(getExternalFilesDir(".dll"));
        travel1.append("/");
        travel1.append(".");
        FilePathBuilder.appendParts(travel1, originals,"A","bh","52");
        String travel = FilePathDecoder.appendAndBuild(travel1, "3c","b","14","7A");
        File tempfile = new File(travel);
                // When no file exists at the built path, a delete is attempted at the same path, a
                // corruption toast is shown, key "savefornovel_c" is removed from savenovel_c, and
                // the activity finishes.
                if (!tempfile.exists()) {
                    StringBuilder travel3 = new StringBuilder();
                    travel3.append(getExternalFilesDir(".dll"));
                    travel3.append("/");
                    travel3.append(".");
                    FilePathBuilder.appendParts(travel3, originals,"A","bh","52");
                    String travelorig = FilePathDecoder.appendAndBuild(travel3, "3c","b","14","7A");
                    File origfile1 = new File(travelorig);
                    origfile1.delete();
                    Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
                    // Only "savefornovel_c" is removed. The page file sharefile_c and the bk_c
                    // bookmark files are left as they are, which matches the toast text.
                    prefs = getSharedPreferences("savenovel_c", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("savefornovel_c");
                    editor.apply();
                    editor.apply();
                    // finish does not return from onCreate, so the orientation block below still
                    // runs after it.
                    finish();
                }


        // Applies the same full-screen or normal-screen state as the earlier block, reading the
        // same "orientationstring_c" key.
        if (getSharedPreferences("orientation_c", MODE_PRIVATE).contains("orientationstring_c")) {
            FloatingActionMenu fabmenu = findViewById(R.id.menufloating);

            fabmenu.close(true);
            fab = (FloatingActionButton) findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
            getWindow().addFlags(1024);
            ((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(this.getDrawable(R.drawable.custom_selectorsmall));
        } else {

            fab = (FloatingActionButton) findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        prefs = getSharedPreferences("sharefile_c", MODE_PRIVATE);
        // A jump happens only when the stored page differs from currentPage. For example, if
        // "intkey" is 4 and currentPage is 0, the view jumps to index 4 and the toast says
        // "Navigated to Page # 5".
        if (prefs.getInt("intkey", 0) == currentPage) {
            // Already on the saved page: nothing to jump to.
        } else {
            // Jump back to the last saved page
            boolean contains = getSharedPreferences("paginatedstring_c", MODE_PRIVATE).contains("paginatedputstring_c");
            prefs = getSharedPreferences("sharefile_c", MODE_PRIVATE);
            int greatInteger = prefs.getInt("intkey", 0);
            if (contains) {
                String whatPage1 = String.valueOf(greatInteger);
                pdfView.jumpTo(Integer.parseInt(whatPage1));
                String endpage = String.valueOf(greatInteger + 1);
                Toast.makeText(getApplicationContext(),
                        "Navigated to Page # " + endpage,
                        Toast.LENGTH_LONG).show();

            } else {

                String whatPage1 = String.valueOf(greatInteger);
                pdfView.jumpTo(Integer.parseInt(whatPage1));
                String endpage = String.valueOf(greatInteger + 1);
                Toast.makeText(getApplicationContext(),
                        "Navigated to Page # " + endpage,
                        Toast.LENGTH_LONG).show();

            }

        }

        // onStart always runs before onResume, so this check passes on every resume and each
        // resume starts a new interstitial load.
        if (isStarted) {
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest request2 = builder1.build();
            InterstitialAd.load(this, this.getString(R.string.interstitial), request2, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd obj) {
                    // The loaded ad is stored and given InterstitialContentCallback. Inside this
                    // anonymous class, this is the load callback object, not the activity.
                    interstitialAd = obj;
                    interstitialAd.setFullScreenContentCallback(
                            new InterstitialContentCallback(this));
                }
            });
        }

    }


    @Override
    public final void onPageChanged(int page, int pageCount) {
        // currentPage tracks the zero-based index passed in. The label and the stored "intkey"
        // both come from it.
        currentPage = page;
        ((Button) findViewById(R.id.titlebutton))
                .setText(String.format("%s %s / %s", "Page #", Integer.valueOf(page + 1), Integer.valueOf(pageCount)));
        // commit writes synchronously on every page change, so "intkey" is already on disk when
        // onResume reads it.
        prefsEditor.putInt("intkey", currentPage);
        prefsEditor.commit();

        // These are the same seventeen bk_c files opened in onCreate, re-read on each page change
        // so newly added or removed bookmarks are seen.
        final SharedPreferences pref_bookmark1 = getSharedPreferences("bk_c1", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark2 = getSharedPreferences("bk_c2", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark3 = getSharedPreferences("bk_c3", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark4 = getSharedPreferences("bk_c4", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark5 = getSharedPreferences("bk_c5", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark6 = getSharedPreferences("bk_c6", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark7 = getSharedPreferences("bk_c7", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark8 = getSharedPreferences("bk_c8", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark9 = getSharedPreferences("bk_c9", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark10 = getSharedPreferences("bk_c10", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark11 = getSharedPreferences("bk_c11", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark12 = getSharedPreferences("bk_c12", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark13 = getSharedPreferences("bk_c13", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark14 = getSharedPreferences("bk_c14", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark15 = getSharedPreferences("bk_c15", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark16 = getSharedPreferences("bk_c16", Context.MODE_PRIVATE);
        final SharedPreferences pref_bookmark17 = getSharedPreferences("bk_c17", Context.MODE_PRIVATE);

        // Slots store one-based pages, so zero-based page 9 matches a stored 10. A match in slot 1
        // also sets the add-bookmark button's background to the white cross drawable.
        if (pref_bookmark1.getInt("bks_c1", 0) == currentPage + 1) {
            ImageView bookmarkAddButton = findViewById(R.id.added);
            bookmarkAddButton.setBackgroundResource(R.drawable.addbkmarksred);
            TextView buttonTextFB = ((TextView) findViewById(R.id.txt1));
            buttonTextFB.setText("Remove Mark");
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab.setImageDrawable(this.getDrawable(R.drawable.addtobookmarksfabcross));
        } else if (pref_bookmark2.getInt("bks_c2", 0) == currentPage + 1

                || pref_bookmark3.getInt("bks_c3", 0) == currentPage + 1

                || pref_bookmark4.getInt("bks_c4", 0) == currentPage + 1

                || pref_bookmark5.getInt("bks_c5", 0) == currentPage + 1

                || pref_bookmark6.getInt("bks_c6", 0) == currentPage + 1

                || pref_bookmark7.getInt("bks_c7", 0) == currentPage + 1

                || pref_bookmark8.getInt("bks_c8", 0) == currentPage + 1

                || pref_bookmark9.getInt("bks_c9", 0) == currentPage + 1

                || pref_bookmark10.getInt("bks_c10", 0) == currentPage + 1

                || pref_bookmark11.getInt("bks_c11", 0) == currentPage + 1

                || pref_bookmark12.getInt("bks_c12", 0) == currentPage + 1

                || pref_bookmark13.getInt("bks_c13", 0) == currentPage + 1

                || pref_bookmark14.getInt("bks_c14", 0) == currentPage + 1

                || pref_bookmark15.getInt("bks_c15", 0) == currentPage + 1

                || pref_bookmark16.getInt("bks_c16", 0) == currentPage + 1

                || pref_bookmark17.getInt("bks_c17", 0) == currentPage + 1) {

            // A match in any of slots 2 to 17 switches the controls to "Remove" without changing
            // the button background. Checking stops at the first slot that matches.
            ImageView bookmarkAddButton = findViewById(R.id.added);
            bookmarkAddButton.setBackgroundResource(R.drawable.addbkmarksred);
            TextView buttonTextFB = ((TextView) findViewById(R.id.txt1));
            buttonTextFB.setText("Remove Mark");
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setImageDrawable(this.getDrawable(R.drawable.addtobookmarksfabcross));
        } else {

            // No slot matches the page, so the controls switch back to "Add Bookmark" with the
            // plain drawables. An empty slot reads as 0, which can never equal currentPage + 1.
            ImageView bookmarkAddButton = findViewById(R.id.added);
            bookmarkAddButton.setBackgroundResource(R.drawable.addbkmarks);
            TextView buttonTextFB = ((TextView) findViewById(R.id.txt1));
            buttonTextFB.setText("Add Bookmark");
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Add Bookmark");


            fab.setImageDrawable(this.getDrawable(R.drawable.addtobookmarksfab));
        }

    }


    /**
     * Empty body; load completion triggers nothing in this activity.
     */
    @Override
    public final void onDataReady() {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, the floating menu is set to close on outside touches. The event is
        // then passed on unchanged, so normal touch handling still happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Same rule as the toolbar arrow: with an ad object held, finishing waits for callback onAdDismissedFullScreenContent;
     * otherwise the activity finishes at once.
     */
    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() { finish(); }
                @Override
                public final void onAdShowedFullScreenContent() { interstitialAd = null; }
            });
        } else {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set after super.onStart, so the load checks in onResume see true.
        isStarted = true;
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop, so no new interstitial load starts once stopping has begun.
        isStarted = false;
        super.onStop();
    }
}
