/*
 * Displays a downloaded PDF book in a dark-themed reader activity. onCreate styles the toolbar
 * from intent extras, gives each menu button a listener object built around this activity,
 * restores paging or scrolling mode and full-screen state from preference files, and closes the
 * screen when the book file is absent. The PDF view reports each page to onPageChanged, which
 * stores it as "intkey" in sharefile_d and refreshes the bookmark toggle; onResume reads that key
 * back and jumps there when it differs from the current page. Interstitial ads are requested only
 * while isStarted is true, and back navigation shows a loaded ad before finishing. The fields are
 * public, and the listener objects receive the activity itself, so they share this state.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import listeners.AutoScroll0ClickListener;
import listeners.AutoScroll1ClickListener;
import listeners.AutoScroll2ClickListener;
import listeners.AutoScroll3ClickListener;
import listeners.AutoScroll4ClickListener;
import listeners.Bookmark1ClickListener;
import listeners.Bookmark2ClickListener;
import listeners.Bookmark3ClickListener;
import listeners.Bookmark4ClickListener;
import listeners.Bookmark5ClickListener;
import listeners.Bookmark6ClickListener;
import listeners.Bookmark7ClickListener;
import listeners.Bookmark8ClickListener;
import listeners.Bookmark9ClickListener;
import listeners.Bookmark10ClickListener;
import listeners.Bookmark11ClickListener;
import listeners.Bookmark12ClickListener;
import listeners.Bookmark13ClickListener;
import listeners.Bookmark14ClickListener;
import listeners.Bookmark15ClickListener;
import listeners.Bookmark16ClickListener;
import listeners.Bookmark17ClickListener;
import listeners.Bookmark18ClickListener;
import listeners.GoToBookmarksClickListener;
import listeners.InterstitialLoadCallback;
import listeners.PaginatedViewClickListener;
import listeners.ScrollingViewClickListener;
import listeners.ZoomInOutClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.islamic.general.knowledge.urdu.R;

import java.io.File;

/**
 * Night-themed reader for a downloaded book. It receives page reports through onPageChanged(int, int) and
 * keeps the reading position and bookmark highlight in shared preferences.
 */
public class mainreadingdownloaddnight extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {

    /**
     * Looked up first in onCreate; onResume calls jumpTo on it with the saved page index, so it
     * must be assigned before any resume.
     */
    public PDFView pdfView;

    /**
     * Zero-based index of the page last reported through onPageChanged(). Bookmarks compare against
     * currentPage + 1.
     */
    public int currentPage = 0;
    public int scrollMode = 1;
    public int pendingPage = 0;
    public int savedPage = 0;

    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Scratch reference reused for many floating buttons; each lookup overwrites it, and
     * onPageChanged points it at addbookmarkfab before relabelling that button.
     */
    public FloatingActionButton actionFab;

    public Button scrollModeButton;
    public Button pageModeButton;
    public Handler scrollHandler;
    public Handler pageHandler;

    public float touchX;
    public float touchY;

    /**
     * Assigned in onCreate from bka1 through bka18, each wired to its matching numbered bookmark
     * listener.
     */
    public Button bookmarkButton1;
    public Button bookmarkButton2;
    public Button bookmarkButton3;
    public Button bookmarkButton4;
    public Button bookmarkButton5;
    public Button bookmarkButton6;
    public Button bookmarkButton7;
    public Button bookmarkButton8;
    public Button bookmarkButton9;
    public Button bookmarkButton10;
    public Button bookmarkButton11;
    public Button bookmarkButton12;
    public Button bookmarkButton13;
    public Button bookmarkButton14;
    public Button bookmarkButton15;
    public Button bookmarkButton16;
    public Button bookmarkButton17;
    public Button bookmarkButton18;

    /**
     * Reassigned to different files over time: night_ar in onCreate, savenovel_d when the book
     * file is absent, and sharefile_d in onResume, so a reader gets whichever file was assigned
     * last.
     */
    public SharedPreferences prefs;
    /**
     * Editor on sharefile_d, created in onCreate; onPageChanged writes "intkey" through it, and
     * onResume reads the same key from the same file.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Stays null until a load callback stores an ad; back navigation shows it only when non-null,
     * and onAdShowedFullScreenContent clears it so the ad is shown once and the next back press
     * finishes directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * True between onStart and onStop; both interstitial load sites check it before requesting an
     * ad.
     */
    public boolean isStarted;

