/*
 * Shows a downloaded book in a PDFView and manages the controls around it. onCreate sets up the
 * toolbar, status bar and orientation buttons, attaches a listener object to each floating button,
 * auto-scroll button and bookmark button, applies the saved reading mode and full-screen choice,
 * and closes the screen when the book file is missing. onPageChanged saves the current page index
 * to "sharefile_e" and updates the bookmark indicator by checking the seventeen "bk_eN" stores.
 * onResume reads that saved index back and jumps to it. An interstitial ad is loaded only while
 * the started flag set in onStart is true, and leaving through the toolbar arrow or back waits for
 * that ad to be dismissed.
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

/**
 * Reading screen for a downloaded book. It implements OnPageChangeListener and OnLoadCompleteListener, whose callbacks are
 * onPageChanged(int, int) and onDataReady() below.
 */
public class mainreadingdownloade extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {
    public Handler handler1;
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
     * Both mode buttons are clicked from code at the end of onCreate to apply the saved reading
     * mode. Their listeners, not this class, carry out the switch.
     */
    public Button scrollingModeButton;
    public Button paginatedModeButton;
    public Handler scrollHandler;
    public float touchStartX;
    public float touchStartY;
    /**
     * Reassigned to several files as the activity runs: "day_ar" while the toolbar is built,
     * "savenovel_e" when the book file is missing, and "sharefile_e" from onResume on.
     */
    public SharedPreferences preferences1;
    /**
     * Editor on "sharefile_e". It is created once in onCreate and reused by every onPageChanged
     * call, so it must exist before the PDFView reports its first page.
     */
    public SharedPreferences.Editor preferencesEditortotpages;
    /**
     * Scratch reference that is pointed at whichever floating button is being set up. After
     * onPageChanged runs it holds the add-bookmark button.
     */
    public FloatingActionButton fab;
    public PDFView pdfView;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Non-null only from a successful load in onResume until the ad reports that it has been
     * shown. The toolbar arrow and onBackPressed decide from it whether to show an ad or finish at
     * once.
     */
    public InterstitialAd interstitialAd;
    /**
     * True between onStart and onStop. It gates interstitial loading, so an ad is requested only
     * while the activity is visible.
     */
    public boolean started;
    /**
     * Zero-based index of the page last reported to onPageChanged(). It is saved under "intkey" and compared
     * with bookmark slots after adding 1.
     */
    public int currentPage = 0;
    /**
     * Same object as this. It is passed to listeners that take the activity as a separate
     * argument.
     */
    public final mainreadingdownloade activity = this;
    public int zoomLevel = 1;
    public int scrollPosition = 0;
    public int selectedIndex = 0;

