/*
 * Shows a stored PDF book in a PDFView and surrounds it with reading controls: a floating menu of
 * mode, screen, orientation, bookmark and auto-scroll actions, each handled by a separate listener
 * object that receives this activity. onCreate styles the toolbar from intent extras, wires up the
 * controls, and restores scrolling or paginated mode and the fullscreen state from marker keys in
 * preferences. It also closes the screen when the book file is absent. onPageChanged saves each
 * page to the "sharefile_d" store under "intkey" and marks the bookmark button when the page
 * matches one of the seventeen "bk_d" stores; onResume reads that value back and jumps to it.
 * Interstitial ads load only while the started flag set by onStart is true, and a held ad is shown
 * before back or toolbar navigation finishes the activity.
 */
package syradex.com.gradle7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * Reader screen for the downloaded book. It receives page-change callbacks through onPageChanged(page,
 * pageCount), keeps the current page in preferences under "intkey", and chooses between scrolling
 * and paginated mode from a stored flag.
 */
public class mainreadingdownloadd extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {
    /**
     * Points at the activity so the anonymous callbacks below, where this means the inner object,
     * can show ads on it and finish it.
     */
    public final mainreadingdownloadd self = this;
    /**
     * Interstitial ready to show, or null. onResume sets it when a load succeeds, and the
     * showed-content callbacks in back and toolbar navigation set it back to null; that null check
     * decides whether those paths finish at once.
     */
    public InterstitialAd interstitialAd;

    public PDFView pdfView;
    public FloatingActionButton fab;
    public Button sm, pm, bookmarkButton1, bookmarkButton2, bookmarkButton3, bookmarkButton4, bookmarkButton5, bookmarkButton6, bookmarkButton7, bookmarkButton8, bookmarkButton9, bookmarkButton10, bookmarkButton11, bookmarkButton12, bookmarkButton13, bookmarkButton14, bookmarkButton15, bookmarkButton16, bookmarkButton17, bookmarkButton18;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * True between onStart and onStop; the interstitial loads in onCreate and onResume run only
     * while it is true.
     */
    public boolean started;

    /**
     * Zero-based index of the page last reported to onPageChanged; onResume compares it with the
     * stored index to decide whether to jump.
     */
    public int currentPage = 0;
    public int pageMode = 1;

    public int lastAction = 0;
    public int scrollState = 0;
    public float touchX;
    public float touchY;

    public Handler autoScrollHandler;
    public Handler delayHandler;




