/*
 * Shows a PDF document in a dark-styled reading screen that keeps the last page read, marks
 * bookmarked pages and shows banner and interstitial ads. onCreate styles the toolbar from intent
 * extras, attaches a listener object to each button and card, and restores the saved view mode and
 * full-screen state from SharedPreferences by clicking the saved mode's button. onPageChanged
 * stores the zero-based page under "intkey" in "sharefile_a" and switches the add/remove bookmark
 * controls. onResume jumps to that stored page when it differs from the current one, and, while
 * the activity is started, loads an interstitial that the back arrow and the back key show before
 * finishing. State is kept in public fields, and the activity itself is handed to each listener.
 */
package syradex.com.gradle7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

/**
 * Implements the PDF viewer's page-change callback so that onPageChanged can keep the stored page,
 * the page title and the bookmark controls in step with the document.
 */
public class mainreadingnight extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {

    /**
     * Used as a scratch reference: each findViewById in onCreate and onPageChanged overwrites it,
     * so it holds whichever floating button was looked up last.
     */
    public FloatingActionButton fab;

    /**
     * Set by an interstitial load callback and set back to null once the ad is shown, so a
     * non-null value means an ad is ready and has not been shown yet.
     */
    public InterstitialAd interstitialAd;
    /**
     * True from onStart until onStop; onResume checks it before requesting an interstitial.
     */
    public boolean started;

    /**
     * Zero-based index of the page shown, written only by onPageChanged; onResume compares it with
     * the stored page.
     */
    public int currentPage = 0;
    public int lastPage = 1;
    public int pendingPage = 0;
    public int pageCount = 0;

    public float touchStartX = 0;
    public float touchStartY = 0;

    public Button paginatedModeButton;
    public Button scrollingModeButton;
    public Button bookmark1Button;
    public Button bookmark2Button;
    public Button bookmark3Button;
    public Button bookmark4Button;
    public Button bookmark5Button;
    public Button bookmark6Button;
    public Button bookmark7Button;
    public Button bookmark8Button;
    public Button bookmark9Button;
    public Button bookmark10Button;
    public Button bookmark11Button;
    public Button bookmark12Button;
    public Button bookmark13Button;
    public Button bookmark14Button;
    public Button bookmark15Button;
    public Button bookmark16Button;
    public Button bookmark17Button;
    public Button bookmark18Button;

    /**
     * First holds the "night_ar" file for the title choice; onResume then reassigns it to
     * "sharefile_a".
     */
    public SharedPreferences prefs;
    /**
     * Editor on "sharefile_a", the file onResume reads "intkey" from; onPageChanged writes the
     * current page through it.
     */
    public SharedPreferences.Editor prefsEditor;


    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;

    public android.os.Handler uiHandler;
    public android.os.Handler scrollHandler;

