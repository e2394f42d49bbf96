/*
 * Runs a PDF reading screen. It styles the toolbar from intent extras, attaches a separate
 * listener object to each floating action button, bookmark button and auto-scroll button, and
 * loads a banner ad plus, while started, an interstitial. onPageChanged tracks the page shown: it
 * saves the zero-based index under "intkey" in the "sharefile_a" preferences, then updates the
 * page label and the add or remove bookmark controls by comparing the page with those stored in
 * the bk_a1 to bk_a17 files. onResume reads "intkey" back and jumps the PDF view there when it
 * differs from currentPage. Both the toolbar arrow and the back key show a held interstitial and
 * put off finish() until it is dismissed, or finish at once when none is held.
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

import listeners.AutoScroll0ClickListener;
import listeners.AutoScroll1ClickListener;
import listeners.AutoScroll2ClickListener;
import listeners.AutoScroll3ClickListener;
import listeners.AutoScroll4ClickListener;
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

/**
 * Implements the PDF view's page change listener so it can follow the current page, and the
 * load-complete interface, whose onDataReady callback does nothing here. The fields are public, so
 * the classes in the listeners package, which are built with this activity, can reach them across
 * packages.
 */
public class mainreading extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {

    /**
     * Bound in onCreate before any listener or page callback can use it.
     */
    public PDFView pdfView;
    /**
     * Zero-based index of the page last reported by onPageChanged. It stays 0 until the first
     * report, so onResume compares the saved page against 0 on the first pass.
     */
    public int currentPage = 0;
    public int scrollSpeed = 1;
    public int pageCount = 0;
    public int lastPage = 0;
    /**
     * Scratch reference, reassigned to many different buttons in onCreate and onPageChanged. Its
     * value at any moment is just the last button looked up, not a chosen one.
     */
    public com.github.clans.fab.FloatingActionButton currentFab;
    public android.os.Handler delayHandler;
    public android.os.Handler uiHandler;
    /**
     * Holds the "day_ar" preferences after onCreate, but onResume replaces it with "sharefile_a".
     * Code that reads it must allow for either file depending on timing.
     */
    public SharedPreferences prefs;
    /**
     * Editor on "sharefile_a", the same file onResume reads "intkey" from, so page saves and page
     * restores share one store.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Null when no interstitial has loaded or after the loaded one has been shown. The arrow and
     * back handlers branch on this to decide whether to show an ad first.
     */
    public InterstitialAd interstitialAd;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Eighteen bookmark buttons kept as fields, each given its own numbered listener in onCreate.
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
     * Kept as fields because onCreate calls performClick on one of them to restore the saved
     * reading mode.
     */
    public Button pageModeButton;
    public Button scrollModeButton;
    /**
     * True only between onStart and onStop. Both interstitial loads check it, so no load starts
     * while the activity is stopped.
     */
    public boolean isStarted;
    public float savedY;
    public float savedX;