    @SuppressLint({"MissingPermission", "NewApi"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloadd);
        pdfView = findViewById(R.id.pdfView);
        // Editor on the "sharefile_d" store, held in a field so each onPageChanged call can write
        // the page index without reopening the store; it has to be set before the view reports any
        // page.
        prefsEditor = getSharedPreferences("sharefile_d", MODE_PRIVATE).edit();



        // Lets the window draw the status bar background itself, which setStatusBarColor needs in
        // order to take effect instead of a translucent bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.basil));

        Intent intent2 = getIntent();


        // Any exception in this block, such as Color.parseColor rejecting a malformed colour
        // extra, is printed and swallowed. The remaining styling steps inside the block are then
        // skipped, while the rest of onCreate still runs.
        try {
            // prefs is a shared field that is pointed at different stores here, in the
            // missing-book branch and in onResume, so each reader sets it just before use rather
            // than relying on what it last held.
            prefs = getSharedPreferences("day_ar", Context.MODE_PRIVATE);

            // Only the presence of "savefor_day_ar", not its value, matters: it picks the default
            // title resource and adds the bold title appearance. A "toolbar_title" extra overrides
            // the default in both branches.
            if (prefs.contains("savefor_day_ar")) {
                Intent intent = getIntent();

                final String title;

                if (intent.getExtras() == null || !intent.getExtras().containsKey("toolbar_title"))
                    title = getString(R.string.name_d);
                else
                    title = intent.getExtras().getString("toolbar_title");

                final Toolbar v = findViewById(R.id.toolbar);
                v.setTitle(title);
                Toolbar styledToolbar = findViewById(R.id.toolbar);
                styledToolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                Intent intent = getIntent();

                final String title;

                if (intent.getExtras() == null || !intent.getExtras().containsKey("toolbar_title"))
                    title = getString(R.string.nameeng_d);
                else
                    title = intent.getExtras().getString("toolbar_title");

                final Toolbar v = findViewById(R.id.toolbar);
                v.setTitle(title);
            }

            //toolbar title color
            String titleColor;
            // Without a colour extra, the default is built from the resolved colour int. Opaque
            // white 0xFFFFFFFF becomes "#ffffffff", an eight-digit form that Color.parseColor
            // reads as alpha plus RGB.
            if (intent2.getExtras() == null || !intent2.getExtras().containsKey("toolbar_title_color"))
                titleColor = "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white));
            else
                titleColor = intent2.getExtras().getString("toolbar_title_color");
            Toolbar v = findViewById(R.id.toolbar);
            v.setTitleTextColor(Color.parseColor(titleColor));

            //toolbar background
            String bgColor;
            if (intent2.getExtras() == null || !intent2.getExtras().containsKey("toolbar_bg_color"))
                bgColor = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.basil));
            else
                bgColor = intent2.getExtras().getString("toolbar_bg_color");
            // Same pattern for the background: a "toolbar_bg_color" extra must be a string
            // Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or the catch below takes
            // over.
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(bgColor));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Installs a VM policy built with no detections or penalties, replacing whatever VM policy
        // was in force before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // The button for the other orientation is the one shown: upright rotations (0 or 180) show
        // the landscape button, and sideways ones (90 or 270) show the portrait button. fab is
        // reassigned further down before any use.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            fab = findViewById(R.id.portrait);
            fab.setVisibility(View.GONE);
            fab = findViewById(R.id.landscape);
            fab.setVisibility(View.VISIBLE);
        } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            fab = findViewById(R.id.portrait);
            fab.setVisibility(View.VISIBLE);
            fab = findViewById(R.id.landscape);
            fab.setVisibility(View.GONE);
        }


        // The navigation icon is the back arrow; its click follows the same ad-then-finish rule as
        // the back key.
        final Toolbar toolbar = findViewById(R.id.toolbar);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);

        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an interstitial held, finishing waits for callback onAdDismissedFullScreenContent(); without one, the
                // screen closes at once. Callback onAdShowedFullScreenContent() clears the field so a later press finishes
                // directly.
                if (interstitialAd != null) {
                    interstitialAd.show(self);

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            self.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }
                    });
                } else {
                    self.finish();
                }

            }
        });


        // fab is a reused field. Each findViewById below repoints it, and the listener is attached
        // before the next lookup, so each lookup and its setOnClickListener must stay together.
        fab = findViewById(R.id.gotonightmode);

        fab.setOnClickListener(new NightModeClickListener(mainreadingdownloadd.this, mainreadingdownloadd.this));

        Button autoScrollButton0 = findViewById(R.id.autoscroll0);
        autoScrollButton0.setOnClickListener(new AutoScroll0ClickListener(this));

        Button autoScrollButton1 = findViewById(R.id.autoscroll1);
        autoScrollButton1.setOnClickListener(new AutoScroll1ClickListener(this));

        Button autoScrollButton2 = findViewById(R.id.autoscroll2);
        autoScrollButton2.setOnClickListener(new AutoScroll2ClickListener(this));

        Button autoScrollButton3 = findViewById(R.id.autoscroll3);
        autoScrollButton3.setOnClickListener(new AutoScroll3ClickListener(this));

        Button autoScrollButton4 = findViewById(R.id.autoscroll4);
        autoScrollButton4.setOnClickListener(new AutoScroll4ClickListener(this));

        // Seventeen bookmark stores, "bk_d1" to "bk_d17". Each holds one one-based page number
        // under a key with the matching suffix. The same set is read again in onPageChanged() to mark the
        // current page.
        final SharedPreferences bk1, bk2, bk3, bk4, bk5, bk6, bk7, bk8, bk9, bk10, bk11, bk12, bk13, bk14, bk15, bk16, bk17;
        bk1 = getSharedPreferences("bk_d1", Context.MODE_PRIVATE);
        bk2 = getSharedPreferences("bk_d2", Context.MODE_PRIVATE);
        bk3 = getSharedPreferences("bk_d3", Context.MODE_PRIVATE);
        bk4 = getSharedPreferences("bk_d4", Context.MODE_PRIVATE);
        bk5 = getSharedPreferences("bk_d5", Context.MODE_PRIVATE);
        bk6 = getSharedPreferences("bk_d6", Context.MODE_PRIVATE);
        bk7 = getSharedPreferences("bk_d7", Context.MODE_PRIVATE);
        bk8 = getSharedPreferences("bk_d8", Context.MODE_PRIVATE);
        bk9 = getSharedPreferences("bk_d9", Context.MODE_PRIVATE);
        bk10 = getSharedPreferences("bk_d10", Context.MODE_PRIVATE);
        bk11 = getSharedPreferences("bk_d11", Context.MODE_PRIVATE);
        bk12 = getSharedPreferences("bk_d12", Context.MODE_PRIVATE);
        bk13 = getSharedPreferences("bk_d13", Context.MODE_PRIVATE);
        bk14 = getSharedPreferences("bk_d14", Context.MODE_PRIVATE);
        bk15 = getSharedPreferences("bk_d15", Context.MODE_PRIVATE);
        bk16 = getSharedPreferences("bk_d16", Context.MODE_PRIVATE);
        bk17 = getSharedPreferences("bk_d17", Context.MODE_PRIVATE);

        // The bookmark card listener is handed the seventeen stores opened just above, so those
        // lookups must come first.
        final CardView toolbarCard = findViewById(R.id.toolbartn);
        toolbarCard.setOnClickListener(new BookmarksCardClickListener(mainreadingdownloadd.this, bk1
                , bk2, bk3, bk4, bk5, bk6, bk7, bk8, bk9, bk10, bk11, bk12, bk13, bk14, bk15, bk16, bk17));

        // The auto-scroll card listener is given the five auto-scroll buttons created earlier,
        // which must already exist at this point.
        final CardView toolbarCard2 = findViewById(R.id.toolbartnautoscroll);
        toolbarCard2.setOnClickListener(new AutoScrollCardClickListener(mainreadingdownloadd.this, autoScrollButton0, autoScrollButton1, autoScrollButton2, autoScrollButton3, autoScrollButton4));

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

        fab = findViewById(R.id.screenalive);

        fab.setOnClickListener(new ScreenAliveClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.fullscreen);

        fab.setOnClickListener(new FullScreenClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.normalscreen);

        fab.setOnClickListener(new NormalScreenClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.gohome);

        fab.setOnClickListener(new GoHomeClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.gotobookmarks);

        fab.setOnClickListener(new GoToBookmarksClickListener(this, mainreadingdownloadd.this, toolbarCard2));

        fab = findViewById(R.id.landscape);

        fab.setOnClickListener(new LandscapeClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.portrait);

        fab.setOnClickListener(new PortraitClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.zoominout);

        fab.setOnClickListener(new ZoomInOutClickListener(this));

        // the button of the view mode that is already active gets hidden below
        int hiddenViewId = R.id.paginatedview;
        // Both view-mode buttons get their listeners before the mode restore further down hides
        // one of them.
        FloatingActionButton paginatedButton = findViewById(R.id.paginatedview);

        paginatedButton.setOnClickListener(new PaginatedViewClickListener(this));


        // pm and sm are kept in fields because the mode restore below triggers them with
        // performClick, which runs their listeners just as a tap would.
        pm = findViewById(R.id.pm);

        pm.setOnClickListener(new PaginatedModeClickListener(mainreadingdownloadd.this));

        fab = findViewById(R.id.addbookmarkfab);

        fab.setOnClickListener(new AddBookmarkClickListener(mainreadingdownloadd.this, toolbarCard));

        FloatingActionButton gotoPageButton = findViewById(R.id.gotopage);
        gotoPageButton.setOnClickListener(new GoToPageClickListener(mainreadingdownloadd.this, mainreadingdownloadd.this, gotoPageButton));

        fab = findViewById(R.id.delete);

        fab.setOnClickListener(new DeleteClickListener(mainreadingdownloadd.this));

        FloatingActionButton scrollingButton = findViewById(R.id.scrollingview);

        scrollingButton.setOnClickListener(new ScrollingViewClickListener(this));

        sm = findViewById(R.id.sm);

        sm.setOnClickListener(new ScrollModeClickListener(mainreadingdownloadd.this));

        // The banner is requested on every creation, independent of started; its request carries a
        // fixed request-agent string.
        AdView mAdView = findViewById(R.id.bannerad);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);

        // Runs only when started is true; the load result goes to a listener object built with
        // this activity.
        if (started) {
            AdRequest.Builder adBuilder2 = new AdRequest.Builder();
            AdRequest adRequest2 = adBuilder2.build();

            InterstitialAd.load(this, getString(R.string.interstitial), adRequest2,
                    new InterstitialLoadCallback(this));
        }

        // The presence of "paginatedputstring_d" in "paginatedstring_d" selects paginated mode;
        // otherwise scrolling mode is chosen. The click runs that mode's listener, and
        // hiddenViewId switches to the scrolling button only in the else branch, so the button for
        // the active mode is the one hidden. This must run after pm and sm have their listeners.
        if (getSharedPreferences("paginatedstring_d", Context.MODE_PRIVATE).contains("paginatedputstring_d"))
            pm.performClick();
        else {
            sm.performClick();
            hiddenViewId = R.id.scrollingview;
        }
        fab = findViewById(hiddenViewId);
        fab.setVisibility(View.GONE);


        // Builds the book path from several pieces: the app's external files directory for type
        // ".dll", a slash and a dot, the dlnk_d string resource, then a series of fixed literal
        // suffixes appended one by one. The result is used only as a file name to test for.
        String originalString = getString(R.string.dlnk_d);

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(self.getExternalFilesDir(".dll"));
        keyBuilder.append("/");
        keyBuilder.append(".");
        keyBuilder.append(originalString);
        keyBuilder.append("A");
        keyBuilder.append("bh");
        keyBuilder.append("52");
        String baseKey = keyBuilder.toString();

        StringBuilder hexKeyBuilder = new StringBuilder();
        hexKeyBuilder.append(baseKey);
        hexKeyBuilder.append("3c");
        hexKeyBuilder.append("b");
        hexKeyBuilder.append("14");
        hexKeyBuilder.append("7A");
        String hexKey = hexKeyBuilder.toString();

        File file = new File(hexKey);

        // When the file is absent, the path is rebuilt and deleted, the user is warned, and the
        // "savefornovel_d" key is removed from "savenovel_d". Only that one key goes, so "intkey"
        // in "sharefile_d" and the "bk_d" stores still hold the reading position and bookmarks, as
        // the message promises.
        if (!file.exists()) {
            originalString = getString(R.string.dlnk_d);

            StringBuilder keyBuilder2 = new StringBuilder();
            keyBuilder2.append(getExternalFilesDir(".dll"));
            keyBuilder2.append("/");
            keyBuilder2.append(".");
            keyBuilder2.append(originalString);
            keyBuilder2.append("A");
            keyBuilder2.append("bh");
            keyBuilder2.append("52");
            String baseKey2 = keyBuilder2.toString();

            StringBuilder hexKeyBuilder2 = new StringBuilder();
            hexKeyBuilder2.append(baseKey2);
            hexKeyBuilder2.append("3c");
            hexKeyBuilder2.append("b");
            hexKeyBuilder2.append("14");
            hexKeyBuilder2.append("7A");
            String hexKey2 = hexKeyBuilder2.toString();

            File fdelete = new File(hexKey2);

            fdelete.delete();

            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\n" + "Last reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();

            prefs = getSharedPreferences("savenovel_d", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("savefornovel_d").apply();

            editor.apply();

            // finish() only schedules the close. onCreate keeps running afterwards, so the
            // fullscreen block below still executes.
            mainreadingdownloadd.this.finish();

        }

        // The presence of "orientationstring_d" in "orientation_d" restores fullscreen: the menu
        // closes, the toolbar and layout are hidden, the window gets FLAG_FULLSCREEN and the menu
        // icon switches to the smaller drawable. Each branch hides one of the two screen buttons:
        // fullscreen here, normal-screen in the else branch.
        if (getSharedPreferences("orientation_d", Context.MODE_PRIVATE).contains("orientationstring_d")) {

            FloatingActionMenu fabwcb = findViewById(R.id.menufloating);
            fabwcb.close(true);

            fab = findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);
            Toolbar toolbar2 = findViewById(R.id.toolbar);
            toolbar2.setVisibility(View.GONE);
            LinearLayout linearLayout = findViewById(R.id.layout);
            linearLayout.setVisibility(View.GONE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FloatingActionMenu fabwcb1 = findViewById(R.id.menufloating);
            ImageView icon = fabwcb1.getMenuIconView();
            icon.setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
        } else {
            fab = findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reads the zero-based index that onPageChanged committed, or 0 when nothing has been
        // stored yet.
        prefs = getSharedPreferences("sharefile_d", Context.MODE_PRIVATE);
        int savedPage = prefs.getInt("intkey", 0);


        // A jump happens only when the stored index differs from currentPage. When neither has
        // been set, both are 0, so no jump and no toast occur.
        if (savedPage == currentPage) {
            // Already on the saved page: nothing to jump to.
        } else {
            prefs = getSharedPreferences("paginatedstring_d", Context.MODE_PRIVATE);

            if (prefs.contains("paginatedputstring_d")) {
                prefs = getSharedPreferences("sharefile_d", Context.MODE_PRIVATE);
                int position = prefs.getInt("intkey", 0);
                int pageToSave = position;
                int pageToNavigateTo = position;
                String pageString = String.valueOf(pageToSave);
                String pageLabel = String.valueOf(pageToNavigateTo + 1);
                // The stored index goes to jumpTo unchanged, while the toast adds one: a stored 4
                // jumps to index 4 and reads "Navigated to Page # 5".
                pdfView.jumpTo(Integer.parseInt(pageString));
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + pageLabel, Toast.LENGTH_LONG).show();
            } else {
                prefs = getSharedPreferences("sharefile_d", Context.MODE_PRIVATE);
                int position = prefs.getInt("intkey", 0);
                int pageToSave = position;
                int pageToNavigateTo = position;
                String pageString = String.valueOf(pageToSave);
                String pageLabel = String.valueOf(pageToNavigateTo + 1);
                pdfView.jumpTo(Integer.parseInt(pageString));
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + pageLabel, Toast.LENGTH_LONG).show();
            }

        }


        // Every resume while started is true requests a new interstitial, and a successful load
        // replaces whatever interstitialAd held.
        if (started) {
            AdRequest.Builder adBuilder2 = new AdRequest.Builder();
            AdRequest adRequest2 = adBuilder2.build();

            InterstitialAd.load(this, getString(R.string.interstitial), adRequest2,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            InterstitialAd fullscreenAd = loadedAd;
                            interstitialAd = fullscreenAd;
                            // Inside this anonymous class, this is the load callback object, not
                            // the activity, and that object is what InterstitialContentCallback
                            // receives. Back and toolbar navigation later install their own
                            // content callback on the ad, replacing this one.
                            fullscreenAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                        }
                    });
        }
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {

        // page arrives zero-based from the PDF view; every one-based display and bookmark
        // comparison below adds 1 to it.
        currentPage = page;

        Button title = findViewById(R.id.titlebutton);
        // Shows the one-based page over the page count: index 2 in a 10-page book gives "Page # 3
        // / 10".
        title.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));


        // commit() writes synchronously on every page change, so onResume and any other reader of
        // "intkey" see the latest zero-based index.
        prefsEditor.putInt("intkey", currentPage).commit();

        // The same seventeen stores opened in onCreate. Each keeps a one-based page under "bks_d"
        // plus its number, and reads 0 when unset, so an unset store cannot match any page index
        // of 0 or above.
        SharedPreferences bk1, bk2, bk3, bk4, bk5, bk6, bk7, bk8, bk9, bk10, bk11, bk12, bk13, bk14, bk15, bk16, bk17;

        bk1 = getSharedPreferences("bk_d1", Context.MODE_PRIVATE);
        bk2 = getSharedPreferences("bk_d2", Context.MODE_PRIVATE);
        bk3 = getSharedPreferences("bk_d3", Context.MODE_PRIVATE);
        bk4 = getSharedPreferences("bk_d4", Context.MODE_PRIVATE);
        bk5 = getSharedPreferences("bk_d5", Context.MODE_PRIVATE);
        bk6 = getSharedPreferences("bk_d6", Context.MODE_PRIVATE);
        bk7 = getSharedPreferences("bk_d7", Context.MODE_PRIVATE);
        bk8 = getSharedPreferences("bk_d8", Context.MODE_PRIVATE);
        bk9 = getSharedPreferences("bk_d9", Context.MODE_PRIVATE);
        bk10 = getSharedPreferences("bk_d10", Context.MODE_PRIVATE);
        bk11 = getSharedPreferences("bk_d11", Context.MODE_PRIVATE);
        bk12 = getSharedPreferences("bk_d12", Context.MODE_PRIVATE);
        bk13 = getSharedPreferences("bk_d13", Context.MODE_PRIVATE);
        bk14 = getSharedPreferences("bk_d14", Context.MODE_PRIVATE);
        bk15 = getSharedPreferences("bk_d15", Context.MODE_PRIVATE);
        bk16 = getSharedPreferences("bk_d16", Context.MODE_PRIVATE);
        bk17 = getSharedPreferences("bk_d17", Context.MODE_PRIVATE);

        // Store 1 is checked on its own because its match also swaps the add-bookmark button
        // background to the cross drawable, which the branch for stores 2 to 17 leaves alone.
        // Example: at index 4, any store holding 5 marks the page and switches the labels to the
        // remove state.
        if (bk1.getInt("bks_d1", 0) == currentPage + 1) {
            ImageView i = findViewById(R.id.added);
            i.setBackgroundResource(R.drawable.addbkmarksred);
            TextView t = findViewById(R.id.txt1);
            t.setText("Remove Mark");
            fab = findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else if (bk2.getInt("bks_d2", 0) == currentPage + 1 ||
                bk3.getInt("bks_d3", 0) == currentPage + 1 ||
                bk4.getInt("bks_d4", 0) == currentPage + 1 ||
                bk5.getInt("bks_d5", 0) == currentPage + 1 ||
                bk6.getInt("bks_d6", 0) == currentPage + 1 ||
                bk7.getInt("bks_d7", 0) == currentPage + 1 ||
                bk8.getInt("bks_d8", 0) == currentPage + 1 ||
                bk9.getInt("bks_d9", 0) == currentPage + 1 ||
                bk10.getInt("bks_d10", 0) == currentPage + 1 ||
                bk11.getInt("bks_d11", 0) == currentPage + 1 ||
                bk12.getInt("bks_d12", 0) == currentPage + 1 ||
                bk13.getInt("bks_d13", 0) == currentPage + 1 ||
                bk14.getInt("bks_d14", 0) == currentPage + 1 ||
                bk15.getInt("bks_d15", 0) == currentPage + 1 ||
                bk16.getInt("bks_d16", 0) == currentPage + 1 ||
                bk17.getInt("bks_d17", 0) == currentPage + 1) {
            ImageView i = findViewById(R.id.added);
            i.setBackgroundResource(R.drawable.addbkmarksred);
            TextView t = findViewById(R.id.txt1);
            t.setText("Remove Mark");
            fab = findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else {
            // No store holds currentPage + 1, so the controls go back to the add state; this reset
            // is what clears the mark when the reader moves off a bookmarked page.
            ImageView i = findViewById(R.id.added);
            i.setBackgroundResource(R.drawable.addbkmarks);
            TextView t = findViewById(R.id.txt1);
            t.setText("Add Bookmark");
            fab = findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Add Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
        }

    }

    /**
     * Required by the load-complete interface; the call does no work here.
     */
    @Override
    public final void onDataReady() {

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent emotion) {
        // On each new touch, the floating menu is set to close when the user touches outside it.
        // The event is always passed on, so the PDF view and buttons still receive it.
        if (emotion.getAction() == MotionEvent.ACTION_DOWN) {

            FloatingActionMenu s = findViewById(R.id.menufloating);
            s.setClosedOnTouchOutside(true);
        }

        return super.dispatchTouchEvent(emotion);
    }



    @Override
    public final void onBackPressed() {
        // This follows the same rule as toolbar navigation: finishing waits for callback onAdDismissedFullScreenContent() while
        // an interstitial is held.
        if (interstitialAd != null) {
            interstitialAd.show(self);

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    self.finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                }
            });
        } else {
            self.finish();
        }

    }



    @Override
    public final void onStart() {
        super.onStart();
        // Set here and cleared in onStop, so started marks the period in which interstitial
        // requests from onCreate and onResume are allowed.
        started = true;
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop(), so no ad request is made after the activity stops until
        // onStart runs again.
        started = false;
        super.onStop();
    }
}
