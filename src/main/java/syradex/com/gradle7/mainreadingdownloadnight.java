/*
 * Shows a downloaded book in a PDFView using a dark-themed layout, and keeps the reading page and
 * bookmark state in SharedPreferences. onCreate styles the window and toolbar from intent extras,
 * wires the buttons and floating action buttons to listener objects that receive this activity,
 * restores the saved reading mode and screen mode from preference keys, and finishes if the book
 * file is missing from app storage. onPageChanged saves each new page index to sharefile_b and
 * switches the bookmark controls between add and remove, and onResume reads that index back to
 * jump to it. Interstitial ads are requested while isStarted is true and shown before the activity
 * finishes on back or toolbar navigation.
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
import android.view.Display;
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
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.islamic.general.knowledge.urdu.R;

import java.io.File;

/**
 * Activity for reading the book in the night layout; it takes page-change callbacks from the
 * PDFView and the m2 load callback, and passes itself to each named listener class it constructs.
 */
public class mainreadingdownloadnight extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {

    /**
     * Holds a loaded interstitial or null: it stays null until a load callback assigns it, and is
     * set back to null once the ad has shown, so back and toolbar navigation finish directly when
     * nothing is held.
     */
    public InterstitialAd interstitialAd;
    public PDFView pdfView;
    public int scrollIndex = 0;
    /**
     * Zero-based index of the last page reported by onPageChanged; it starts at 0, so on a fresh
     * launch onResume jumps only when the saved index is not 0.
     */
    public int currentPage = 0;
    public int pageStep = 1;
    public int lastOrientation = 0;
    public Handler scrollHandler;
    /**
     * True from onStart until onStop; it gates the interstitial requests, so no request is made
     * while the activity is not started.
     */
    public boolean isStarted;
    public Button pageMenuButton, showMenuButton;
    public Button bookmarkButton1, bookmarkButton2, bookmarkButton3, bookmarkButton4, bookmarkButton5;
    public Button bookmarkButton6, bookmarkButton7, bookmarkButton8, bookmarkButton9, bookmarkButton10;
    public Button bookmarkButton11, bookmarkButton12, bookmarkButton13, bookmarkButton14, bookmarkButton15;
    public Button bookmarkButton16, bookmarkButton17, bookmarkButton18;
    public Handler delayHandler;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Scratch reference reused for many floating action buttons in turn; after any block it points
     * at whichever view was looked up last, so reassign it before relying on it.
     */
    public FloatingActionButton actionFab;

    /**
     * Reassigned to several preference files (night_ar, savenovel_b, sharefile_b) during the
     * activity's life, so the file it holds depends on which method ran last.
     */
    public SharedPreferences prefs;
    /**
     * Editor for sharefile_b, opened once in onCreate; onPageChanged writes the page index through
     * it under intkey, the same file and key that onResume reads.
     */
    public SharedPreferences.Editor prefsEditor;

    public float x, y;