    /**
     * Builds the whole screen in one pass. Each control gets a listener object that holds this
     * activity. The saved mode, the missing-file check and the full-screen choice run last,
     * because they act on views that are already wired.
     */
    @Override
    @SuppressLint({"NewApi", "MissingPermission"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloade);
        pdfView = findViewById(R.id.pdfView);
        // Points at "sharefile_e", the same file onResume reads "intkey" from, so the page written
        // here is the page restored there.
        preferencesEditortotpages = getSharedPreferences("sharefile_e", MODE_PRIVATE).edit();


        Window window = this.getWindow();

        // draw the status bar background instead of a translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Setting the status bar color only takes effect when the translucent-status flag is
        // cleared and the window draws its own system bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(R.color.peer));

        Intent titleIntent = getIntent();
        //Toolbar
        try {
            // The presence of "savefor_day_ar" chooses both the default title string and the bold
            // title style. A "toolbar_title" extra in the launching intent overrides the default
            // title in either case.
            preferences1 = getSharedPreferences("day_ar", Context.MODE_PRIVATE);
            if (preferences1.contains("savefor_day_ar")) {
                if (titleIntent.getExtras() == null || !titleIntent.getExtras().containsKey("toolbar_title")) {
                    ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitle(getString(R.string.name_e));
                } else {
                    ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitle(titleIntent.getExtras().getString("toolbar_title"));
                }

                ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                if (titleIntent.getExtras() == null || !titleIntent.getExtras().containsKey("toolbar_title")) {
                    ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitle(getString(R.string.nameeng_e));
                } else {

                    ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitle(titleIntent.getExtras().getString("toolbar_title"));
                }
            }

            // The default color is built as a hex string of the resource color. For an opaque
            // white, toHexString gives "ffffffff", and Color.parseColor reads "#ffffffff" back as
            // ARGB.
            if (titleIntent.getExtras() == null || !titleIntent.getExtras().containsKey("toolbar_title_color")) {
                ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            } else {
                ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(titleIntent.getExtras().getString("toolbar_title_color")));
            }

            // A "toolbar_bg_color" extra must be a string that Color.parseColor accepts, such as
            // "#RRGGBB".
            if (titleIntent.getExtras() == null || !titleIntent.getExtras().containsKey("toolbar_bg_color")) {
                findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.peer))));
            } else {
                findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(titleIntent.getExtras().getString("toolbar_bg_color")));
            }
        } catch (Exception e) {
            // Any failure here, for example Color.parseColor throwing on a malformed color extra,
            // skips the rest of the try block. The toolbar then keeps whatever was already
            // applied, and the screen setup continues.
            e.printStackTrace();
        }


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no detections set, so it replaces any VM policy active
        // before it.
        StrictMode.setVmPolicy(builder.build());

        WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The button shown is the one that switches away from the current rotation. At 0 or 180
        // degrees the landscape button is visible, and at 90 or 270 degrees the portrait button is
        // visible.
        int displayRotation = mWinMgr.getDefaultDisplay().getRotation();
        if (displayRotation == Surface.ROTATION_0 || Surface.ROTATION_180 == displayRotation) {
            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.GONE);
            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == displayRotation || Surface.ROTATION_270 == displayRotation) {
            fab = (FloatingActionButton) findViewById(R.id.portrait);
            fab.setVisibility(View.VISIBLE);
            fab = (FloatingActionButton) findViewById(R.id.landscape);
            fab.setVisibility(View.GONE);
        }


        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(ContextCompat.getDrawable(mainreadingdownloade.this, R.drawable.ic_arrow_back));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an interstitial held, the activity closes only when the callback's onAdDismissedFullScreenContent()
                // runs, and onAdShowedFullScreenContent() drops the reference. Without one, it finishes at once.
                // onBackPressed repeats this exact flow, so keep the two in step.
                if (interstitialAd != null) {
                    interstitialAd.show(mainreadingdownloade.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mainreadingdownloade.this.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }
                    });
                } else {
                    finish();
                }
            }
        });


        fab = (FloatingActionButton) findViewById(R.id.gotonightmode);

        // The listener receives the activity twice, as the activity field and as this. Both refer
        // to the same object.
        fab.setOnClickListener(new NightModeClickListener(activity, this));


        // These five buttons are given their own listeners here and are also passed to the
        // auto-scroll card listener below.
        Button autosc0 = (Button) findViewById(R.id.autoscroll0);
        autosc0.setOnClickListener(new AutoScroll0ClickListener(activity));
        Button autosc1 = (Button) findViewById(R.id.autoscroll1);
        autosc1.setOnClickListener(new AutoScroll1ClickListener(activity));
        Button autosc2 = (Button) findViewById(R.id.autoscroll2);
        autosc2.setOnClickListener(new AutoScroll2ClickListener(activity));
        Button autosc3 = (Button) findViewById(R.id.autoscroll3);
        autosc3.setOnClickListener(new AutoScroll3ClickListener(activity));
        Button autosc4 = (Button) findViewById(R.id.autoscroll4);
        autosc4.setOnClickListener(new AutoScroll4ClickListener(activity));