    /**
     * Builds the screen in a fixed order: toolbar styling, orientation buttons, navigation,
     * listeners, ads, then restoring the saved mode and full-screen state. The restore steps must
     * stay last because they click buttons and hide buttons that must already have listeners.
     */
    @Override
    @SuppressLint({"NewApi", "MissingPermission"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayout);
        pdfView = findViewById(R.id.pdfView);
        // Opened first so prefsEditor is ready before the PDF view can report any page change.
        prefsEditor = getSharedPreferences("sharefile_a", MODE_PRIVATE).edit();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        String passedIntentExtra = "";
        Intent backIntent = getIntent();
        try {
            // When "day_ar" holds "savefor_day_ar", the fallback title is app_name_ar and a bold
            // title style is applied. Otherwise the fallback is app_name and the style is left
            // alone. A "toolbar_title" extra overrides the fallback in both cases.
            prefs = getSharedPreferences("day_ar", Context.MODE_PRIVATE);
            if (prefs.contains("savefor_day_ar")) {
                if (backIntent.getExtras() != null && backIntent.getExtras().containsKey("toolbar_title")) {
                    passedIntentExtra = backIntent.getExtras().getString("toolbar_title");
                } else {
                    passedIntentExtra = getString(R.string.app_name_ar);
                }
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(passedIntentExtra);
                ((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                if (backIntent.getExtras() != null && backIntent.getExtras().containsKey("toolbar_title")) {
                    passedIntentExtra = backIntent.getExtras().getString("toolbar_title");
                } else {
                    passedIntentExtra = getString(R.string.app_name);
                }
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(passedIntentExtra);
            }
            String passedColorStringHex = "";
            if (backIntent.getExtras() != null && backIntent.getExtras().containsKey("toolbar_title_color")) {
                passedColorStringHex = backIntent.getExtras().getString("toolbar_title_color");
            } else {
                // The fallback is built as a hex string so both branches go through
                // Color.parseColor. Opaque white, 0xFFFFFFFF, becomes "#ffffffff", an eight-digit
                // ARGB form that parseColor accepts.
                passedColorStringHex = "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white));
            }
            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(passedColorStringHex));
            passedColorStringHex = "";
            if (backIntent.getExtras() != null && backIntent.getExtras().containsKey("toolbar_bg_color")) {
                passedColorStringHex = backIntent.getExtras().getString("toolbar_bg_color");
            } else {
                // Same conversion for the background. An opaque theme color always gives eight hex
                // digits because its alpha byte is FF.
                passedColorStringHex = "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.colorPrimary));
            }
            (findViewById(R.id.toolbar)).setBackgroundColor(Color.parseColor(passedColorStringHex));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Replaces any existing VM policy with one built with no detections set.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        WindowManager screenData = (WindowManager) getSystemService(WINDOW_SERVICE);
        int rotation = screenData.getDefaultDisplay().getRotation();
        // Shows only the button for the orientation the screen is not in: at rotation 0 or 180 the
        // landscape button is shown and the portrait one hidden, and at 90 or 270 the reverse.
        // Other values leave both as the layout set them.
        if (rotation == Surface.ROTATION_0 || Surface.ROTATION_180 == rotation) {
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.portrait);
            currentFab.setVisibility(View.GONE);
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.landscape);
            currentFab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.portrait);
            currentFab.setVisibility(View.VISIBLE);
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.landscape);
            currentFab.setVisibility(View.GONE);
        }
        Toolbar toolbarReference = ((Toolbar) findViewById(R.id.toolbar));
        Drawable iconToAdd = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        toolbarReference.setNavigationIcon(iconToAdd);
        // Shows the loaded interstitial before leaving, if there is one
        toolbarReference.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewItem) {
                if (interstitialAd != null) {
                    interstitialAd.show(mainreading.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                            // Dropping the reference once shown means a later tap takes the
                            // finish() branch instead of showing the same ad again.
                            interstitialAd = null;
                        }
                    });
                } else {
                    mainreading.this.finish();
                }
            }
        });
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.gotonightmode);
        currentFab.setOnClickListener(new NightModeClickListener(this, this));
        // The five auto-scroll buttons are kept as locals because the auto-scroll card listener
        // below also needs them.
        Button autoScrollButton0 = (Button) findViewById(R.id.autoscroll0);
        autoScrollButton0.setOnClickListener(new AutoScroll0ClickListener(this));
        Button autoScrollButton1 = (Button) findViewById(R.id.autoscroll1);
        autoScrollButton1.setOnClickListener(new AutoScroll1ClickListener(this));
        Button autoScrollButton2 = (Button) findViewById(R.id.autoscroll2);
        autoScrollButton2.setOnClickListener(new AutoScroll2ClickListener(this));
        Button autoScrollButton3 = (Button) findViewById(R.id.autoscroll3);
        autoScrollButton3.setOnClickListener(new AutoScroll3ClickListener(this));
        Button autoScrollButton4 = (Button) findViewById(R.id.autoscroll4);
        autoScrollButton4.setOnClickListener(new AutoScroll4ClickListener(this));
        SharedPreferences bookMark0 = getSharedPreferences("bk_a1", Context.MODE_PRIVATE);
        SharedPreferences bookMark1 = getSharedPreferences("bk_a2", Context.MODE_PRIVATE);
        SharedPreferences bookMark2 = getSharedPreferences("bk_a3", Context.MODE_PRIVATE);
        SharedPreferences bookMark3 = getSharedPreferences("bk_a4", Context.MODE_PRIVATE);
        SharedPreferences bookMark4 = getSharedPreferences("bk_a5", Context.MODE_PRIVATE);
        SharedPreferences bookMark5 = getSharedPreferences("bk_a6", Context.MODE_PRIVATE);
        SharedPreferences bookMark6 = getSharedPreferences("bk_a7", Context.MODE_PRIVATE);
        SharedPreferences bookMark7 = getSharedPreferences("bk_a8", Context.MODE_PRIVATE);
        SharedPreferences bookMark8 = getSharedPreferences("bk_a9", Context.MODE_PRIVATE);
        SharedPreferences bookMark9 = getSharedPreferences("bk_a10", Context.MODE_PRIVATE);
        SharedPreferences bookMark10 = getSharedPreferences("bk_a11", Context.MODE_PRIVATE);
        SharedPreferences bookMark11 = getSharedPreferences("bk_a12", Context.MODE_PRIVATE);
        SharedPreferences bookMark12 = getSharedPreferences("bk_a13", Context.MODE_PRIVATE);
        SharedPreferences bookMark13 = getSharedPreferences("bk_a14", Context.MODE_PRIVATE);
        SharedPreferences bookMark14 = getSharedPreferences("bk_a15", Context.MODE_PRIVATE);
        SharedPreferences bookMark15 = getSharedPreferences("bk_a16", Context.MODE_PRIVATE);
        SharedPreferences bookMark16 = getSharedPreferences("bk_a17", Context.MODE_PRIVATE);
        CardView bkCardView = findViewById(R.id.toolbartn);
        // The bookmark files are bk_a1 to bk_a17, and each one holds the key bks_aN with the same
        // N. onPageChanged() reads the same file and key pairs, so a rename must be made in both places.
        bkCardView.setOnClickListener(new BookmarksCardClickListener(this, bookMark0, bookMark1, bookMark2, bookMark3, bookMark4, bookMark5, bookMark6, bookMark7, bookMark8, bookMark9, bookMark10, bookMark11, bookMark12, bookMark13, bookMark14, bookMark15, bookMark16));
        // The card listener receives the five auto-scroll buttons created above, so those lookups
        // must stay ahead of this line.
        CardView asBkCardView = findViewById(R.id.toolbartnautoscroll);
        asBkCardView.setOnClickListener(new AutoScrollCardClickListener(this, autoScrollButton0, autoScrollButton1, autoScrollButton2, autoScrollButton3, autoScrollButton4));
        // findViewById is generic here, so the result is assigned to Button without a cast.
        bookmarkButton1 = (findViewById(R.id.bka1));
        bookmarkButton1.setOnClickListener(new Bookmark1ClickListener(this));
        bookmarkButton2 = (findViewById(R.id.bka2));
        bookmarkButton2.setOnClickListener(new Bookmark2ClickListener(this));
        bookmarkButton3 = (findViewById(R.id.bka3));
        bookmarkButton3.setOnClickListener(new Bookmark3ClickListener(this));
        bookmarkButton4 = (findViewById(R.id.bka4));
        bookmarkButton4.setOnClickListener(new Bookmark4ClickListener(this));
        bookmarkButton5 = (findViewById(R.id.bka5));
        bookmarkButton5.setOnClickListener(new Bookmark5ClickListener(this));
        bookmarkButton6 = (findViewById(R.id.bka6));
        bookmarkButton6.setOnClickListener(new Bookmark6ClickListener(this));
        bookmarkButton7 = (findViewById(R.id.bka7));
        bookmarkButton7.setOnClickListener(new Bookmark7ClickListener(this));
        bookmarkButton8 = (findViewById(R.id.bka8));
        bookmarkButton8.setOnClickListener(new Bookmark8ClickListener(this));
        bookmarkButton9 = (findViewById(R.id.bka9));
        bookmarkButton9.setOnClickListener(new Bookmark9ClickListener(this));
        bookmarkButton10 = (findViewById(R.id.bka10));
        bookmarkButton10.setOnClickListener(new Bookmark10ClickListener(this));
        bookmarkButton11 = (findViewById(R.id.bka11));
        bookmarkButton11.setOnClickListener(new Bookmark11ClickListener(this));
        bookmarkButton12 = (findViewById(R.id.bka12));
        bookmarkButton12.setOnClickListener(new Bookmark12ClickListener(this));
        bookmarkButton13 = (findViewById(R.id.bka13));
        bookmarkButton13.setOnClickListener(new Bookmark13ClickListener(this));
        bookmarkButton14 = (findViewById(R.id.bka14));
        bookmarkButton14.setOnClickListener(new Bookmark14ClickListener(this));
        bookmarkButton15 = (findViewById(R.id.bka15));
        bookmarkButton15.setOnClickListener(new Bookmark15ClickListener(this));
        bookmarkButton16 = (findViewById(R.id.bka16));
        bookmarkButton16.setOnClickListener(new Bookmark16ClickListener(this));
        bookmarkButton17 = (findViewById(R.id.bka17));
        bookmarkButton17.setOnClickListener(new Bookmark17ClickListener(this));
        bookmarkButton18 = (findViewById(R.id.bka18));
        bookmarkButton18.setOnClickListener(new Bookmark18ClickListener(this));
        // From here on, currentFab is reused for each button lookup; only the listener attached to
        // each button matters.
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.screenalive);
        currentFab.setOnClickListener(new ScreenAliveClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.fullscreen);
        currentFab.setOnClickListener(new FullScreenClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.normalscreen);
        currentFab.setOnClickListener(new NormalScreenClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.gohome);
        currentFab.setOnClickListener(new GoHomeClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.gotobookmarks);
        // The go-to-bookmarks listener receives the auto-scroll card, while the add-bookmark
        // listener below receives the bookmarks card. Each card has its own listener set above.
        currentFab.setOnClickListener(new GoToBookmarksClickListener(this, this, asBkCardView));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.landscape);
        currentFab.setOnClickListener(new LandscapeClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.portrait);
        currentFab.setOnClickListener(new PortraitClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.zoominout);
        currentFab.setOnClickListener(new ZoomInOutClickListener(this));
        ((com.github.clans.fab.FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));
        pageModeButton = findViewById(R.id.pm);
        pageModeButton.setOnClickListener(new PaginatedModeClickListener(this));
        currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.addbookmarkfab);
        // Gets the same bookmarks card that opens the bookmark list, so adding and listing share
        // one view.
        currentFab.setOnClickListener(new AddBookmarkClickListener(this, bkCardView));
        ((com.github.clans.fab.FloatingActionButton) findViewById(R.id.gotopage)).setOnClickListener(new GoToPageClickListener(this, this));
        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));
        scrollModeButton = findViewById(R.id.sm);
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(this));
        // The banner loads on every create, whatever isStarted is.
        AdView mAdView = findViewById(R.id.bannerad);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());
        // isStarted is only set in onStart, which runs after onCreate, so on a new instance this
        // branch is reached with the flag still false.
        if (isStarted) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest2, new InterstitialLoadCallback(this));
        }
        // The presence of "paginatedputstring_a", not its value, chooses the mode. performClick
        // runs the listener at once, and the button for the mode already in effect is then hidden,
        // leaving only the switch to the other mode.
        if (getSharedPreferences("paginatedstring_a", Context.MODE_PRIVATE).contains("paginatedputstring_a")) {
            pageModeButton.performClick();
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.paginatedview);
            currentFab.setVisibility(View.GONE);
        } else {
            scrollModeButton.performClick();
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.scrollingview);
            currentFab.setVisibility(View.GONE);
        }
        // The presence of "orientationstring_a" restores full-screen reading. It closes the menu,
        // hides the toolbar and the LinearLayout, sets FLAG_FULLSCREEN and swaps the menu icon.
        // Without the key, only the normal-screen button is hidden, so at most one of the two
        // screen buttons stays visible.
        if (getSharedPreferences("orientation_a", Context.MODE_PRIVATE).contains("orientationstring_a")) {
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.fullscreen);
            currentFab.setVisibility(View.GONE);
            (findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
        } else {
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.normalscreen);
            currentFab.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after onStart, so isStarted is already true for the interstitial load below.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Jumps back to the page stored under "intkey" when it differs from the current one
        prefs = getSharedPreferences("sharefile_a", Context.MODE_PRIVATE);
        // Neither value is shifted here: "intkey" holds the same zero-based index that
        // onPageChanged stores in currentPage.
        if (prefs.getInt("intkey", 0) == currentPage) {
            // Already on the saved page: nothing to jump to.
        } else {
            // Both branches jump and show a toast in the same way, so the reading mode does not
            // change the result.
            if ((getSharedPreferences("paginatedstring_a", Context.MODE_PRIVATE)).contains("paginatedputstring_a")) {
                // With 9 stored, jumpTo gets 9 and the toast reads "Navigated to Page # 10",
                // because the message adds 1 for display.
                String goToPageString = String.valueOf(prefs.getInt("intkey", 0) - 0);
                pdfView.jumpTo(Integer.parseInt(goToPageString));
                goToPageString = String.valueOf(prefs.getInt("intkey", 0) + 1);
                Toast.makeText((getApplicationContext()), "Navigated to Page # " + goToPageString, Toast.LENGTH_LONG).show();
            } else {
                String goToPageString = String.valueOf(prefs.getInt("intkey", 0) - 0);
                pdfView.jumpTo(Integer.parseInt(goToPageString));
                goToPageString = String.valueOf(prefs.getInt("intkey", 0) + 1);
                Toast.makeText((getApplicationContext()), "Navigated to Page # " + goToPageString, Toast.LENGTH_LONG).show();
            }
        }
        // Each resume while started requests a new interstitial and replaces interstitialAd once
        // it loads.
        if (isStarted) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest2, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd loadedAd) {
                    InterstitialAd interstitialAd = loadedAd;
                    mainreading.this.interstitialAd = interstitialAd;
                    // Inside this anonymous class, this is the InterstitialAdLoadCallback instance and not the
                    // activity, so InterstitialContentCallback receives the load callback.
                    interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                }
            });
        }
    }

    /**
     * page is zero-based: for page 4 of 20, the label reads "Page # 5 / 20", "intkey" becomes 4,
     * and a bookmark that stores 5 counts as this page.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        Button goToPage = (findViewById(R.id.titlebutton));
        goToPage.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        // commit() writes synchronously on every page change, so the saved page is on disk before
        // the callback returns.
        prefsEditor.putInt("intkey", currentPage);
        prefsEditor.commit();
        // Each bk_aN file is looked up again on each call, so a bookmark changed elsewhere is seen
        // on the next page change.
        SharedPreferences bookMark0 = getSharedPreferences("bk_a1", Context.MODE_PRIVATE);
        SharedPreferences bookMark1 = getSharedPreferences("bk_a2", Context.MODE_PRIVATE);
        SharedPreferences bookMark2 = getSharedPreferences("bk_a3", Context.MODE_PRIVATE);
        SharedPreferences bookMark3 = getSharedPreferences("bk_a4", Context.MODE_PRIVATE);
        SharedPreferences bookMark4 = getSharedPreferences("bk_a5", Context.MODE_PRIVATE);
        SharedPreferences bookMark5 = getSharedPreferences("bk_a6", Context.MODE_PRIVATE);
        SharedPreferences bookMark6 = getSharedPreferences("bk_a7", Context.MODE_PRIVATE);
        SharedPreferences bookMark7 = getSharedPreferences("bk_a8", Context.MODE_PRIVATE);
        SharedPreferences bookMark8 = getSharedPreferences("bk_a9", Context.MODE_PRIVATE);
        SharedPreferences bookMark9 = getSharedPreferences("bk_a10", Context.MODE_PRIVATE);
        SharedPreferences bookMark10 = getSharedPreferences("bk_a11", Context.MODE_PRIVATE);
        SharedPreferences bookMark11 = getSharedPreferences("bk_a12", Context.MODE_PRIVATE);
        SharedPreferences bookMark12 = getSharedPreferences("bk_a13", Context.MODE_PRIVATE);
        SharedPreferences bookMark13 = getSharedPreferences("bk_a14", Context.MODE_PRIVATE);
        SharedPreferences bookMark14 = getSharedPreferences("bk_a15", Context.MODE_PRIVATE);
        SharedPreferences bookMark15 = getSharedPreferences("bk_a16", Context.MODE_PRIVATE);
        SharedPreferences bookMark16 = getSharedPreferences("bk_a17", Context.MODE_PRIVATE);
        // Bookmarks store one-based pages, and a missing key reads as 0. Because currentPage + 1
        // is at least 1 for any page reported from 0 up, an empty slot never matches.
        if (bookMark0.getInt("bks_a1", 0) == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.addbookmarkfab);
            currentFab.setLabelText("Remove Bookmark");
            currentFab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else if (bookMark1.getInt("bks_a2", 0) != currentPage + 1
                && bookMark2.getInt("bks_a3", 0) != currentPage + 1
                && bookMark3.getInt("bks_a4", 0) != currentPage + 1
                && bookMark4.getInt("bks_a5", 0) != currentPage + 1
                && bookMark5.getInt("bks_a6", 0) != currentPage + 1
                && bookMark6.getInt("bks_a7", 0) != currentPage + 1
                && bookMark7.getInt("bks_a8", 0) != currentPage + 1
                && bookMark8.getInt("bks_a9", 0) != currentPage + 1
                && bookMark9.getInt("bks_a10", 0) != currentPage + 1
                && bookMark10.getInt("bks_a11", 0) != currentPage + 1
                && bookMark11.getInt("bks_a12", 0) != currentPage + 1
                && bookMark12.getInt("bks_a13", 0) != currentPage + 1
                && bookMark13.getInt("bks_a14", 0) != currentPage + 1
                && bookMark14.getInt("bks_a15", 0) != currentPage + 1
                && bookMark15.getInt("bks_a16", 0) != currentPage + 1
                && bookMark16.getInt("bks_a17", 0) != currentPage + 1
                ) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);
            ((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
            // This branch changes the label and image but not the button background, so a
            // background set by the first branch stays in place.
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.addbookmarkfab);
            currentFab.setLabelText("Add Bookmark");
            currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
        } else {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            // Reached when one of slots 2 to 17 matches. Unlike a slot 1 match, it leaves the
            // button background unchanged.
            currentFab = (com.github.clans.fab.FloatingActionButton) findViewById(R.id.addbookmarkfab);
            currentFab.setLabelText("Remove Bookmark");
            currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
    }

    @Override
    public void onDataReady() {
    }

    /**
     * Each touch-down sets the menu to close on an outside touch again before the event is
     * dispatched normally. The return value is always the superclass result, so no event is
     * consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        // This follows the same rule as the toolbar arrow. With an ad present, finish() is left to
        // onAdDismissedFullScreenContent(). Once onAdShowedFullScreenContent() has nulled interstitialAd, back closes the activity immediately.
        if (interstitialAd != null) {
            interstitialAd.show(mainreading.this);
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
            mainreading.this.finish();
        }
    }

    /**
     * Set after super.onStart(), ahead of the onResume that follows, so the load there is allowed.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    /**
     * Cleared before super.onStop(), so no new interstitial load is started while the activity is
     * stopped.
     */
    @Override
    public void onStop() {
        isStarted = false;
        super.onStop();
    }
}