    public PDFView pdfView;

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutnight);
        pdfView = findViewById(R.id.pdfView);
        // Bound once here so every page change writes through the same editor.
        prefsEditor = getSharedPreferences("sharefile_a", MODE_PRIVATE).edit();

        Window window = this.getWindow(); 
        // Status bar colouring only takes effect when the window draws system bar backgrounds and
        // the translucent status flag is cleared, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        Intent gotonightmode = getIntent();

        try {

            prefs = getSharedPreferences("night_ar", Context.MODE_PRIVATE);
            // Only the presence of "savefor_night_ar" matters, not its value; it selects the
            // alternate default title and a bold title style.
            if (prefs.contains("savefor_night_ar")) {

                // An intent extra "toolbar_title" overrides the default text in either branch;
                // without extras, or without that key, the app name string is used.
                String z_toolbar_title = gotonightmode.getExtras() != null && gotonightmode.getExtras().containsKey("toolbar_title") ? gotonightmode.getExtras().getString("toolbar_title") : getString(R.string.app_name_ar);
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setTitle(z_toolbar_title);

                ((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(mainreadingnight.this, R.style.RobotoBoldTextAppearance);

            } else {

                String z_toolbar_title = gotonightmode.getExtras() != null && gotonightmode.getExtras().containsKey("toolbar_title") ? gotonightmode.getExtras().getString("toolbar_title") : getString(R.string.app_name);
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setTitle(z_toolbar_title);

            }

            // The default is built from a resource colour, for example opaque white 0xFFFFFFFF
            // gives "ffffffff", so the string is "#ffffffff", which Color.parseColor reads as
            // alpha, red, green, blue.
            String z_toolbar_color = gotonightmode.getExtras() != null && gotonightmode.getExtras().containsKey("toolbar_title_color") ? gotonightmode.getExtras().getString("toolbar_title_color") : "#" + Integer.toHexString(ContextCompat.getColor(mainreadingnight.this, android.R.color.white));
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(z_toolbar_color));

            // Same rule for the background: extra "toolbar_bg_color" if present, otherwise the hex
            // string of the darktop colour resource.
            String z_toolbar_bg_color = gotonightmode.getExtras() != null && gotonightmode.getExtras().containsKey("toolbar_bg_color") ? gotonightmode.getExtras().getString("toolbar_bg_color") : "#" + Integer.toHexString(ContextCompat.getColor(mainreadingnight.this, R.color.darktop));
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(z_toolbar_bg_color));

        } catch (Exception e) {
            // A failure anywhere in the block, such as a colour string that Color.parseColor
            // rejects, skips the remaining toolbar styling, but onCreate carries on.
            e.printStackTrace();
        }
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        // A fresh builder has no detections or penalties, so this sets a VM policy that checks
        // nothing and replaces any VM policy set earlier.
        StrictMode.setVmPolicy(builder.build());

        WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));

        // Rotation is measured from the device's natural orientation; 0 and 180 are one pair and
        // 90 and 270 the other.
        int orientation = windowManager.getDefaultDisplay().getRotation();

        if (Surface.ROTATION_0 == orientation || Surface.ROTATION_180 == orientation) {

            // At rotation 0 or 180 only the landscape button is left visible; at 90 or 270 only
            // the portrait button is.
            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.GONE);

            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.VISIBLE);

        } else if (Surface.ROTATION_90 == orientation || Surface.ROTATION_270 == orientation) {

            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.VISIBLE);

            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.GONE);

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Set after the try block, so the back arrow and its handler are present even if the title
        // styling threw.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));

        // While an ad is held, this tap does not finish the activity; finishing waits for the
        // callback's onAdDismissedFullScreenContent(). onAdShowedFullScreenContent() clears the field, so a later tap finishes directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is read when the arrow is tapped, so the ad shown is whichever one the
                // latest load stored.
                if (interstitialAd != null) {
                    interstitialAd.show(mainreadingnight.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mainreadingnight.this.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }
                    });
                } else
                    finish();
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new NightModeClickListener(mainreadingnight.this, mainreadingnight.this));

        // Each of the five auto-scroll buttons gets its own listener class holding the activity;
        // the buttons are also passed to the auto-scroll card below.
        final Button autoScrollButton0 = (Button) findViewById(R.id.autoscroll0);
        autoScrollButton0.setOnClickListener(new AutoScroll0ClickListener(this));

        final Button autoScrollButton1 = (Button) findViewById(R.id.autoscroll1);
        autoScrollButton1.setOnClickListener(new AutoScroll1ClickListener(this));

        final Button autoScrollButton2 = (Button) findViewById(R.id.autoscroll2);
        autoScrollButton2.setOnClickListener(new AutoScroll2ClickListener(this));

        final Button autoScrollButton3 = (Button) findViewById(R.id.autoscroll3);
        autoScrollButton3.setOnClickListener(new AutoScroll3ClickListener(this));

        final Button autoScrollButton4 = (Button) findViewById(R.id.autoscroll4);
        autoScrollButton4.setOnClickListener(new AutoScroll4ClickListener(this));

        // Seventeen bookmark files, bk_a1 to bk_a17; each stores a one-based page number under its
        // key bks_aN, as onPageChanged reads them.
        final SharedPreferences b1 = getSharedPreferences("bk_a1", Context.MODE_PRIVATE);
        final SharedPreferences b2 = getSharedPreferences("bk_a2", Context.MODE_PRIVATE);
        final SharedPreferences b3 = getSharedPreferences("bk_a3", Context.MODE_PRIVATE);
        final SharedPreferences b4 = getSharedPreferences("bk_a4", Context.MODE_PRIVATE);
        final SharedPreferences b5 = getSharedPreferences("bk_a5", Context.MODE_PRIVATE);
        final SharedPreferences b6 = getSharedPreferences("bk_a6", Context.MODE_PRIVATE);
        final SharedPreferences b7 = getSharedPreferences("bk_a7", Context.MODE_PRIVATE);
        final SharedPreferences b8 = getSharedPreferences("bk_a8", Context.MODE_PRIVATE);
        final SharedPreferences b9 = getSharedPreferences("bk_a9", Context.MODE_PRIVATE);
        final SharedPreferences b10 = getSharedPreferences("bk_a10", Context.MODE_PRIVATE);
        final SharedPreferences b11 = getSharedPreferences("bk_a11", Context.MODE_PRIVATE);
        final SharedPreferences b12 = getSharedPreferences("bk_a12", Context.MODE_PRIVATE);
        final SharedPreferences b13 = getSharedPreferences("bk_a13", Context.MODE_PRIVATE);
        final SharedPreferences b14 = getSharedPreferences("bk_a14", Context.MODE_PRIVATE);
        final SharedPreferences b15 = getSharedPreferences("bk_a15", Context.MODE_PRIVATE);
        final SharedPreferences b16 = getSharedPreferences("bk_a16", Context.MODE_PRIVATE);
        final SharedPreferences b17 = getSharedPreferences("bk_a17", Context.MODE_PRIVATE);

        final CardView gotobookmarks = (CardView) findViewById(R.id.toolbartn);
        // The bookmarks card's listener gets the activity and all seventeen bookmark files.
        gotobookmarks.setOnClickListener(new BookmarksCardClickListener(mainreadingnight.this, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13, b14, b15, b16, b17));

        final CardView changeautoscrolls = (CardView) findViewById(R.id.toolbartnautoscroll);
        changeautoscrolls.setOnClickListener(new AutoScrollCardClickListener(mainreadingnight.this, autoScrollButton0, autoScrollButton1,
                autoScrollButton2, autoScrollButton3, autoScrollButton4));

        // Eighteen bookmark buttons, each with its own listener class holding the activity, are
        // kept in public fields.
        bookmark1Button = (Button) findViewById(R.id.bka1);
        bookmark1Button.setOnClickListener(new Bookmark1ClickListener(this));

        bookmark2Button = (Button) findViewById(R.id.bka2);
        bookmark2Button.setOnClickListener(new Bookmark2ClickListener(this));

        bookmark3Button = (Button) findViewById(R.id.bka3);
        bookmark3Button.setOnClickListener(new Bookmark3ClickListener(this));

        bookmark4Button = (Button) findViewById(R.id.bka4);
        bookmark4Button.setOnClickListener(new Bookmark4ClickListener(this));

        bookmark5Button = (Button) findViewById(R.id.bka5);
        bookmark5Button.setOnClickListener(new Bookmark5ClickListener(this));

        bookmark6Button = (Button) findViewById(R.id.bka6);
        bookmark6Button.setOnClickListener(new Bookmark6ClickListener(this));

        bookmark7Button = (Button) findViewById(R.id.bka7);
        bookmark7Button.setOnClickListener(new Bookmark7ClickListener(this));

        bookmark8Button = (Button) findViewById(R.id.bka8);
        bookmark8Button.setOnClickListener(new Bookmark8ClickListener(this));

        bookmark9Button = (Button) findViewById(R.id.bka9);
        bookmark9Button.setOnClickListener(new Bookmark9ClickListener(this));

        bookmark10Button = (Button) findViewById(R.id.bka10);
        bookmark10Button.setOnClickListener(new Bookmark10ClickListener(this));

        bookmark11Button = (Button) findViewById(R.id.bka11);
        bookmark11Button.setOnClickListener(new Bookmark11ClickListener(this));

        bookmark12Button = (Button) findViewById(R.id.bka12);
        bookmark12Button.setOnClickListener(new Bookmark12ClickListener(this));

        bookmark13Button = (Button) findViewById(R.id.bka13);
        bookmark13Button.setOnClickListener(new Bookmark13ClickListener(this));

        bookmark14Button = (Button) findViewById(R.id.bka14);
        bookmark14Button.setOnClickListener(new Bookmark14ClickListener(this));

        bookmark15Button = (Button) findViewById(R.id.bka15);
        bookmark15Button.setOnClickListener(new Bookmark15ClickListener(this));

        bookmark16Button = (Button) findViewById(R.id.bka16);
        bookmark16Button.setOnClickListener(new Bookmark16ClickListener(this));

        bookmark17Button = (Button) findViewById(R.id.bka17);
        bookmark17Button.setOnClickListener(new Bookmark17ClickListener(this));

        bookmark18Button = (Button) findViewById(R.id.bka18);
        bookmark18Button.setOnClickListener(new Bookmark18ClickListener(this));

        // The screen-mode, navigation, orientation, zoom and page buttons are wired the same way,
        // each to a listener constructed with this activity.
        fab = (FloatingActionButton) findViewById(R.id.screenalive);
        fab.setOnClickListener(new ScreenAliveClickListener(this));

        fab = (FloatingActionButton) findViewById(R.id.fullscreen);
        fab.setOnClickListener(new FullScreenClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.normalscreen);
        fab.setOnClickListener(new NormalScreenClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.gohome);
        fab.setOnClickListener(new GoHomeClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.gotobookmarks);
        // This listener is also given the auto-scroll card, and the add-bookmark listener below is
        // given the bookmarks card.
        fab.setOnClickListener(new GoToBookmarksClickListener(this, this, changeautoscrolls));

        fab = (FloatingActionButton) findViewById(R.id.landscape);
        fab.setOnClickListener(new LandscapeClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.portrait);
        fab.setOnClickListener(new PortraitClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.zoominout);
        fab.setOnClickListener(new ZoomInOutClickListener(this));

        ((FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));

        paginatedModeButton = (Button) findViewById(R.id.pm);
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(mainreadingnight.this));

        fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new AddBookmarkClickListener(mainreadingnight.this, gotobookmarks));

        ((FloatingActionButton) findViewById(R.id.gotopage)).setOnClickListener(new GoToPageClickListener(mainreadingnight.this, mainreadingnight.this));

        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));

        scrollingModeButton = (Button) findViewById(R.id.sm);
        scrollingModeButton.setOnClickListener(new ScrollModeClickListener(mainreadingnight.this));

        // The banner loads on every creation whatever the value of started; the request is tagged
        // with a request agent string.
        AdView bannerad = (AdView) findViewById(R.id.bannerad);
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
        bannerRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest request = bannerRequestBuilder.build();
        bannerad.loadAd(request);

        if (started) {
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            AdRequest interstitialRequest = interstitialRequestBuilder.build();
            InterstitialAd.load(mainreadingnight.this, getString(R.string.interstitial), interstitialRequest,
                    new InterstitialLoadCallback(this));
        }

        SharedPreferences ppref = getSharedPreferences("paginatedstring_a", Context.MODE_PRIVATE);

        // Hide the button of the view mode that is already active
        if (ppref.contains("paginatedputstring_a")) {

            // performClick runs the button's listener at once, as a tap would, so the saved mode's
            // setup runs during onCreate; only the presence of "paginatedputstring_a" is checked,
            // not its value.
            paginatedModeButton.performClick();

            fab = (FloatingActionButton) findViewById(R.id.paginatedview);
            fab.setVisibility(View.GONE);

        } else {

            // With no saved key, scrolling mode is applied and its own switch button is hidden.
            scrollingModeButton.performClick();

            fab = (FloatingActionButton) findViewById(R.id.scrollingview);
            fab.setVisibility(View.GONE);

        }

        SharedPreferences orientationpref = getSharedPreferences("orientation_a", Context.MODE_PRIVATE);
        // The presence of "orientationstring_a" restores the full-screen layout: menu closed,
        // toolbar and layout hidden, the full-screen button hidden and a smaller menu icon.
        if (orientationpref.contains("orientationstring_a")) {
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            fab = (FloatingActionButton) findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);

            findViewById(R.id.toolbar).setVisibility(View.GONE);

            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);

            // FLAG_FULLSCREEN hides the status bar for this window.
            mainreadingnight.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating))
                    .getMenuIconView()
                    .setImageDrawable(
                            getDrawable(R.drawable.custom_selectorsmall));
        } else {

            // Outside full screen only the button that returns to normal screen is hidden.
            fab = (FloatingActionButton) findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the stored zero-based page, or 0 when none was saved, and leaves prefs pointing at
        // "sharefile_a".
        int savedPages = (prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE)).getInt("intkey", 0);

        // onPageChanged commits every page change, so the two values differ only when the stored
        // page was not written by a page change here, for example on the first resume after
        // creation with a saved page above 0.
        if (savedPages != currentPage) {
            if (getSharedPreferences("paginatedstring_a", Context.MODE_PRIVATE).contains("paginatedputstring_a")) {
                pdfView.jumpTo((prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE)).getInt("intkey", 0));
                // The stored page is zero-based, so a stored 4 jumps to index 4 and the toast
                // reads "Navigated to Page # 5".
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + String.valueOf((((prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE)).getInt("intkey", 0)) + 1)), Toast.LENGTH_LONG).show();
            } else {
                pdfView.jumpTo((prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE)).getInt("intkey", 0));
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + String.valueOf((((prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE)).getInt("intkey", 0)) + 1)), Toast.LENGTH_LONG).show();
            }
        }

        // Each resume while started requests a new interstitial, and the loaded one replaces the
        // field. Its callback here only clears the field in onAdShowedFullScreenContent() and does nothing in onAdDismissedFullScreenContent(). The back
        // paths register their own callback before use.
        if (started) {
            // onStart has already set started, so this request runs on each resume, and the last
            // load to finish wins the field.
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            AdRequest interstitialRequest = interstitialRequestBuilder.build();
            InterstitialAd.load(mainreadingnight.this, getString(R.string.interstitial), interstitialRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd o) {
                            InterstitialAd interstitialAd = o;
                            mainreadingnight.this.interstitialAd = interstitialAd;

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    mainreadingnight.this.interstitialAd = null;
                                }
                            });
                        }
                    });
        }
    }


    @Override
    public void onPageChanged(int newPage, int pageCount) {

        // newPage is zero-based; newPage 2 with pageCount 10 shows "Page # 3 / 10".
        this.currentPage = newPage;

        ((Button) findViewById(R.id.titlebutton)).setText(String.format("%s %s / %s", "Page #", newPage + 1, pageCount));

        // commit writes synchronously, and the stored value is the one onResume compares against
        // currentPage.
        prefsEditor.putInt("intkey", this.currentPage);
        prefsEditor.commit();

        // The seventeen bookmark files are reopened on each page change so the check below sees
        // their current values.
        final SharedPreferences b1 = getSharedPreferences("bk_a1", Context.MODE_PRIVATE);
        final SharedPreferences b2 = getSharedPreferences("bk_a2", Context.MODE_PRIVATE);
        final SharedPreferences b3 = getSharedPreferences("bk_a3", Context.MODE_PRIVATE);
        final SharedPreferences b4 = getSharedPreferences("bk_a4", Context.MODE_PRIVATE);
        final SharedPreferences b5 = getSharedPreferences("bk_a5", Context.MODE_PRIVATE);
        final SharedPreferences b6 = getSharedPreferences("bk_a6", Context.MODE_PRIVATE);
        final SharedPreferences b7 = getSharedPreferences("bk_a7", Context.MODE_PRIVATE);
        final SharedPreferences b8 = getSharedPreferences("bk_a8", Context.MODE_PRIVATE);
        final SharedPreferences b9 = getSharedPreferences("bk_a9", Context.MODE_PRIVATE);
        final SharedPreferences b10 = getSharedPreferences("bk_a10", Context.MODE_PRIVATE);
        final SharedPreferences b11 = getSharedPreferences("bk_a11", Context.MODE_PRIVATE);
        final SharedPreferences b12 = getSharedPreferences("bk_a12", Context.MODE_PRIVATE);
        final SharedPreferences b13 = getSharedPreferences("bk_a13", Context.MODE_PRIVATE);
        final SharedPreferences b14 = getSharedPreferences("bk_a14", Context.MODE_PRIVATE);
        final SharedPreferences b15 = getSharedPreferences("bk_a15", Context.MODE_PRIVATE);
        final SharedPreferences b16 = getSharedPreferences("bk_a16", Context.MODE_PRIVATE);
        final SharedPreferences b17 = getSharedPreferences("bk_a17", Context.MODE_PRIVATE);

        // Bookmarks are stored one-based, so page index 6 matches a slot holding 7; an empty slot
        // returns 0, which never equals currentPage + 1 for an index of 0 or more.
        if (b1.getInt("bks_a1", 0) == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else {
            // The remaining slots are checked with short-circuit ||, stopping at the first match;
            // any match shows the remove state.
            if (b2.getInt("bks_a2", 0) == currentPage + 1 ||
                    b3.getInt("bks_a3", 0) == currentPage + 1 ||
                    b4.getInt("bks_a4", 0) == currentPage + 1 ||
                    b5.getInt("bks_a5", 0) == currentPage + 1 ||
                    b6.getInt("bks_a6", 0) == currentPage + 1 ||
                    b7.getInt("bks_a7", 0) == currentPage + 1 ||
                    b8.getInt("bks_a8", 0) == currentPage + 1 ||
                    b9.getInt("bks_a9", 0) == currentPage + 1 ||
                    b10.getInt("bks_a10", 0) == currentPage + 1 ||
                    b11.getInt("bks_a11", 0) == currentPage + 1 ||
                    b12.getInt("bks_a12", 0) == currentPage + 1 ||
                    b13.getInt("bks_a13", 0) == currentPage + 1 ||
                    b14.getInt("bks_a14", 0) == currentPage + 1 ||
                    b15.getInt("bks_a15", 0) == currentPage + 1 ||
                    b16.getInt("bks_a16", 0) == currentPage + 1 ||
                    b17.getInt("bks_a17", 0) == currentPage + 1) {

                ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
                ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
                fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
                fab.setLabelText("Remove Bookmark");
                fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
            } else {
                ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);
                ((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
                // With no matching slot the controls return to the add state, so leaving a
                // bookmarked page resets them.
                fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
                fab.setLabelText("Add Bookmark");
                fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
            }
        }
    }


    @Override
    public void onDataReady() {

    }

    /**
     * Runs before any child view gets the event, so the menu setting below is applied on every
     * touch anywhere in the window.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // getAction is not masked, so this matches only the first finger going down; later fingers
        // report ACTION_POINTER_DOWN instead.
        if(action == MotionEvent.ACTION_DOWN){

            com.github.clans.fab.FloatingActionMenu fam = (com.github.clans.fab.FloatingActionMenu) 
findViewById(R.id.menufloating); 
            fam.setClosedOnTouchOutside(true);
}
        // The event is always passed on unchanged, so touch handling by the views is not affected.
        return super.dispatchTouchEvent( ev );
}
    /**
     * super is never called; the activity finishes either at once or after the held ad is
     * dismissed.
     */
    @Override
    public void onBackPressed() {
        // Same flow as the toolbar's back arrow: with an ad held, finishing waits for onAdDismissedFullScreenContent(), and onAdShowedFullScreenContent()
        // clears the field.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mainreadingnight.this.finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                }
            });
        } else
            finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before onResume, so the interstitial request there sees true.
        this.started = true;
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so no interstitial request starts until the next onStart.
        this.started = false;
        super.onStop();
    }
}
