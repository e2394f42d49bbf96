/*
 * Shows a downloaded PDF book in a PDFView and keeps track of the reading position. onCreate
 * styles the window and toolbar and binds each button to a listener object that receives this
 * activity. Those listeners act on the public fields, which are the state they share with this
 * class. onCreate then restores the saved view mode by clicking its button, checks that the book
 * file exists (finishing if it does not), and applies the saved full-screen state. onPageChanged
 * commits each page to "sharefile_b"/"intkey" and refreshes the bookmark indicator, and onResume
 * reads that value back and jumps to it. Interstitial ads load only while isForeground is true,
 * and both back paths show a held ad before finishing.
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
 * Reader screen for the downloaded book. It wires the floating menu, bookmark, auto-scroll and
 * view-mode buttons, restores the saved page on resume, and through onPageChanged() records each page change
 * and updates the bookmark indicator.
 */
public class mainreadingdownload extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {
    /**
     * The interstitial that is loaded and held, or null. The load callback in onResume stores it
     * here, and onAdShowedFullScreenContent clears it so a shown ad is not reused. While it is
     * null, both back paths finish the activity at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Zero-based page last reported by PDFView through onPageChanged. onResume compares the stored
     * page with this value, so a fresh instance (still 0) whose stored page is also 0 makes no
     * jump.
     */
    public int currentPage = 0;
    /**
     * Scratch reference reused for many different floating buttons in onCreate and onPageChanged.
     * After any block it points at whichever button was looked up last, so assign it before using
     * it.
     */
    public FloatingActionButton fab;
    /**
     * Same object as this. It is used when building the book file path in onCreate.
     */
    public final mainreadingdownload activity = this;
    /**
     * Editor for "sharefile_b", created once in onCreate. onPageChanged writes "intkey" through
     * it, so it must be assigned before the first page-change callback.
     */
    public SharedPreferences.Editor prefsEditor;
    public int startPage=1;
    public int lastPosition=0;
    public float positionX, positionY;
    public Handler uiHandler;
    /**
     * True from onStart until onStop. It gates the interstitial loads in onCreate and onResume.
     */
    public boolean isForeground;
    public int pendingPage = 0;
    /**
     * The scroll-mode and paginated-mode buttons are kept as fields because onCreate restores the
     * saved mode by calling performClick on one of them.
     */
    public Button scrollModeButton;
    public Button paginatedModeButton;
/////////////////////////////////////////AUTO SCROLL VART//////////////////////////////
 public Handler autoScrollHandler;
    ////////////////////////bookmarks buttons///////////////////
    public Button bookmarkButton1;
    /**
     * bookmarkButton1 to bookmarkButton18 are the eighteen bka slot buttons. onCreate binds each
     * one to its own numbered BookmarkNClickListener, which receives this activity and can reach
     * the buttons through these public fields.
     */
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
     * Reassigned to different preference files as the code runs: "day_ar" in onCreate,
     * "savenovel_b" when the book file is missing, and "sharefile_b" in onResume. Check which file
     * it holds before reading from it.
     */
    public SharedPreferences prefs;
    /**
     * The PDF viewer. onResume calls jumpTo on it with the stored page index.
     */
    public PDFView pdfView;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * onCreate sets things up in this order: layout and editor, window colors, toolbar, button
     * listeners, ads, saved view mode, book file check, then saved full-screen state. The mode and
     * full-screen steps come last because they click or hide views that earlier steps looked up
     * and wired.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownload);
        pdfView = findViewById(R.id.pdfView);
        // The editor is made from a private "sharefile_b" file. Page writes in onPageChanged and
        // the read in onResume both use this same file and the "intkey" key.
        prefsEditor = getSharedPreferences("sharefile_b", MODE_PRIVATE).edit();
        //status bar color
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the translucent status flag is cleared, which is why both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.abehayat));
        // The extras "toolbar_title", "toolbar_title_color" and "toolbar_bg_color" are optional.
        // Each one missing falls back to a resource value.
        Intent intent = getIntent();
        //getting title, title color and title bg from Intent
        try {
            // Only the presence of "savefor_day_ar" in "day_ar" matters; its value is never read.
            // With the key present, the fallback title is name_b with the bold text style; without
            // it, the fallback is nameeng_b and the style is left unchanged. A "toolbar_title"
            // extra overrides both.
            if ((this.prefs = getSharedPreferences("day_ar", Context.MODE_PRIVATE)).contains("savefor_day_ar")) {
                ((Toolbar) findViewById(R.id.toolbar))
                        .setTitle((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title")) ? intent.getExtras().getString("toolbar_title") : getString(R.string.name_b));
                //set text appearance for toolbar title
                ((Toolbar)findViewById(R.id.toolbar)).setTitleTextAppearance(this,R.style.RobotoBoldTextAppearance);
            }else {

                ((Toolbar) findViewById(R.id.toolbar))
                        .setTitle((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title")) ? intent.getExtras().getString("toolbar_title") : getString(R.string.nameeng_b));
            }
            ((Toolbar) findViewById(R.id.toolbar))
                    .setTitleTextColor(Color.parseColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color")) ? intent.getExtras().getString("toolbar_title_color") : "#" +Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
            // Like the title color above, the fallback color is built as "#" plus
            // Integer.toHexString of an ARGB int. For example, opaque white 0xFFFFFFFF becomes
            // "#ffffffff", which parseColor reads as #AARRGGBB. A bad color string from the extras
            // makes parseColor throw, and the catch below takes over.
            findViewById(R.id.toolbar)
                    .setBackgroundColor((Color.parseColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color")) ? intent.getExtras().getString("toolbar_bg_color") : "#"+Integer.toHexString(ContextCompat.getColor(this, R.color.abehayat)))));
        }
        catch (Exception e) {
            // Any exception in the toolbar setup is only logged. Settings applied before the throw
            // stay in place, and onCreate goes on with the rest of the setup.
            e.printStackTrace();
        }
        ///////////////////////reset the VM policy to an empty one////////////
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built with no detections enabled and applies to the whole process, not
        // just to this activity.
        StrictMode.setVmPolicy(builder.build());
        ///////////////setting orientation of the floating menu buttons///////////////////
        int orientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // In the natural orientations (0° and 180°) the landscape button is shown and the portrait
        // button hidden, so only the switch to the other orientation is offered. At 90° or 270° it
        // is the other way round.
        if (Surface.ROTATION_0 == orientation || Surface.ROTATION_180 == orientation) {
            fab = ((FloatingActionButton) findViewById(R.id.portrait));
            fab.setVisibility(View.GONE);
            fab = ((FloatingActionButton) findViewById(R.id.landscape));
            fab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == orientation || Surface.ROTATION_270 == orientation) {
            fab = ((FloatingActionButton) findViewById(R.id.portrait));
            fab.setVisibility(View.VISIBLE);
            fab = ((FloatingActionButton) findViewById(R.id.landscape));
            fab.setVisibility(View.GONE);
        }
        // Kept in a local because the full-screen block near the end of onCreate hides this same
        // toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ////set back icon to toolbar///
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // With an ad held, this handler does not finish the activity itself. finish() then runs
        // only from onAdDismissedFullScreenContent() in the callback below.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show interstitial ad

                if (interstitialAd != null) {
                    // Shows the held ad over this activity. The callback set next replaces any
                    // callback installed when the ad loaded, so dismissing the ad is what finishes
                    // the activity.
                    interstitialAd.show(mainreadingdownload.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set the ad reference to null so you don't show the ad a second time.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Runs when the user closes the ad. Leaving the screen happens only at
                            // this point.
                            mainreadingdownload.this.finish();
                        }


                    });


                }
                else {

                    // No ad is held, so the activity closes at once.
                    mainreadingdownload.this.finish();
                }
            }
        });
        //////////////////////////////////night mode/////////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.gotonightmode));
        fab.setOnClickListener(new NightModeClickListener(mainreadingdownload.this,this));
        //////////////////////////////////night mode/////////////////////////////////
        //////////////////////////////////autoscroll//////////////////////////////////////////////
        Button autoScrollButton0 = ((Button) findViewById(R.id.autoscroll0));
        // Each auto-scroll button gets its own listener class holding this activity. The five
        // local references are also handed to AutoScrollCardClickListener below, which is the only
        // other place they are kept.
        autoScrollButton0.setOnClickListener(new AutoScroll0ClickListener(this));
        Button autoScrollButton1 = ((Button) findViewById(R.id.autoscroll1));
        autoScrollButton1.setOnClickListener(new AutoScroll1ClickListener(this));
        Button autoScrollButton2 = ((Button) findViewById(R.id.autoscroll2));
        autoScrollButton2.setOnClickListener(new AutoScroll2ClickListener(this));
        Button autoScrollButton3 = ((Button) findViewById(R.id.autoscroll3));
        autoScrollButton3.setOnClickListener(new AutoScroll3ClickListener(this));
        Button autoScrollButton4 = ((Button) findViewById(R.id.autoscroll4));
        autoScrollButton4.setOnClickListener(new AutoScroll4ClickListener(this));

        //////////////////////////////////autoscroll//////////////////////////////////////////////
        //////////////////////////////////bookmarks fav list//////////////////////////////////////////////
        final SharedPreferences sharedPrefs1k = this.getSharedPreferences("bk_b1",
                Context.MODE_PRIVATE);
        // Each of bk_b1 to bk_b17 holds one bookmark under key bks_bN as a one-based page number.
        // These seventeen handles go to the bookmarks card listener, and onPageChanged opens the
        // same files again.
        final SharedPreferences sharedPrefs2k = this.getSharedPreferences("bk_b2",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs3k = this.getSharedPreferences("bk_b3",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs4k = this.getSharedPreferences("bk_b4",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs5k = this.getSharedPreferences("bk_b5",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs6k = this.getSharedPreferences("bk_b6",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs7k = this.getSharedPreferences("bk_b7",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs8k = this.getSharedPreferences("bk_b8",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs9k = this.getSharedPreferences("bk_b9",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs10k = this.getSharedPreferences("bk_b10",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs11k = this.getSharedPreferences("bk_b11",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs12k = this.getSharedPreferences("bk_b12",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs13k = this.getSharedPreferences("bk_b13",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs14k = this.getSharedPreferences("bk_b14",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs15k = this.getSharedPreferences("bk_b15",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs16k = this.getSharedPreferences("bk_b16",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs17k = this.getSharedPreferences("bk_b17",
                Context.MODE_PRIVATE);
        CardView cardViewValue = ((CardView) findViewById(R.id.toolbartn));
        // The toolbartn card opens the bookmarks list through this listener. The same card object
        // is passed to AddBookmarkClickListener further down.
        cardViewValue.setOnClickListener(new BookmarksCardClickListener(this, sharedPrefs1k, sharedPrefs2k, sharedPrefs3k, sharedPrefs4k, sharedPrefs5k, sharedPrefs6k, sharedPrefs7k, sharedPrefs8k, sharedPrefs9k, sharedPrefs10k, sharedPrefs11k, sharedPrefs12k, sharedPrefs13k, sharedPrefs14k, sharedPrefs15k, sharedPrefs16k, sharedPrefs17k));
        //////////////////////////////////bookmarks fav list//////////////////////////////////////////////
        //////////////////////////////////autoscroll cardview//////////////////////////////////////////////
        CardView cardViewValuts = ((CardView) findViewById(R.id.toolbartnautoscroll));

        // The auto-scroll card receives the five speed buttons. The same card is passed to
        // GoToBookmarksClickListener further down.
        cardViewValuts.setOnClickListener(new AutoScrollCardClickListener(this, autoScrollButton0, autoScrollButton1, autoScrollButton2, autoScrollButton3, autoScrollButton4));
        //////////////////////////////////bookmark map funcations/////////////////////////////////////////////
        bookmarkButton1 = (Button) findViewById(R.id.bka1);
        // Each slot button is stored in its field before its listener is attached, so listeners
        // reaching the buttons through the activity find them assigned.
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
        //////////////////////////////////bookmark map funcations/////////////////////////////////////////////
        ////////////////////////screen alive func////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.screenalive));
        // The screen-alive button's listener receives this activity, whose window it can act on.
        fab.setOnClickListener(new ScreenAliveClickListener(this));

        ////////////////////////screen alive func////////////////////////////
        ////////////////////////full screen func////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.fullscreen));
        // Full-screen and normal-screen buttons form a pair. The orientation_b check at the end of
        // onCreate hides whichever one does not apply.
        fab.setOnClickListener(new FullScreenClickListener(this));

        ////////////////////////full screen func////////////////////////////
        ////////////////////////normal screen func////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.normalscreen));
        fab.setOnClickListener(new NormalScreenClickListener(this));

        ////////////////////////normal screen func////////////////////////////
        ////////////////////////go to home screen func////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.gohome));
        // The go-home button's behavior is wholly inside GoHomeClickListener.
        fab.setOnClickListener(new GoHomeClickListener(this));

        ////////////////////////go to home screen func////////////////////////////
        ////////////////////////go to favourite page func////////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.gotobookmarks));
        // Receives the activity twice plus the auto-scroll card, so the listener can act on that
        // card when opening bookmarks.
        fab.setOnClickListener(new GoToBookmarksClickListener(this,this,cardViewValuts));



        //////////////////////////go to favourite page func////////////////////////////
        ////////////////////////////////landscape func//////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.landscape));
        // The landscape and portrait buttons get their listeners here. Which one is visible was
        // decided earlier from the display rotation.
        fab.setOnClickListener(new LandscapeClickListener(this));
        ////////////////////////////////landscape func//////////////////////////
        ////////////////////////////////potrait func//////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.portrait));
        fab.setOnClickListener(new PortraitClickListener(this));

        ////////////////////////////////potrait func//////////////////////////
        ////////////////////////////////zooming func//////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.zoominout));
        // Zoom toggling is handled by ZoomInOutClickListener through this activity.
        fab.setOnClickListener(new ZoomInOutClickListener(this));
        ////////////////////////////////zooming func//////////////////////////
        ////////////////////////////////paginated view func//////////////////////////
        final FloatingActionButton fabpaginated = (FloatingActionButton) findViewById(R.id.paginatedview);
        // The paginated fab and the pm button are separate controls. The pm button is the one
        // clicked automatically when the paginated mode is restored.
        fabpaginated.setOnClickListener(new PaginatedViewClickListener(this));
        paginatedModeButton = ((Button) findViewById(R.id.pm));
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(this));
        ////////////////////////////////paginated view func//////////////////////////
        ////////////////////////////////add to favbutton func//////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.addbookmarkfab));

        // Gets the bookmarks card so adding a bookmark can update it. The add/remove look of this
        // fab is reset by onPageChanged on each page change.
        fab.setOnClickListener(new AddBookmarkClickListener(this,cardViewValue));
        ////////////////////////////////add to favbutton func//////////////////////////
        ////////////////////////////////go to specific page func//////////////////////////
        final FloatingActionButton fabgotoanypage = (FloatingActionButton) findViewById(R.id.gotopage);

        // The listener gets its own fab, so it can change that button directly.
        fabgotoanypage.setOnClickListener(new GoToPageClickListener(this,this,fabgotoanypage));
        ////////////////////////////////go to specific page func//////////////////////////
        ////////////////////////////////delete func//////////////////////////
        fab = ((FloatingActionButton) findViewById(R.id.delete));
        // Deletion is handled by DeleteClickListener.
        fab.setOnClickListener(new DeleteClickListener(this));
        ////////////////////////////////delete func//////////////////////////
        ////////////////////////////////view scrolling func//////////////////////////
        final FloatingActionButton fabscrollingview = (FloatingActionButton) findViewById(R.id.scrollingview);
        fabscrollingview.setOnClickListener(new ScrollingViewClickListener(this));
        scrollModeButton = ((Button) findViewById(R.id.sm));
        // The sm button is clicked automatically at startup whenever no paginated setting is
        // saved.
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(this));
        ////////////////////////////////view scrolling func//////////////////////////
        //Load banner ad
        AdView mAdView = findViewById(R.id.bannerad);
        // The banner loads on every onCreate, whatever the value of isForeground. Only the
        // interstitial below is gated.
        AdRequest.Builder builder3 = new AdRequest.Builder();
        builder3.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(builder3.build());//if it is background, then there is no loading ad
        // isForeground starts out false and is set only in onStart, so this load runs only if that
        // flag is already true when onCreate executes.
        if (isForeground) {
            //Load interstitial ad
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest,
                    new InterstitialLoadCallback(this));
        }

        //////////////check layout for normal(landscape) and scrolling view///////////////////
        if (getSharedPreferences("paginatedstring_b", MODE_PRIVATE).contains("paginatedputstring_b")) {
            // Only the presence of "paginatedputstring_b" in "paginatedstring_b" matters.
            // performClick runs the mode listener at once, as if the user had tapped the button.
            // fab then points to the fab of the mode now active.
            paginatedModeButton.performClick();
            fab = ((FloatingActionButton) findViewById(R.id.paginatedview));
        }else{
            scrollModeButton.performClick();
            fab = ((FloatingActionButton) findViewById(R.id.scrollingview));
        }
        // Hides the fab of the mode just applied, so only the switch to the other mode stays
        // visible.
        fab.setVisibility(View.GONE);
        //////////////check layout for normal(landscape) and scrolling view///////////////////
//set download Book path
        String path = this.getString(R.string.dlnk_b);
        // The book lives in the app-specific external ".dll" directory. Its name is a dot, then
        // the dlnk_b string, then a fixed suffix, and the same name is rebuilt below.
        File file = new File(activity.getExternalFilesDir(".dll")
                + "/" + "." + path + "A" +
                "bh" + "52" + "3c" + "b" + "14" + "7A");

        // With the file missing, the user is told, one saved key is dropped, and finish() is
        // called. finish() does not return from onCreate, so the statements after this block still
        // run before the activity is torn down.
        if (!file.exists()) {

            File file1 = new File(this.getExternalFilesDir(".dll")
                    + "/" + "." + path + "A" +
                    "bh" + "52" + "3c" + "b" + "14" + "7A");

            file1.delete();
            android.widget.Toast.makeText(getApplicationContext(),
                    "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();

            prefs = this.getSharedPreferences("savenovel_b",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
            // Only "savefornovel_b" is removed. The last page in "sharefile_b" and the bookmarks
            // in bk_b1 to bk_b17 are kept, as the toast says.
            sharedPreferencesEditor.remove("savefornovel_b");
            sharedPreferencesEditor.apply();
            sharedPreferencesEditor.apply();
            finish();
        }


        ////////check layout for normal(landscape) and scrolling view(onscreen rotation)///////////////////
        if (this.getSharedPreferences("orientation_b", MODE_PRIVATE).contains("orientationstring_b")) {
            FloatingActionMenu material = (FloatingActionMenu) findViewById(R.id.menufloating);
            material.close(true);
            fab = ((FloatingActionButton) findViewById(R.id.fullscreen));
            fab.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            LinearLayout toolbarLayout = findViewById(R.id.layout);
            toolbarLayout.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FloatingActionMenu material2 = (FloatingActionMenu) findViewById(R.id.menufloating);
            ImageView icon = material2.getMenuIconView();
            icon.setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
        }else {
            // Not full screen, so the normal-screen fab is hidden and only the full-screen switch
            // is offered.
            fab = ((FloatingActionButton) findViewById(R.id.normalscreen));
            fab.setVisibility(View.GONE);
        }

    }


    /**
     * onResume restores the last stored page, then loads a new interstitial if the activity is in
     * the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ////get current page from shared prefrences
        prefs = this.getSharedPreferences("sharefile_b", Context.MODE_PRIVATE);
        // getInt returns 0 when no page is stored. A stored value equal to currentPage means the
        // viewer is already there, for example 0 and 0 on a first start.
        if (prefs.getInt("intkey", 0) == currentPage) {
            // Already on the saved page: nothing to jump to.
        } else {
            if (this.getSharedPreferences("paginatedstring_b", MODE_PRIVATE).contains("paginatedputstring_b")) {
                //get the saved page number from shared prefrences
                int rp = prefs.getInt("intkey", 0);
                String str = String.valueOf(rp);
                //go to the saved page
                pdfView.jumpTo(Integer.parseInt(str));
                //convert int to string to show in toast
                String page = String.valueOf(rp + 1);
                android.widget.Toast.makeText(getApplicationContext(), "Navigated to Page # " + page, Toast.LENGTH_LONG).show();
            } else {
                //get the saved page number from shared prefrences
                int rp = prefs.getInt("intkey", 0);
                String str = String.valueOf(rp);
                //go to the saved page
                pdfView.jumpTo(Integer.parseInt(str));
                //convert int to string to show in toast
                String page = String.valueOf(rp + 1);
                android.widget.Toast.makeText(getApplicationContext(), "Navigated to Page # " + page, Toast.LENGTH_LONG).show();
            }
        }



        //Load interstitial ad
        if (isForeground) {
        AdRequest.Builder
                builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdd) {
                        // A newly loaded ad replaces any ad still held, so at most one is kept.
                        interstitialAd = interstitialAdd;
                        // Inside this anonymous class, this refers to the load callback object,
                        // not to the activity.
                        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));

                    }
                }
        );
        }
    }



    /**
     * PDFView calls this on every page change with a zero-based page and the page count.
     */
    @Override
    public final void onPageChanged(int page, int total) {
        // Stored first, because the title, the saved page and every bookmark comparison below use
        // currentPage.
        currentPage = page;
        Button mAwesomeTitleView = ((Button) findViewById(R.id.titlebutton));
        // For page 4 of 120, the title reads "Page # 5 / 120".
        mAwesomeTitleView.setText(String.format("%s %s / %s", "Page #", page + 1, total));
        prefsEditor.putInt("intkey", currentPage);
        // commit() writes synchronously on each page change, so the page is already on disk when
        // onResume reads it back.
        prefsEditor.commit();

        // The seventeen bookmark files are looked up again on every call, so bookmarks changed by
        // other listeners are seen at once.
        final SharedPreferences sharedPrefs1 = this.getSharedPreferences("bk_b1",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs2 = this.getSharedPreferences("bk_b2",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs3 = this.getSharedPreferences("bk_b3",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs4 = this.getSharedPreferences("bk_b4",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs5 = this.getSharedPreferences("bk_b5",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs6 = this.getSharedPreferences("bk_b6",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs7 = this.getSharedPreferences("bk_b7",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs8 = this.getSharedPreferences("bk_b8",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs9 = this.getSharedPreferences("bk_b9",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs10 = this.getSharedPreferences("bk_b10",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs11 = this.getSharedPreferences("bk_b11",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs12 = this.getSharedPreferences("bk_b12",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs13 = this.getSharedPreferences("bk_b13",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs14 = this.getSharedPreferences("bk_b14",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs15 = this.getSharedPreferences("bk_b15",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs16 = this.getSharedPreferences("bk_b16",
                Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefs17 = this.getSharedPreferences("bk_b17",
                Context.MODE_PRIVATE);
        // Bookmarks are stored one-based and compared with currentPage + 1, so page index 9
        // matches a stored 10. The default 0 never matches, because currentPage + 1 is at least 1.
        // A match in slot 1 also sets the fab's background drawable.
        if ((sharedPrefs1.getInt("bks_b1", 0) == (currentPage + 1)
        )) {
            ImageView AddedToBookmarks = (ImageView) findViewById(R.id.added);
            AddedToBookmarks.setBackgroundResource(R.drawable.addbkmarksred);
            TextView textView = (TextView) findViewById(R.id.txt1);
            textView.setText("Remove Mark");

            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));

        } else if ((sharedPrefs2.getInt("bks_b2", 0) == (currentPage + 1)
        ) || (sharedPrefs3.getInt("bks_b3", 0) == (currentPage + 1)
        ) || (sharedPrefs4.getInt("bks_b4", 0) == (currentPage + 1)
        ) || (sharedPrefs5.getInt("bks_b5", 0) == (currentPage + 1)
        ) || (sharedPrefs6.getInt("bks_b6", 0) == (currentPage + 1)
        ) || (sharedPrefs7.getInt("bks_b7", 0) == (currentPage + 1)
        ) || (sharedPrefs8.getInt("bks_b8", 0) == (currentPage + 1)
        ) || (sharedPrefs9.getInt("bks_b9", 0) == (currentPage + 1)
        ) || (sharedPrefs10.getInt("bks_b10", 0) == (currentPage + 1)
        ) || (sharedPrefs11.getInt("bks_b11", 0) == (currentPage + 1)
        ) || (sharedPrefs12.getInt("bks_b12", 0) == (currentPage + 1)
        ) || (sharedPrefs13.getInt("bks_b13", 0) == (currentPage + 1)
        ) || (sharedPrefs14.getInt("bks_b14", 0) == (currentPage + 1)
        ) || (sharedPrefs15.getInt("bks_b15", 0) == (currentPage + 1)
        ) || (sharedPrefs16.getInt("bks_b16", 0) == (currentPage + 1)
        ) || (sharedPrefs17.getInt("bks_b17", 0) == (currentPage + 1)
        )) {
            // Slots 2 to 17 switch the indicator to "Remove Mark" and give the fab the cross icon,
            // but leave its background drawable as it was.
            ImageView AddedToBookmarks = (ImageView) findViewById(R.id.added);
            AddedToBookmarks.setBackgroundResource(R.drawable.addbkmarksred);
            TextView textView = (TextView) findViewById(R.id.txt1);
            textView.setText("Remove Mark");


            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Remove Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));


        } else {
            // No slot holds this page, so the indicator and fab go back to their add-bookmark
            // look.
            ImageView AddedToBookmarks = (ImageView) findViewById(R.id.added);
            AddedToBookmarks.setBackgroundResource(R.drawable.addbkmarks);
            TextView textView = (TextView) findViewById(R.id.txt1);
            textView.setText("Add Bookmark");


            fab = (FloatingActionButton) findViewById(R.id.addbookmarkfab);
            fab.setLabelText("Add Bookmark");
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));




        }
    }

    /**
     * Required by the implemented load-complete listener interface; the callback does nothing
     * here.
     */
    @Override
    public final void onDataReady() {

    }
    /////////////////////////////close the floating menu on outside touch///////////////////
@Override
public final boolean dispatchTouchEvent(MotionEvent ev) {
    // Runs on each touch-down before normal dispatch. Setting close-on-outside-touch again each
    // time has the same effect as setting it once.
    if(ev.getAction() == MotionEvent.ACTION_DOWN){
        com.github.clans.fab.FloatingActionMenu material = ((com.github.clans.fab.FloatingActionMenu) findViewById(R.id.menufloating));

        material.setClosedOnTouchOutside(true);
    }
    // The event is always passed on, so views inside the activity still receive every touch.
    return super .dispatchTouchEvent(ev);
}

    //////////////////////////////show interstitial ad before leaving////////////////////////////////////

    @Override
    public final void onBackPressed() {

        // Same rule as the toolbar back button: with an ad held, finishing is left to onAdDismissedFullScreenContent() in the
        // callback. Without an ad, the activity finishes at once.
        if (interstitialAd != null) {
            // super.onBackPressed() is never called, so each way of leaving goes through an
            // explicit finish() here or in the callback.
            interstitialAd.show(mainreadingdownload.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // The activity closes only after the ad is dismissed.
                    mainreadingdownload.this.finish();
                }


            });

        }else {

            // No ad is held, so the activity finishes immediately.
            finish();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set before onResume runs, so the interstitial load in onResume sees true.
        isForeground = true;
    }

    @Override
    public final void onStop() {

        // Cleared on stop, so interstitial loads are skipped until the next onStart.
        isForeground = false;

        super.onStop();
    }
}