    /**
     * Builds the whole screen in a fixed order: view lookup and the page editor first, then window
     * and toolbar styling, listener wiring, ad requests, restoring the saved reading and screen
     * mode, and last the check that the book file exists.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainreadinglayoutdownloadnight);

        // pdfView must be assigned here because onResume, which runs after onCreate, calls jumpTo
        // on it.
        pdfView = findViewById(R.id.pdfView);

        prefsEditor = getSharedPreferences("sharefile_b", MODE_PRIVATE).edit();

        Window window = getWindow();

    // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flag changes have to stay ahead of the colour
        // call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.darktop));

        // Every toolbar setting below prefers an intent extra and falls back to a resource value
        // when the extras bundle is null or lacks the key.
        Intent intent = getIntent();
        // Color.parseColor throws IllegalArgumentException on a malformed colour extra; the catch
        // swallows it, so the title already set stays, but the colour steps after the failing one
        // are skipped and the toolbar keeps its layout colours.
        try {
            // Only the presence of savefor_night_ar in night_ar matters, not its value: present
            // picks the name_b fallback title plus the bold text style, absent picks nameeng_b
            // with the default style.
            prefs = getSharedPreferences("night_ar", 0);
            if (prefs.contains("savefor_night_ar")){
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ?
                        intent.getExtras().getString("toolbar_title") :
                        getString(R.string.name_b));
                ((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            }else{
                ((Toolbar) findViewById(R.id.toolbar)).setTitle(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title") ?
                        intent.getExtras().getString("toolbar_title") :
                        getString(R.string.nameeng_b));
            }

            ((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color") ?
                    intent.getExtras().getString("toolbar_title_color") :
                    "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            // With no extra, the colour int is turned into text for parseColor; an opaque colour
            // has alpha 0xFF, so toHexString gives eight digits, e.g. white 0xFFFFFFFF becomes
            // "#ffffffff", which parseColor reads as #AARRGGBB. The title colour above uses the
            // same conversion.
            this.findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color") ?
                    intent.getExtras().getString("toolbar_bg_color") :
                    "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The rotation is read once here: on rotation 0 or 180 only the landscape button is left
        // visible, and on 90 or 270 only the portrait button is.
        final int rotation = display.getRotation();
        if (Surface.ROTATION_0 == rotation || Surface.ROTATION_180 == rotation) {
            actionFab = findViewById(R.id.portrait);
            actionFab.setVisibility(View.GONE);
            actionFab = findViewById(R.id.landscape);
            actionFab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            actionFab = findViewById(R.id.portrait);
            actionFab.setVisibility(View.VISIBLE);
            actionFab = findViewById(R.id.landscape);
            actionFab.setVisibility(View.GONE);
        }

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        Drawable navDrawable =  ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        toolbar.setNavigationIcon(navDrawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as onBackPressed: with an interstitial held, finish() waits for the
                // callback's onAdDismissedFullScreenContent(); without one the activity closes at once. Keep the two in step.
                if (interstitialAd != null) {
                    interstitialAd.show(mainreadingdownloadnight.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();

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


        // The night-mode listener receives the activity in both of its constructor arguments.
        actionFab = (FloatingActionButton) findViewById(R.id.gotonightmode);
        actionFab.setOnClickListener(new NightModeClickListener(this, this));

        // The five auto-scroll buttons are kept in final locals because the auto-scroll card
        // listener below receives all of them.
        final Button button0 = (Button) findViewById(R.id.autoscroll0);
        button0.setOnClickListener(new AutoScroll0ClickListener(this));
        final Button button1 = (Button) findViewById(R.id.autoscroll1);
        button1.setOnClickListener(new AutoScroll1ClickListener(this));
        final Button button2 = (Button) findViewById(R.id.autoscroll2);
        button2.setOnClickListener(new AutoScroll2ClickListener(this));
        final Button button3 = (Button) findViewById(R.id.autoscroll3);
        button3.setOnClickListener(new AutoScroll3ClickListener(this));
        final Button button4 = (Button) findViewById(R.id.autoscroll4);
        button4.setOnClickListener(new AutoScroll4ClickListener(this));

        // Bookmark slots 1 to 17 each live in their own preference file, bk_b1 to bk_b17; the
        // bookmarks card listener receives them in slot order, and onPageChanged reads the same
        // files to decide the bookmark look.
        final SharedPreferences prefsBK1 = getSharedPreferences("bk_b1", 0);
        final SharedPreferences prefsBK2 = getSharedPreferences("bk_b2", 0);
        final SharedPreferences prefsBK3 = getSharedPreferences("bk_b3", 0);
        final SharedPreferences prefsBK4 = getSharedPreferences("bk_b4", 0);
        final SharedPreferences prefsBK5 = getSharedPreferences("bk_b5", 0);
        final SharedPreferences prefsBK6 = getSharedPreferences("bk_b6", 0);
        final SharedPreferences prefsBK7 = getSharedPreferences("bk_b7", 0);
        final SharedPreferences prefsBK8 = getSharedPreferences("bk_b8", 0);
        final SharedPreferences prefsBK9 = getSharedPreferences("bk_b9", 0);
        final SharedPreferences prefsBK10 = getSharedPreferences("bk_b10", 0);
        final SharedPreferences prefsBK11 = getSharedPreferences("bk_b11", 0);
        final SharedPreferences prefsBK12 = getSharedPreferences("bk_b12", 0);
        final SharedPreferences prefsBK13 = getSharedPreferences("bk_b13", 0);
        final SharedPreferences prefsBK14  = getSharedPreferences("bk_b14", 0);
        final SharedPreferences prefsBK15 = getSharedPreferences("bk_b15", 0);
        final SharedPreferences prefsBK16 = getSharedPreferences("bk_b16", 0);
        final SharedPreferences prefsBK17 = getSharedPreferences("bk_b17", 0);

        // The toolbartn card is later handed to the add-bookmark listener, and the auto-scroll
        // card to the go-to-bookmarks listener, in addition to the listeners set on them here.
        final CardView cardview1 = (CardView)findViewById(R.id.toolbartn);
        cardview1.setOnClickListener(new BookmarksCardClickListener(this, prefsBK1, prefsBK2, prefsBK3, prefsBK4, prefsBK5, prefsBK6, prefsBK7, prefsBK8, prefsBK9, prefsBK10, prefsBK11, prefsBK12, prefsBK13, prefsBK14, prefsBK15, prefsBK16, prefsBK17));

        final CardView cardview2 = (CardView) findViewById(R.id.toolbartnautoscroll);
        cardview2.setOnClickListener(new AutoScrollCardClickListener(this, button0, button1, button2, button3, button4));

        // The 18 bookmark buttons are kept in fields, each paired with the listener of the same
        // number.
        bookmarkButton1 = (Button) findViewById(R.id.bka1);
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

        actionFab = (FloatingActionButton) findViewById(R.id.screenalive);
        actionFab.setOnClickListener(new ScreenAliveClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.fullscreen);
        actionFab.setOnClickListener(new FullScreenClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.normalscreen);
        actionFab.setOnClickListener(new NormalScreenClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.gohome);
        actionFab.setOnClickListener(new GoHomeClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.gotobookmarks);
        actionFab.setOnClickListener(new GoToBookmarksClickListener(this, this, cardview2));
        // The landscape and portrait buttons had their visibility set from the rotation above;
        // here they only get listeners, which leaves that visibility as it was.
        actionFab = (FloatingActionButton) findViewById(R.id.landscape);
        actionFab.setOnClickListener(new LandscapeClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.portrait);
        actionFab.setOnClickListener(new PortraitClickListener(this));
        actionFab = (FloatingActionButton) findViewById(R.id.zoominout);
        actionFab.setOnClickListener(new ZoomInOutClickListener(this));
        ((FloatingActionButton) findViewById(R.id.paginatedview)).setOnClickListener(new PaginatedViewClickListener(this));
        // pageMenuButton and showMenuButton are fields because the mode restore below clicks one
        // of them from code.
        pageMenuButton = (Button) findViewById(R.id.pm);
        pageMenuButton.setOnClickListener(new PaginatedModeClickListener(this));
        // The add-bookmark listener gets the toolbartn card; onPageChanged later changes this same
        // floating button's label and icon between add and remove.
        actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
        actionFab.setOnClickListener(new AddBookmarkClickListener(this, cardview1));
        final FloatingActionButton gotopage = (FloatingActionButton) findViewById(R.id.gotopage);
        gotopage.setOnClickListener(new GoToPageClickListener(this, this, gotopage));
        actionFab = (FloatingActionButton) findViewById(R.id.delete);
        actionFab.setOnClickListener(new DeleteClickListener(this));
        ((FloatingActionButton) findViewById(R.id.scrollingview)).setOnClickListener(new ScrollingViewClickListener(this));
        showMenuButton = (Button) findViewById(R.id.sm);
        showMenuButton.setOnClickListener(new ScrollModeClickListener(this));

        AdView adView;
        adView = (AdView)findViewById(R.id.bannerad);

        // The banner request carries only a request agent string; loadAd works asynchronously, so
        // a failed banner load does not stop onCreate.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        adView.loadAd(builder.build());


        // This request reports to InterstitialLoadCallback, which is given the activity, while the
        // request in onResume uses an inline callback instead.
        if (isStarted){
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = builder1.build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest1, new InterstitialLoadCallback(this));
        }

        // Mode restore counts only the presence of paginatedputstring_b. performClick runs the
        // button's listener synchronously, just as a tap would, so the paginated or scrolling mode
        // is applied before onCreate goes on; then the floating button for the mode now active is
        // hidden.
        SharedPreferences paginatedStringSharePreferences = getSharedPreferences("paginatedstring_b", 0);
        if (paginatedStringSharePreferences.contains("paginatedputstring_b")) {
            pageMenuButton.performClick();
            actionFab = (FloatingActionButton) findViewById(R.id.paginatedview);
            actionFab.setVisibility(View.GONE);

        } else {
            showMenuButton.performClick();
            actionFab = (FloatingActionButton) findViewById(R.id.scrollingview);
            actionFab.setVisibility(View.GONE);
        }

        // Screen restore counts only the presence of orientationstring_b: when present, the menu
        // is closed, the fullscreen button, toolbar and layout are hidden, the window gets
        // FLAG_FULLSCREEN and the menu icon changes to the small drawable; when absent, the
        // normalscreen button is hidden instead.
        SharedPreferences orientationSharePreferences = getSharedPreferences("orientation_b", 0);
        if (orientationSharePreferences.contains("orientationstring_b")) {

            ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            actionFab = (FloatingActionButton) findViewById(R.id.fullscreen);
            actionFab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);

            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));


        } else {
                actionFab = (FloatingActionButton) findViewById(R.id.normalscreen);
                actionFab.setVisibility(View.GONE);
        }

        // check that the downloaded book file still exists
        String f = getString(R.string.dlnk_b);
        // The book path is the app's external files directory with subfolder .dll, then a slash, a
        // dot, the dlnk_b string and a fixed suffix, so the file name starts with a dot. If
        // getExternalFilesDir returns null, StringBuilder appends the text null and the existence
        // check finds no file.
        StringBuilder bookPathBuilder = new StringBuilder();
        bookPathBuilder.append(getExternalFilesDir(".dll"));
        bookPathBuilder.append("/");
        bookPathBuilder.append(".");
        bookPathBuilder.append(f);
        bookPathBuilder.append("A");
        bookPathBuilder.append("bh");
        bookPathBuilder.append("52");
        bookPathBuilder.append("3c");
        bookPathBuilder.append("b");
        bookPathBuilder.append("14");
        bookPathBuilder.append("7A");
        String bookPath = bookPathBuilder.toString();
        File bookFile = new File(bookPath);

        // A missing book ends the screen: the same path is rebuilt and deleted, the user is told
        // to download again, and savefornovel_b is removed from savenovel_b, while the page index
        // in sharefile_b and the bk_b files are left as they are, matching the toast.
        if (!bookFile.exists()) {

            StringBuilder bookPathBuilder2 = new StringBuilder();
            bookPathBuilder2.append(getExternalFilesDir(".dll"));
            bookPathBuilder2.append("/");
            bookPathBuilder2.append(".");
            bookPathBuilder2.append(f);
            bookPathBuilder2.append("A");
            bookPathBuilder2.append("bh");
            bookPathBuilder2.append("52");
            bookPathBuilder2.append("3c");
            bookPathBuilder2.append("b");
            bookPathBuilder2.append("14");
            bookPathBuilder2.append("7A");
            String bookPath2 = bookPathBuilder2.toString();

            File bookFile2 = new File(bookPath2);
            bookFile2.delete();

            Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();

            // This reassigns the shared prefs field; onResume points it back at sharefile_b before
            // reading from it.
            prefs = getSharedPreferences("savenovel_b", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("savefornovel_b");
            editor.apply();

            editor.apply();
            // finish() does not leave onCreate, so the block below still runs; after onCreate
            // returns, the activity goes to onDestroy without onStart or onResume, so no
            // saved-page jump or interstitial request follows.
            finish();
        }

        // Same screen-mode check as above with the same key; each step sets a fixed visibility or
        // window flag, so the outcome equals a single pass.
        if (orientationSharePreferences.contains("orientationstring_b")) {

            ((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
            actionFab = (FloatingActionButton) findViewById(R.id.fullscreen);
            actionFab.setVisibility(View.GONE);
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);

            ((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));

        } else {
            actionFab = (FloatingActionButton) findViewById(R.id.normalscreen);
            actionFab.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to the page saved by onPageChanged: intkey in sharefile_b holds a zero-based index,
     * 0 when nothing is saved. It jumps only when that index differs from currentPage, e.g. saved
     * 9 with currentPage 0 on a fresh launch jumps, while a saved 0 does nothing.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // prefs is pointed back at sharefile_b here because onCreate may have left the field on
        // night_ar or savenovel_b.
        prefs = getSharedPreferences("sharefile_b", 0);
        int nightmodecurrentpageIntValue =  prefs.getInt("intkey", 0);

        if (nightmodecurrentpageIntValue == currentPage){
            // Already on the saved page: nothing to jump to.

        }else {

            // Both branches make the same jump and show the same toast, so the paginated setting
            // does not change where the reader lands.
            boolean contains = getSharedPreferences("paginatedstring_b", 0).contains("paginatedputstring_b");
            prefs = getSharedPreferences("sharefile_b", 0);
            int intValue = prefs.getInt("intkey", 0);

            if (contains) {
                // The toast numbers pages from 1: a stored 9 moves to index 9 and reads "Page #
                // 10".
                pdfView.jumpTo(intValue);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + (intValue + 1), Toast.LENGTH_LONG).show();
            } else {
                pdfView.jumpTo(intValue);
                Toast.makeText(getApplicationContext(), "Navigated to Page # " + (intValue + 1), Toast.LENGTH_LONG).show();
            }
        }





        // onStart always runs before onResume and sets isStarted, so a new interstitial is
        // requested on every resume. Each load that reaches onAdLoaded replaces interstitialAd.
        if (isStarted) {
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = builder1.build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest1, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    interstitialAd = loadedAd;

                    // Inside this anonymous class `this` is the InterstitialAdLoadCallback callback instance, not the
                    // activity, so that object is what InterstitialContentCallback receives.
                    interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));

                }

            });
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        // page arrives zero-based and the title shows it counted from 1, e.g. page 2 of 12 reads
        // "Page # 3 / 12".
        currentPage = page;
        ((Button) findViewById(R.id.titlebutton)).setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        // commit() writes to disk synchronously on this thread before returning, so the saved
        // index is current by the time onResume reads it back from intkey.
        prefsEditor.putInt("intkey", currentPage);
        prefsEditor.commit();

        // Bookmarks store one-based page numbers under bks_b1 to bks_b17, each in its own file;
        // the default 0 can never equal currentPage + 1, which is at least 1, so an empty slot
        // never matches.
        SharedPreferences bk1 = getSharedPreferences("bk_b1", 0);
        SharedPreferences bk2 = getSharedPreferences("bk_b2", 0);
        SharedPreferences bk3 = getSharedPreferences("bk_b3", 0);
        SharedPreferences bk4 = getSharedPreferences("bk_b4", 0);
        SharedPreferences bk5 = getSharedPreferences("bk_b5", 0);
        SharedPreferences bk6 = getSharedPreferences("bk_b6", 0);
        SharedPreferences bk7 = getSharedPreferences("bk_b7", 0);
        SharedPreferences bk8 = getSharedPreferences("bk_b8", 0);
        SharedPreferences bk9 = getSharedPreferences("bk_b9", 0);
        SharedPreferences bk10 = getSharedPreferences("bk_b10", 0);
        SharedPreferences bk11 = getSharedPreferences("bk_b11", 0);
        SharedPreferences bk12 = getSharedPreferences("bk_b12", 0);
        SharedPreferences bk13 = getSharedPreferences("bk_b13", 0);
        SharedPreferences bk14 = getSharedPreferences("bk_b14", 0);
        SharedPreferences bk15 = getSharedPreferences("bk_b15", 0);
        SharedPreferences bk16 = getSharedPreferences("bk_b16", 0);
        SharedPreferences bk17 = getSharedPreferences("bk_b17", 0);

        int bksp = bk1.getInt("bks_b1", 0);

        int bksp2 = bk2.getInt("bks_b2", 0);

        int bksp3 = bk3.getInt("bks_b3", 0);

        int bksp4 = bk4.getInt("bks_b4", 0);

        int bksp5 = bk5.getInt("bks_b5", 0);

        int bksp6 = bk6.getInt("bks_b6", 0);

        int bksp7 = bk7.getInt("bks_b7", 0);

        int bksp8 = bk8.getInt("bks_b8", 0);

        int bksp9 = bk9.getInt("bks_b9", 0);

        int bksp10 = bk10.getInt("bks_b10", 0);

        int bksp11 = bk11.getInt("bks_b11", 0);

        int bksp12 = bk12.getInt("bks_b12", 0);

        int bksp13 = bk13.getInt("bks_b13", 0);

        int bksp14 = bk14.getInt("bks_b14", 0);

        int bksp15 = bk15.getInt("bks_b15", 0);

        int bksp16 = bk16.getInt("bks_b16", 0);

        int bksp17 = bk17.getInt("bks_b17", 0);



        // Slots are checked in order 1 to 17 and the first match wins; any match switches the
        // marker image, its label and the floating button to the remove state. E.g. with bks_b3 =
        // 5, showing page index 4 gives 4 + 1 = 5 and matches slot 3.
        if (bksp == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp2 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");

            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp3 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp4 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp5 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp6 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp7 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp8 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp9 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        }
        else if (bksp10 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        }
        else if (bksp11 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        }
        else if (bksp12 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        }
        else if (bksp13 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        }
        else if (bksp14 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp15 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp16 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else if (bksp17 == currentPage + 1) {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
            ((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Remove Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        }
        else {
            ((ImageView) findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);
            ((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
            // With no matching slot the marker, label and floating button return to the add state;
            // this reset is what stops a page reached from a bookmarked one from keeping the
            // remove look.
            actionFab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            actionFab.setLabelText("Add Bookmark");
            actionFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
        }
    }

    @Override
    public void onDataReady() {
        }

    /**
     * Sees every touch before the views do: on each ACTION_DOWN it sets the floating menu to close
     * on touches outside it, then always hands the event to super, so delivery to the views is
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            ((FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With an interstitial held, finish() runs only in the callback's onAdDismissedFullScreenContent(), so the screen stays
     * open until then. onAdShowedFullScreenContent() clears the field, so a later back press takes the direct finish() path.
     */
    @Override
    public void onBackPressed() {
        // If the ad is not null, then show it.

        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();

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
     * isStarted is set after super.onStart and cleared in onStop before super.onStop, so the
     * interstitial request in onResume, which follows onStart, sees it as true.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        isStarted = false;
        super.onStop();
    }
}