//                  this is for bookmarks
        SharedPreferences preferences = getSharedPreferences("bk_e1", MODE_PRIVATE);
        SharedPreferences preferences2 = getSharedPreferences("bk_e2", MODE_PRIVATE);
        SharedPreferences preferences3 = getSharedPreferences("bk_e3", MODE_PRIVATE);
        SharedPreferences preferences4 = getSharedPreferences("bk_e4", MODE_PRIVATE);
        SharedPreferences preferences5 = getSharedPreferences("bk_e5", MODE_PRIVATE);
        SharedPreferences preferences6 = getSharedPreferences("bk_e6", MODE_PRIVATE);
        SharedPreferences preferences7 = getSharedPreferences("bk_e7", MODE_PRIVATE);
        SharedPreferences preferences8 = getSharedPreferences("bk_e8", MODE_PRIVATE);
        SharedPreferences preferences9 = getSharedPreferences("bk_e9", MODE_PRIVATE);

        SharedPreferences preferences10 = getSharedPreferences("bk_e10", MODE_PRIVATE);
        SharedPreferences preferences11 = getSharedPreferences("bk_e11", MODE_PRIVATE);
        SharedPreferences preferences12 = getSharedPreferences("bk_e12", MODE_PRIVATE);
        SharedPreferences preferences13 = getSharedPreferences("bk_e13", MODE_PRIVATE);

        SharedPreferences preferences14 = getSharedPreferences("bk_e14", MODE_PRIVATE);
        SharedPreferences preferences15 = getSharedPreferences("bk_e15", MODE_PRIVATE);
        SharedPreferences preferences16 = getSharedPreferences("bk_e16", MODE_PRIVATE);
        SharedPreferences preferences17 = getSharedPreferences("bk_e17", MODE_PRIVATE);

        // The listener receives the stores bk_e1 through bk_e17 in slot order. Keep that order
        // matched with the "bks_eN" keys read in onPageChanged().
        CardView.OnClickListener l = new BookmarksCardClickListener(this, preferences, preferences2, preferences3, preferences4, preferences5, preferences6, preferences7, preferences8, preferences9, preferences10, preferences11, preferences12, preferences13, preferences14, preferences15, preferences16, preferences17);

        // A tap on this card goes to BookmarksCardClickListener, which holds all seventeen stores.
        // The same card is also passed to AddBookmarkClickListener further down.
        CardView cardview = (androidx.cardview.widget.CardView) findViewById(R.id.toolbartn);
        cardview.setOnClickListener(l);

        /*autoscroll*/

        CardView.OnClickListener autol = new AutoScrollCardClickListener(this, autosc0, autosc1, autosc2, autosc3, autosc4);

        // This card is also handed to GoToBookmarksClickListener, so that listener can act on the
        // auto-scroll card.
        CardView autoscroll = (androidx.cardview.widget.CardView) findViewById(R.id.toolbartnautoscroll);
        autoscroll.setOnClickListener(autol);

        /*auto scroll end*/

        bookmarkButton1 = (Button) findViewById(R.id.bka1);
        // Each of the eighteen bookmark buttons bka1 to bka18 gets its own numbered listener
        // holding this activity. The buttons are kept in public fields, where any code holding the
        // activity can reach them.
        bookmarkButton1.setOnClickListener(new Bookmark1ClickListener(this));
        bookmarkButton2 = (Button) findViewById(R.id.bka2);
        bookmarkButton2.setOnClickListener(new Bookmark2ClickListener(this));
        bookmarkButton3 = (Button) findViewById(R.id.bka3);
        bookmarkButton3.setOnClickListener(new Bookmark3ClickListener(this));
        bookmarkButton4 = (Button) findViewById(R.id.bka4);
        bookmarkButton4.setOnClickListener(new Bookmark4ClickListener(this));
        bookmarkButton5 = (Button) findViewById(R.id.bka5);
        bookmarkButton5.setOnClickListener(new Bookmark5ClickListener(this));
        bookmarkButton6 = (Button) findViewById(R.id.bka6);
        bookmarkButton6.setOnClickListener(new Bookmark6ClickListener(this));
        bookmarkButton7 = (Button) findViewById(R.id.bka7);
        bookmarkButton7.setOnClickListener(new Bookmark7ClickListener(this));
        bookmarkButton8 = (Button) findViewById(R.id.bka8);
        bookmarkButton8.setOnClickListener(new Bookmark8ClickListener(this));
        bookmarkButton9 = (Button) findViewById(R.id.bka9);
        bookmarkButton9.setOnClickListener(new Bookmark9ClickListener(this));
        bookmarkButton10 = (Button) findViewById(R.id.bka10);
        bookmarkButton10.setOnClickListener(new Bookmark10ClickListener(this));
        bookmarkButton11 = (Button) findViewById(R.id.bka11);
        bookmarkButton11.setOnClickListener(new Bookmark11ClickListener(this));
        bookmarkButton12 = (Button) findViewById(R.id.bka12);
        bookmarkButton12.setOnClickListener(new Bookmark12ClickListener(this));
        bookmarkButton13 = (Button) findViewById(R.id.bka13);
        bookmarkButton13.setOnClickListener(new Bookmark13ClickListener(this));
        bookmarkButton14 = (Button) findViewById(R.id.bka14);
        bookmarkButton14.setOnClickListener(new Bookmark14ClickListener(this));
        bookmarkButton15 = (Button) findViewById(R.id.bka15);
        bookmarkButton15.setOnClickListener(new Bookmark15ClickListener(this));
        bookmarkButton16 = (Button) findViewById(R.id.bka16);
        bookmarkButton16.setOnClickListener(new Bookmark16ClickListener(this));
        bookmarkButton17 = (Button) findViewById(R.id.bka17);
        bookmarkButton17.setOnClickListener(new Bookmark17ClickListener(this));
        bookmarkButton18 = (Button) findViewById(R.id.bka18);
        bookmarkButton18.setOnClickListener(new Bookmark18ClickListener(this));

        CardView.OnClickListener l2 = new ScreenAliveClickListener(this);

        fab = (FloatingActionButton) findViewById(R.id.screenalive);
        fab.setOnClickListener(l2);

        fab = (FloatingActionButton) findViewById(R.id.fullscreen);
        View.OnClickListener fulls = new FullScreenClickListener(this);
        fab.setOnClickListener(fulls);

        fab = (FloatingActionButton) findViewById(R.id.normalscreen);
        fab.setOnClickListener(new NormalScreenClickListener(this));

        fab = (FloatingActionButton) findViewById(R.id.gohome);
        fab.setOnClickListener(new GoHomeClickListener(this));

        fab = (FloatingActionButton) findViewById(R.id.gotobookmarks);
        fab.setOnClickListener(new GoToBookmarksClickListener(this, activity, autoscroll));

        fab = (FloatingActionButton) findViewById(R.id.landscape);
        fab.setOnClickListener(new LandscapeClickListener(this));

        fab = (FloatingActionButton) findViewById(R.id.portrait);
        fab.setOnClickListener(new PortraitClickListener(this));

        fab = findViewById(R.id.zoominout);
        fab.setOnClickListener(new ZoomInOutClickListener(this));


        ((FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));
        paginatedModeButton = findViewById(R.id.pm);
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(this));

        fab = findViewById(R.id.addbookmarkfab);
        // The listener receives the bookmarks card found above, not a new lookup.
        fab.setOnClickListener(new AddBookmarkClickListener(this, cardview));


        FloatingActionButton fab2 = findViewById(R.id.gotopage);
        // The listener gets the activity as both a context and an activity, plus the go-to-page
        // button it is attached to.
        fab2.setOnClickListener(new GoToPageClickListener(this, this, fab2));

        fab = findViewById(R.id.delete);
        fab.setOnClickListener(new DeleteClickListener(this));

        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));
        scrollingModeButton = (Button) findViewById(R.id.sm);
        scrollingModeButton.setOnClickListener(new ScrollModeClickListener(this));

        AdView mAdView = (AdView) findViewById(R.id.bannerad);
        AdRequest.Builder requestbuilder = new AdRequest.Builder();
        requestbuilder.setRequestAgent("android_studio:ad_template");
        // A banner is requested on every onCreate, independent of the started flag.
        mAdView.loadAd(requestbuilder.build());


        // The interstitial is requested here only when started is already true. onResume makes its
        // own request under the same condition.
        if (started) {
            AdRequest.Builder requestbuilder2 = new AdRequest.Builder();
            AdRequest adRequest2 = requestbuilder2.build();

            InterstitialAd.load(this, getString(R.string.interstitial), adRequest2, new InterstitialLoadCallback(this));
        }
        // The presence of "paginatedputstring_e" selects paginated mode, and its absence selects
        // scrolling mode. After the programmatic click, the floating button for the mode just
        // applied is hidden, so only the button for switching to the other mode stays visible.
        if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
            paginatedModeButton.performClick();
            fab = findViewById(R.id.paginatedview);
            fab.setVisibility(View.GONE);
        } else {
            scrollingModeButton.performClick();
            fab = findViewById(R.id.scrollingview);
            fab.setVisibility(View.GONE);
        }

        //delete book
        {
            // Builds the path of the downloaded book under the app's external ".dll" directory
            // from a leading dot, the dlnk_e string resource and fixed fragments. The path built
            // in the next branch must match this one character for character.
            String file = getString(R.string.dlnk_e);

            String filename = "";
            filename = activity.getExternalFilesDir(".dll") + "/" + ".";
            filename += file + "A" + "bh" + "52";
            filename += "3c" + "b" + "14" + "7A";

            File myfilec = new File(filename);
            // A missing file leads to a toast, a call to finish(), and removal of "savefornovel_e"
            // from "savenovel_e". The page index in "sharefile_e" and the bk_e stores are left
            // untouched, which is what the toast tells the user.
            if (myfilec.exists() == false) {
                File myfile = new File(getExternalFilesDir(".dll") + "/" + "." + file + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A");
                myfile.delete();
                Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\n" + "Last reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
                // finish() only schedules the activity to close. The lines after it and the rest
                // of onCreate still run.
                finish();
                preferences1 = getSharedPreferences("savenovel_e", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences1.edit();
                editor.remove("savefornovel_e");
                editor.apply();
                editor.apply();
            }
        }

        // The presence of "orientationstring_e" restores full-screen mode. The floating menu is
        // closed, the toolbar and the layout container are hidden, and the window gets
        // FLAG_FULLSCREEN.
        SharedPreferences orientationPreferences = getSharedPreferences("orientation_e", Context.MODE_PRIVATE);

        if ((orientationPreferences.contains("orientationstring_e"))) {
            FloatingActionMenu fab2Menu = (FloatingActionMenu) findViewById(R.id.menufloating);
            fab2Menu.close(true);
            fab = (FloatingActionButton) findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // In full-screen mode the menu icon switches to the small selector drawable, and the
            // full-screen button is hidden so only normal-screen can be chosen.
            fab2Menu.getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));

        } else {
            // Outside full-screen mode, only the full-screen button stays available.
            fab = (FloatingActionButton) findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);
        }
    }


    /**
     * Restores the last saved page each time the activity comes to the front, then requests an
     * interstitial if the activity has started.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // From here on, preferences1 refers to "sharefile_e", the file that onPageChanged() writes the page
        // index to.
        preferences1 = getSharedPreferences("sharefile_e", MODE_PRIVATE);
        // The saved zero-based index is compared with currentPage, which is 0 until the PDFView
        // reports a page. With a saved 0 on a fresh start, no jump and no toast happen.
        int laststate = preferences1.getInt("intkey", 0);
        if (laststate == currentPage) {
            // Already on the saved page: nothing to jump to.

        } else {
            SharedPreferences preferences = getSharedPreferences("paginatedstring_e", MODE_PRIVATE);
            if (preferences.contains("paginatedputstring_e")) {
                preferences1 = getSharedPreferences("sharefile_e", MODE_PRIVATE);
                int laststate_e = preferences1.getInt("intkey", 0);
                String lastpage = String.valueOf(laststate_e);
                // Both mode branches jump to the stored zero-based index and show it as a
                // one-based number. A saved 9 gives jumpTo(9) and the toast "Navigated to Page #
                // 10".
                pdfView.jumpTo(Integer.parseInt(lastpage));
                lastpage = String.valueOf(laststate_e + 1);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + lastpage, Toast.LENGTH_LONG).show();
            } else {
                preferences1 = getSharedPreferences("sharefile_e", MODE_PRIVATE);
                int laststate_e = preferences1.getInt("intkey", 0);
                String lastpage = String.valueOf(laststate_e);
                pdfView.jumpTo(Integer.parseInt(lastpage));
                lastpage = String.valueOf(laststate_e + 1);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + lastpage, Toast.LENGTH_LONG).show();

            }
        }

        // onStart sets started before onResume runs, so this request is made on every return to
        // the foreground.
        if (started) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd p1) {
                    // Holding the loaded ad here is what lets the toolbar arrow and onBackPressed
                    // show it.
                    interstitialAd = p1;
                    // Inside this anonymous class "this" is the InterstitialAdLoadCallback instance, not the activity,
                    // so InterstitialContentCallback receives the callback object; use
                    // mainreadingdownloade.this if the activity is meant.
                    interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                }
            });
        }

    }

    /**
     * Called by the PDFView with a zero-based page and the total page count. It updates the title
     * button, saves the page, and sets the bookmark indicator for that page.
     */
    @Override
    public final void onPageChanged(int page, int pageCount) {
        currentPage = page;
        ((Button) findViewById(R.id.titlebutton)).setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));

        preferencesEditortotpages.putInt("intkey", currentPage);
        // commit() writes synchronously on every page change, so the index is already on disk when
        // onResume reads it.
        preferencesEditortotpages.commit();

        SharedPreferences preferencesesld1 = getSharedPreferences("bk_e1", MODE_PRIVATE);
        SharedPreferences preferencesesld2 = getSharedPreferences("bk_e2", MODE_PRIVATE);
        SharedPreferences preferencesesld3 = getSharedPreferences("bk_e3", MODE_PRIVATE);
        SharedPreferences preferencesesld4 = getSharedPreferences("bk_e4", MODE_PRIVATE);
        SharedPreferences preferencesesld5 = getSharedPreferences("bk_e5", MODE_PRIVATE);
        SharedPreferences preferencesesld6 = getSharedPreferences("bk_e6", MODE_PRIVATE);
        SharedPreferences preferencesesld7 = getSharedPreferences("bk_e7", MODE_PRIVATE);
        SharedPreferences preferencesesld8 = getSharedPreferences("bk_e8", MODE_PRIVATE);
        SharedPreferences preferencesesld9 = getSharedPreferences("bk_e9", MODE_PRIVATE);

        SharedPreferences preferencesesld10 = getSharedPreferences("bk_e10", MODE_PRIVATE);
        SharedPreferences preferencesesld11 = getSharedPreferences("bk_e11", MODE_PRIVATE);
        SharedPreferences preferencesesld12 = getSharedPreferences("bk_e12", MODE_PRIVATE);
        SharedPreferences preferencesesld13 = getSharedPreferences("bk_e13", MODE_PRIVATE);

        SharedPreferences preferencesesld14 = getSharedPreferences("bk_e14", MODE_PRIVATE);
        SharedPreferences preferencesesld15 = getSharedPreferences("bk_e15", MODE_PRIVATE);
        SharedPreferences preferencesesld16 = getSharedPreferences("bk_e16", MODE_PRIVATE);
        SharedPreferences preferencesesld17 = getSharedPreferences("bk_e17", MODE_PRIVATE);

        // Bookmark stores hold one-based page numbers, so the comparison uses currentPage + 1. A
        // slot that was never set reads the default 0, and that never matches, because currentPage
        // + 1 is at least 1. A match in slot 1 also swaps the floating button's background to the
        // cross variant.
        if ((preferencesesld1.getInt("bks_e1", 0)) == (currentPage + 1)) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else if ((preferencesesld2.getInt("bks_e2", 0) == (currentPage + 1)) || (preferencesesld3.getInt("bks_e3", 0) == (currentPage + 1)) || (preferencesesld4.getInt("bks_e4", 0) == (currentPage + 1)) || (preferencesesld5.getInt("bks_e5", 0) == (currentPage + 1)) || (preferencesesld6.getInt("bks_e6", 0) == (currentPage + 1)) || (preferencesesld7.getInt("bks_e7", 0) == (currentPage + 1)) || (preferencesesld8.getInt("bks_e8", 0) == (currentPage + 1)) || (preferencesesld9.getInt("bks_e9", 0) == (currentPage + 1)) || (preferencesesld10.getInt("bks_e10", 0) == (currentPage + 1)) || (preferencesesld11.getInt("bks_e11", 0) == (currentPage + 1)) || (preferencesesld12.getInt("bks_e12", 0) == (currentPage + 1)) || (preferencesesld13.getInt("bks_e13", 0) == (currentPage + 1)) || (preferencesesld14.getInt("bks_e14", 0) == (currentPage + 1)) || (preferencesesld15.getInt("bks_e15", 0) == (currentPage + 1)) || (preferencesesld16.getInt("bks_e16", 0) == (currentPage + 1)) || (preferencesesld17.getInt("bks_e17", 0) == (currentPage + 1))) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            // A match in any of slots 2 to 17 changes the indicator image, the text, the label and
            // the icon, but leaves the floating button's background as it was.
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);
            ((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
            // With no slot matching, the indicator, text, label and icon return to their add
            // state. This branch sets no background, so a cross background applied through slot 1
            // stays.
            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Add Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
        }

    }


    /**
     * Intentionally empty: no action is taken when the load-complete callback fires.
     */
    @Override
    public final void onDataReady() {
    }


    /**
     * On each touch-down, the floating menu is set to close when the user touches outside it. The
     * event is then passed on unchanged, so nothing is consumed here.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);


        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Leaves through the same ad-then-finish path as the toolbar arrow.
     */
    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // Setting this callback replaces the InterstitialContentCallback attached when the ad
            // loaded in onResume.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mainreadingdownloade.this.finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Marks the activity as visible before onResume runs, which lets onResume request an
     * interstitial.
     */
    @Override
    public final void onStart() {
        super.onStart();
        started = true;
    }


    /**
     * Clears the flag before the superclass stop runs, so no new interstitial is requested until
     * the next onStart.
     */
    @Override
    public final void onStop() {
        started = false;
        super.onStop();
    }


}