    /**
     * Builds the screen in a fixed order: layout and preference editor, toolbar styling, button
     * wiring, ads, mode and full-screen restore, then the book file check.
     */
    @Override
    @SuppressLint({"NewApi", "MissingPermission"})
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloadnight);
        pdfView = findViewById(R.id.pdfView);
        // Same file and key pair that onResume reads, so page reports and the resume jump stay in
        // step.
        prefsEditor = getSharedPreferences("sharefile_d", MODE_PRIVATE).edit();
        Window window = this.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar takes the darktop colour, which also serves as the default toolbar
        // background below.
        window.setStatusBarColor(getResources().getColor(R.color.darktop));
        Intent intenttp = getIntent();
        // Any exception while styling the toolbar, such as Color.parseColor rejecting a malformed
        // colour extra, is printed and skipped, and the rest of onCreate still runs.
        try {
            // Only the presence of savefor_night_ar matters: it selects name_d as the default
            // title plus a bold text appearance, otherwise nameeng_d; a toolbar_title extra
            // overrides the default title in both cases.
            prefs = getSharedPreferences("night_ar", 0);
            if (prefs.contains("savefor_night_ar")) {
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(intenttp.getExtras() != null && intenttp.getExtras().containsKey("toolbar_title") ? intenttp.getExtras().getString("toolbar_title") : getString(R.string.name_d));
                ((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(intenttp.getExtras() != null && intenttp.getExtras().containsKey("toolbar_title") ? intenttp.getExtras().getString("toolbar_title") : getString(R.string.nameeng_d));
            }
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(intenttp.getExtras() != null && intenttp.getExtras().containsKey("toolbar_title_color") ? intenttp.getExtras().getString("toolbar_title_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            // Default colours are rebuilt as hex strings: Integer.toHexString of opaque white
            // 0xFFFFFFFF gives "ffffffff", and "#ffffffff" parses back as #AARRGGBB.
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(intenttp.getExtras() != null && intenttp.getExtras().containsKey("toolbar_bg_color") ? intenttp.getExtras().getString("toolbar_bg_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Installs a VM policy built with no detections enabled, replacing whatever policy the
        // process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // In natural or upside-down rotation the portrait button is hidden and the landscape
        // button shown; in either sideways rotation it is the reverse.
        int value = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation();
        if (value == Surface.ROTATION_0 || Surface.ROTATION_180 == value) {
            actionFab = findViewById(R.id.portrait);
            actionFab.setVisibility(View.GONE);
            actionFab = findViewById(R.id.landscape);
            actionFab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == value || Surface.ROTATION_270 == value) {
            actionFab = findViewById(R.id.portrait);
            actionFab.setVisibility(View.VISIBLE);
            actionFab = findViewById(R.id.landscape);
            actionFab.setVisibility(View.GONE);
        }


        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            // Toolbar back arrow, which behaves exactly like onBackPressed: show a pending
            // interstitial and finish when it is dismissed, or finish at once.
            @Override
            public final void onClick(View v) {

                if (interstitialAd != null) {
                    interstitialAd.show(mainreadingdownloaddnight.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {

                            // Clearing the field here means a later back press finds null and
                            // finishes without showing the same ad again.
                            interstitialAd = null;

                        }
                    });

                } else {
                    finish();
                }

            }
        });


        // The listener receives the activity twice, as the context argument and as the activity
        // argument.
        actionFab = findViewById(R.id.gotonightmode);
        actionFab.setOnClickListener(new NightModeClickListener(this, this));


        // Kept as locals because AutoScrollCardClickListener below also receives all five speed
        // buttons.
        Button autoscrollspeedsetting0 = findViewById(R.id.autoscroll0);
        autoscrollspeedsetting0.setOnClickListener(new AutoScroll0ClickListener(this));
        Button autoscrollspeedsetting1 = findViewById(R.id.autoscroll1);
        autoscrollspeedsetting1.setOnClickListener(new AutoScroll1ClickListener(this));
        Button autoscrollspeedsetting2 = findViewById(R.id.autoscroll2);
        autoscrollspeedsetting2.setOnClickListener(new AutoScroll2ClickListener(this));
        Button autoscrollspeedsetting3 = findViewById(R.id.autoscroll3);
        autoscrollspeedsetting3.setOnClickListener(new AutoScroll3ClickListener(this));
        Button autoscrollspeedsetting4 = findViewById(R.id.autoscroll4);
        autoscrollspeedsetting4.setOnClickListener(new AutoScroll4ClickListener(this));

        // Bookmark slot N is stored in preferences file bk_dN under key bks_dN as a one-based
        // page. onPageChanged() reads the same seventeen files.
        SharedPreferences prefs1 = getSharedPreferences("bk_d1", Context.MODE_PRIVATE);
        SharedPreferences prefs2 = getSharedPreferences("bk_d2", Context.MODE_PRIVATE);
        SharedPreferences prefs3 = getSharedPreferences("bk_d3", Context.MODE_PRIVATE);
        SharedPreferences prefs4 = getSharedPreferences("bk_d4", Context.MODE_PRIVATE);
        SharedPreferences prefs5 = getSharedPreferences("bk_d5", Context.MODE_PRIVATE);
        SharedPreferences prefs6 = getSharedPreferences("bk_d6", Context.MODE_PRIVATE);
        SharedPreferences prefs7 = getSharedPreferences("bk_d7", Context.MODE_PRIVATE);
        SharedPreferences prefs8 = getSharedPreferences("bk_d8", Context.MODE_PRIVATE);
        SharedPreferences prefs9 = getSharedPreferences("bk_d9", Context.MODE_PRIVATE);
        SharedPreferences prefs10 = getSharedPreferences("bk_d10", Context.MODE_PRIVATE);
        SharedPreferences prefs11 = getSharedPreferences("bk_d11", Context.MODE_PRIVATE);
        SharedPreferences prefs12 = getSharedPreferences("bk_d12", Context.MODE_PRIVATE);
        SharedPreferences prefs13 = getSharedPreferences("bk_d13", Context.MODE_PRIVATE);
        SharedPreferences prefs14 = getSharedPreferences("bk_d14", Context.MODE_PRIVATE);
        SharedPreferences prefs15 = getSharedPreferences("bk_d15", Context.MODE_PRIVATE);
        SharedPreferences prefs16 = getSharedPreferences("bk_d16", Context.MODE_PRIVATE);
        SharedPreferences prefs17 = getSharedPreferences("bk_d17", Context.MODE_PRIVATE);
        // This card is handed both to the bookmarks card listener and to AddBookmarkClickListener
        // further down.
        final CardView toolbartnc = findViewById(R.id.toolbartn);
        // Receives the same seventeen bookmark preference files that onPageChanged reads.
        toolbartnc.setOnClickListener(new BookmarksCardClickListener(this, prefs1, prefs2, prefs3, prefs4, prefs5, prefs6, prefs7, prefs8, prefs9, prefs10, prefs11, prefs12, prefs13, prefs14, prefs15, prefs16, prefs17));
        // This card is also passed to GoToBookmarksClickListener.
        final CardView toolbartnautoscrollc = findViewById(R.id.toolbartnautoscroll);
        toolbartnautoscrollc.setOnClickListener(new AutoScrollCardClickListener(this, autoscrollspeedsetting0, autoscrollspeedsetting1, autoscrollspeedsetting2, autoscrollspeedsetting3, autoscrollspeedsetting4));


        // Each bookmark button gets its own numbered listener, and each listener receives this
        // activity.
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

        // actionFab is reassigned before each lookup, so every listener is attached to the button
        // just found.
        actionFab = findViewById(R.id.screenalive);
        actionFab.setOnClickListener(new ScreenAliveClickListener(this));
        actionFab = findViewById(R.id.fullscreen);
        actionFab.setOnClickListener(new FullScreenClickListener(this));
        actionFab = findViewById(R.id.normalscreen);
        actionFab.setOnClickListener(new NormalScreenClickListener(this));
        actionFab = findViewById(R.id.gohome);
        actionFab.setOnClickListener(new GoHomeClickListener(this));

        actionFab = findViewById(R.id.gotobookmarks);
        actionFab.setOnClickListener(new GoToBookmarksClickListener(this, this, toolbartnautoscrollc));


        actionFab = findViewById(R.id.landscape);
        actionFab.setOnClickListener(new LandscapeClickListener(this));
        actionFab = findViewById(R.id.portrait);
        actionFab.setOnClickListener(new PortraitClickListener(this));
        actionFab = findViewById(R.id.zoominout);
        actionFab.setOnClickListener(new ZoomInOutClickListener(this));

        ((FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));

        // Both mode buttons must have their listeners before the restore step below calls
        // performClick on one of them.
        pageModeButton = findViewById(R.id.pm);
        pageModeButton.setOnClickListener(new PaginatedModeClickListener(this));

        actionFab = findViewById(R.id.addbookmarkfab);
        actionFab.setOnClickListener(new AddBookmarkClickListener(this, toolbartnc));


        // Kept in a local because its listener receives the button itself along with the activity.
        FloatingActionButton gotoPageFab = findViewById(R.id.gotopage);


        // GoToPageClickListener gets the activity twice plus the button it is attached to.
        gotoPageFab.setOnClickListener(new GoToPageClickListener(this, this, gotoPageFab));


        actionFab = findViewById(R.id.delete);
        actionFab.setOnClickListener(new DeleteClickListener(this));


        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));


        scrollModeButton = findViewById(R.id.sm);
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(this));


        // The banner loads on every creation, without the isStarted check that interstitial
        // requests have.
        AdView adView = findViewById(R.id.bannerad);
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
        bannerRequestBuilder.setRequestAgent("android_studio:ad_template");
        adView.loadAd(bannerRequestBuilder.build());

        // Interstitial request made only when isStarted is set; InterstitialLoadCallback receives
        // this activity.
        if (isStarted) {
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            AdRequest interstitialadRequest = interstitialRequestBuilder.build();
            InterstitialAd.load(this, getString(R.string.interstitial), interstitialadRequest, new InterstitialLoadCallback(this));
        }
        // Only the presence of paginatedputstring_d counts, not its value: when present paginated
        // mode is clicked and its menu button hidden, otherwise scrolling mode is clicked and the
        // scrolling button hidden, so the menu offers only the inactive mode.
        final SharedPreferences prefspaginatedstring = mainreadingdownloaddnight.this.getSharedPreferences("paginatedstring_d", 0);
        if (prefspaginatedstring.contains("paginatedputstring_d")) {
            pageModeButton.performClick();
            actionFab = findViewById(R.id.paginatedview);
            actionFab.setVisibility(View.GONE);
        } else {
            scrollModeButton.performClick();
            actionFab = findViewById(R.id.scrollingview);
            actionFab.setVisibility(View.GONE);
        }
        final SharedPreferences prefsorientation = mainreadingdownloaddnight.this.getSharedPreferences("orientation_d", 0);

        // A present orientationstring_d key restores full screen: close the menu, hide the
        // full-screen button, toolbar and layout, set FLAG_FULLSCREEN and swap the menu icon;
        // otherwise only the normal-screen button is hidden.
        if (prefsorientation.contains("orientationstring_d")) {
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).close(true);

            actionFab = findViewById(R.id.fullscreen);
            actionFab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));

        } else {
            actionFab = findViewById(R.id.normalscreen);
            actionFab.setVisibility(View.GONE);
        }


        // The book path joins the dlnk_d string with fixed pieces inside the app's ".dll" external
        // files directory.
        String dlnk = getString(R.string.dlnk_d);
        File file = new File(getExternalFilesDir(".dll") + "/" + "." + dlnk + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A");

        // Missing book file: drop the saved novel entry and close the reader.
        if (!file.exists()) {
            file.delete();
            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
            // prefs now points at savenovel_d, and removing savefornovel_d clears the saved book
            // entry while bookmark and page files stay as they are.
            prefs = mainreadingdownloaddnight.this.getSharedPreferences("savenovel_d", 0);
            SharedPreferences.Editor editorpaginatedstring = prefs.edit();
            editorpaginatedstring.remove("savefornovel_d");
            editorpaginatedstring.apply();
            editorpaginatedstring.apply();
            // finish() only schedules the close, so the remaining lines of onCreate still run.
            finish();
        }

        // Re-reads orientation_d after the file check and applies the same full-screen or
        // normal-screen steps as before.
        final SharedPreferences prefsorientationfinal = mainreadingdownloaddnight.this.getSharedPreferences("orientation_d", 0);

        if (prefsorientationfinal.contains("orientationstring_d")) {
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            actionFab = findViewById(R.id.fullscreen);
            actionFab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));

        } else {
            actionFab = findViewById(R.id.normalscreen);
            actionFab.setVisibility(View.GONE);
        }

    }


    /**
     * Jumps to the stored page only when it differs from currentPage; on a fresh instance
     * currentPage is 0, so a stored 0 or a missing key (default 0) produces no jump and no toast.
     */
    @Override
    public final void onResume() {
        super.onResume();

        prefs = mainreadingdownloaddnight.this.getSharedPreferences("sharefile_d", 0);
        int shareintkey = prefs.getInt("intkey", 0);
        if (shareintkey == currentPage) {
            // Already on the saved page: nothing to jump to.
        } else {
            SharedPreferences prefspaginatedstring = mainreadingdownloaddnight.this.getSharedPreferences("paginatedstring_d", 0);
            if (prefspaginatedstring.contains("paginatedputstring_d")) {
                prefs = mainreadingdownloaddnight.this.getSharedPreferences("sharefile_d", 0);
                // Example: stored index 41 makes jumpTo(41) and shows "Navigated to Page # 42";
                // the String round trip gives back the same int.
                int getintkey = prefs.getInt("intkey", 0);
                String s = String.valueOf(getintkey);
                pdfView.jumpTo(Integer.parseInt(s));
                String showpage = String.valueOf(getintkey + 1);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + showpage, Toast.LENGTH_LONG).show();
            } else {
                // The scrolling-mode branch performs the same jump and toast as the paginated
                // branch.
                prefs = mainreadingdownloaddnight.this.getSharedPreferences("sharefile_d", 0);
                int getintkey = prefs.getInt("intkey", 0);
                String s = String.valueOf(getintkey);
                pdfView.jumpTo(Integer.parseInt(s));
                String showpage = String.valueOf(getintkey + 1);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + showpage, Toast.LENGTH_LONG).show();
            }
        }

        // onResume always follows onStart, so isStarted is true here and a fresh interstitial is
        // requested on each resume.
        if (isStarted) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd loaded) {
                InterstitialAd ad = loaded;
                interstitialAd = ad;
                // Inside this anonymous class, this refers to the load callback, not the activity,
                // so that is what InterstitialContentCallback receives.
                ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
            }
        });
        }
    }


    /**
     * pageNumber is zero-based: index 4 of 120 pages shows "Page # 5 / 120" on the title button
     * and stores 4 as intkey.
     */
    @Override
    public final void onPageChanged(int pageNumber, int pageCount) {
        currentPage = pageNumber;

        ((android.widget.Button) findViewById(R.id.titlebutton)).setText(String.format("%s %s / %s", "Page #", pageNumber + 1, pageCount));

        prefsEditor.putInt("intkey", currentPage);
        // commit writes synchronously on every page change, so the stored page is current before
        // onResume can read it.
        prefsEditor.commit();

        // Opened on each page change; slot values are one-based pages, which is why each
        // comparison uses currentPage + 1.
        SharedPreferences prefs1 = getSharedPreferences("bk_d1", Context.MODE_PRIVATE);
        SharedPreferences prefs2 = getSharedPreferences("bk_d2", Context.MODE_PRIVATE);
        SharedPreferences prefs3 = getSharedPreferences("bk_d3", Context.MODE_PRIVATE);
        SharedPreferences prefs4 = getSharedPreferences("bk_d4", Context.MODE_PRIVATE);
        SharedPreferences prefs5 = getSharedPreferences("bk_d5", Context.MODE_PRIVATE);
        SharedPreferences prefs6 = getSharedPreferences("bk_d6", Context.MODE_PRIVATE);
        SharedPreferences prefs7 = getSharedPreferences("bk_d7", Context.MODE_PRIVATE);
        SharedPreferences prefs8 = getSharedPreferences("bk_d8", Context.MODE_PRIVATE);
        SharedPreferences prefs9 = getSharedPreferences("bk_d9", Context.MODE_PRIVATE);
        SharedPreferences prefs10 = getSharedPreferences("bk_d10", Context.MODE_PRIVATE);
        SharedPreferences prefs11 = getSharedPreferences("bk_d11", Context.MODE_PRIVATE);
        SharedPreferences prefs12 = getSharedPreferences("bk_d12", Context.MODE_PRIVATE);
        SharedPreferences prefs13 = getSharedPreferences("bk_d13", Context.MODE_PRIVATE);
        SharedPreferences prefs14 = getSharedPreferences("bk_d14", Context.MODE_PRIVATE);
        SharedPreferences prefs15 = getSharedPreferences("bk_d15", Context.MODE_PRIVATE);
        SharedPreferences prefs16 = getSharedPreferences("bk_d16", Context.MODE_PRIVATE);
        SharedPreferences prefs17 = getSharedPreferences("bk_d17", Context.MODE_PRIVATE);

        // A missing slot reads as 0 and can never equal currentPage + 1, which is at least 1, so
        // empty slots never match. Example: index 9 with bk_d3 holding 10 switches the indicator
        // to red and the labels to Remove.
        if (prefs1.getInt("bks_d1", 0) == currentPage + 1 || prefs2.getInt("bks_d2", 0) == currentPage + 1 || prefs3.getInt("bks_d3", 0) == currentPage + 1 || prefs4.getInt("bks_d4", 0) == currentPage + 1 || prefs5.getInt("bks_d5", 0) == currentPage + 1 || prefs6.getInt("bks_d6", 0) == currentPage + 1 || prefs7.getInt("bks_d7", 0) == currentPage + 1 || prefs8.getInt("bks_d8", 0) == currentPage + 1 || prefs9.getInt("bks_d9", 0) == currentPage + 1 || prefs10.getInt("bks_d10", 0) == currentPage + 1 || prefs11.getInt("bks_d11", 0) == currentPage + 1 || prefs12.getInt("bks_d12", 0) == currentPage + 1 || prefs13.getInt("bks_d13", 0) == currentPage + 1 || prefs14.getInt("bks_d14", 0) == currentPage + 1 || prefs15.getInt("bks_d15", 0) == currentPage + 1 || prefs16.getInt("bks_d16", 0) == currentPage + 1 || prefs17.getInt("bks_d17", 0) == currentPage + 1) {
            ((android.widget.ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);

            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");


            actionFab = findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        } else {
            ((android.widget.ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);

            ((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
            actionFab = findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Add Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));

        }

        // A match on slot 1 reapplies the Remove state and also sets a background resource on the
        // bookmark button, which the other slots do not set.
        if (prefs1.getInt("bks_d1", 0) == currentPage + 1) {
            ((android.widget.ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");

            actionFab = findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
    }


    /**
     * On every finger-down anywhere on screen the floating menu is set to close on outside
     * touches, and then the event is dispatched as usual.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            com.github.clans.fab.FloatingActionMenu menuLabel = (com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating);
            menuLabel.setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Required by the second implemented interface; does nothing when called.
     */
    @Override
    public final void onDataReady() {

    }

    /**
     * Shows a loaded interstitial and finishes once it is dismissed; with no ad stored it finishes
     * at once.
     */
    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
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

    /**
     * Marks the activity as started so onResume and onCreate may request interstitial ads.
     */
    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
    }

    /**
     * Cleared before super.onStop, so no request path sees true once stopping has begun.
     */
    @Override
    public final void onStop() {
        isStarted = false;
        super.onStop();
    }
}
