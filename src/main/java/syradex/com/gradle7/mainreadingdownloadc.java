/*
 * Runs a PDF reading screen. onCreate styles the window and toolbar, wires each button to a
 * listener object that receives this activity, restores the saved reading mode and screen layout,
 * and closes the activity when a file path built under the app's external files directory is
 * missing. The PDF view reports page changes to onPageChanged, which saves the zero-based page in
 * the sharefile_c preferences under intkey and switches the add/remove bookmark controls by
 * comparing that page with the stored bookmark slots. onResume reads the same key back to jump to
 * the saved page. Interstitial ads load only while adVisible is true, and a loaded ad is shown
 * before the activity finishes on back or toolbar navigation.
 */
package syradex.com.gradle7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.ColorInt;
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
 * Implements the PDF viewer's page change listener, so pdfView can call onPageChanged, and
 * OnLoadCompleteListener, whose onDataReady does nothing here. The public fields are state that
 * listener objects built with self can reach.
 */
public class mainreadingdownloadc extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, m2.OnLoadCompleteListener {
    public Button scrollModeButton, paginatedModeButton;
    /**
     * Reassigned to different preference files in different places: day_ar in onCreate,
     * savenovel_c when the book file is missing, and sharefile_c in onResume. Read it only after
     * the assignment you need.
     */
    public SharedPreferences prefs;
    /**
     * Editor for sharefile_c, opened near the top of onCreate. onPageChanged writes through it
     * without a null check, so it must be set before any page change is reported.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Scratch reference reused for many different buttons. After any method it points at whichever
     * button was handled last, so its value carries no meaning from one call to the next.
     */
    public FloatingActionButton fab;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    /**
     * Zero-based index of the page on screen. onPageChanged updates it, and onResume compares it
     * with the saved index to decide whether a jump is needed.
     */
    public int currentPage = 0;
    public float pointerX, pointerY;
    /**
     * Alias of this that still names the activity inside anonymous inner classes, where this would
     * name the inner object. The listener constructors receive it.
     */
    public final mainreadingdownloadc self = this;
    public PDFView pdfView;
    /**
     * Set by the load callback in onResume and cleared to null once the ad is shown. Non-null
     * means an ad is ready to show on back or toolbar navigation.
     */
    public InterstitialAd interstitialAd;
    /**
     * Bound in onCreate to the views bka1 through bka18, each with its own numbered listener.
     */
    public Button bookmarkButton1, bookmarkButton2, bookmarkButton3, bookmarkButton4, bookmarkButton5, bookmarkButton6, bookmarkButton7, bookmarkButton8, bookmarkButton9, bookmarkButton10, bookmarkButton11, bookmarkButton12, bookmarkButton13, bookmarkButton14, bookmarkButton15, bookmarkButton16, bookmarkButton17, bookmarkButton18;
    /**
     * True between onStart and onStop, and checked before any interstitial is requested.
     */
    public boolean adVisible;
    public Handler handler, scrollHandler;
    public int autoScrollStep = 1;
    public int lastPage = 0;

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainreadinglayoutdownloadc);
        pdfView = findViewById(R.id.pdfView);
        // onResume and onPageChanged both use the file name sharefile_c and the key intkey, so the
        // names must match in all three places.
        prefsEditor = getSharedPreferences("sharefile_c", MODE_PRIVATE).edit();
        Window window = this.getWindow();
        // Drawing the system bar backgrounds and clearing the translucent status flag are both
        // needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.jkp));
        final Intent i = getIntent();
        try {
            prefs = getSharedPreferences("day_ar", MODE_PRIVATE);
            // If the day_ar file holds savefor_day_ar, the default title comes from name_c and
            // gets the bold text appearance. Otherwise the default is nameeng_c with the toolbar's
            // own appearance. A toolbar_title extra overrides either default.
            if (prefs.contains("savefor_day_ar")) {
                final Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitle(i.getExtras() != null && i.getExtras().containsKey("toolbar_title") ? i.getExtras().getString("toolbar_title") : (getString(R.string.name_c)));
                final Toolbar onetoolbar = findViewById(R.id.toolbar);
                onetoolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
            } else {
                final Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitle(i.getExtras() != null && i.getExtras().containsKey("toolbar_title") ? i.getExtras().getString("toolbar_title") : (getString(R.string.nameeng_c)));
            }
            // Default title color: the white resource is turned into hex and parsed back. For
            // example, 0xFFFFFFFF gives "ffffffff", and "#ffffffff" parses to the same opaque
            // white. A toolbar_title_color extra must be a string that parseColor accepts, such as
            // "#RRGGBB".
            @ColorInt final int titleTextColor = i.getExtras() != null && i.getExtras().containsKey("toolbar_title_color") ? android.graphics.Color.parseColor(i.getExtras().getString("toolbar_title_color")) : android.graphics.Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white)));
            final Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitleTextColor(titleTextColor);
            // Same pattern for the background: the toolbar_bg_color extra if present, otherwise
            // the jkp color resource round-tripped through a hex string.
            @ColorInt final int backgroundColor = i.getExtras() != null && i.getExtras().containsKey("toolbar_bg_color") ? android.graphics.Color.parseColor(i.getExtras().getString("toolbar_bg_color")) : android.graphics.Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.jkp)));
            final Toolbar topAppBar = findViewById(R.id.toolbar);
            topAppBar.setBackgroundColor(backgroundColor);
        } catch (Exception e) {
            // A bad color string throws inside the try. The exception is only printed, so the
            // activity keeps any styling applied before the throw and skips the rest.
            e.printStackTrace();
        }
        // Installs a VM policy built with no detections enabled, replacing any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        WindowManager mWindowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        // Rotation 0 or 180 shows only the landscape button, and 90 or 270 shows only the portrait
        // button, so only the button for the other orientation is offered. Any other value leaves
        // both buttons as the layout set them.
        if (Surface.ROTATION_0 == rotation || Surface.ROTATION_180 == rotation) {
            fab = findViewById(R.id.portrait);
            fab.setVisibility(View.GONE);
            fab = findViewById(R.id.landscape);
            fab.setVisibility(View.VISIBLE);
        } else if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            fab = findViewById(R.id.portrait);
            fab.setVisibility(View.VISIBLE);
            fab = findViewById(R.id.landscape);
            fab.setVisibility(View.GONE);
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // The toolbar's back arrow follows the same ad-then-finish path as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( interstitialAd != null) {
                    // show the interstitial first and finish from its callback
                    interstitialAd.show(mainreadingdownloadc.this );
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference once the ad is on screen means a later tap
                            // finds null and finishes directly, instead of showing the same ad
                            // again.
                            interstitialAd = null;
                        }
                    });
                }
                else {
                    // no ad loaded, finish right away
                    finish();
                }
            }
        });

        fab = findViewById(R.id.gotonightmode);
        fab.setOnClickListener(new NightModeClickListener(self, self));
        // The five auto-scroll buttons are kept as locals because the auto-scroll card listener
        // below also receives them.
        Button ZeroButton = findViewById(R.id.autoscroll0);
        ZeroButton.setOnClickListener(new AutoScroll0ClickListener(self));
        Button HalfButton = findViewById(R.id.autoscroll1);
        HalfButton.setOnClickListener(new AutoScroll1ClickListener(self));
        Button OneButton = findViewById(R.id.autoscroll2);
        OneButton.setOnClickListener(new AutoScroll2ClickListener(self));
        Button TwoButton = findViewById(R.id.autoscroll3);
        TwoButton.setOnClickListener(new AutoScroll3ClickListener(self));
        Button ThreeButton = findViewById(R.id.autoscroll4);
        ThreeButton.setOnClickListener(new AutoScroll4ClickListener(self));

        // Opens the bookmark files bk_c1 to bk_c17 and passes them to the bookmarks card listener.
        // onPageChanged reopens the same names, so renaming a file means changing both places.
        SharedPreferences preferences1 = getSharedPreferences("bk_c1", MODE_PRIVATE);
        SharedPreferences preferences2 = getSharedPreferences("bk_c2", MODE_PRIVATE);
        SharedPreferences preferences3 = getSharedPreferences("bk_c3", MODE_PRIVATE);
        SharedPreferences preferences4 = getSharedPreferences("bk_c4", MODE_PRIVATE);
        SharedPreferences preferences5 = getSharedPreferences("bk_c5", MODE_PRIVATE);
        SharedPreferences preferences6 = getSharedPreferences("bk_c6", MODE_PRIVATE);
        SharedPreferences preferences7 = getSharedPreferences("bk_c7", MODE_PRIVATE);
        SharedPreferences preferences8 = getSharedPreferences("bk_c8", MODE_PRIVATE);
        SharedPreferences preferences9 = getSharedPreferences("bk_c9", MODE_PRIVATE);
        SharedPreferences preferences10 = getSharedPreferences("bk_c10", MODE_PRIVATE);
        SharedPreferences preferences11 = getSharedPreferences("bk_c11", MODE_PRIVATE);
        SharedPreferences preferences12 = getSharedPreferences("bk_c12", MODE_PRIVATE);
        SharedPreferences preferences13 = getSharedPreferences("bk_c13", MODE_PRIVATE);
        SharedPreferences preferences14 = getSharedPreferences("bk_c14", MODE_PRIVATE);
        SharedPreferences preferences15 = getSharedPreferences("bk_c15", MODE_PRIVATE);
        SharedPreferences preferences16 = getSharedPreferences("bk_c16", MODE_PRIVATE);
        SharedPreferences preferences17 = getSharedPreferences("bk_c17", MODE_PRIVATE);
        CardView cardViewbookmark = findViewById(R.id.toolbartn);
        cardViewbookmark.setOnClickListener(new BookmarksCardClickListener(self, preferences1, preferences2, preferences3, preferences4, preferences5, preferences6, preferences7, preferences8, preferences9, preferences10, preferences11, preferences12, preferences13, preferences14, preferences15, preferences16, preferences17));
        CardView cardViewautoscroll = findViewById(R.id.toolbartnautoscroll);
        cardViewautoscroll.setOnClickListener(new AutoScrollCardClickListener(self, ZeroButton, HalfButton, OneButton, TwoButton, ThreeButton));
        // Each bookmark button is stored in a public field as well as given its own listener built
        // with this activity.
        bookmarkButton1 = findViewById(R.id.bka1);
        bookmarkButton1.setOnClickListener(new Bookmark1ClickListener(self));
        bookmarkButton2 = findViewById(R.id.bka2);
        bookmarkButton2.setOnClickListener(new Bookmark2ClickListener(self));
        bookmarkButton3 = findViewById(R.id.bka3);
        bookmarkButton3.setOnClickListener(new Bookmark3ClickListener(self));
        bookmarkButton4 = findViewById(R.id.bka4);
        bookmarkButton4.setOnClickListener(new Bookmark4ClickListener(self));
        bookmarkButton5 = findViewById(R.id.bka5);
        bookmarkButton5.setOnClickListener(new Bookmark5ClickListener(self));
        bookmarkButton6 = findViewById(R.id.bka6);
        bookmarkButton6.setOnClickListener(new Bookmark6ClickListener(self));
        bookmarkButton7 = findViewById(R.id.bka7);
        bookmarkButton7.setOnClickListener(new Bookmark7ClickListener(self));
        bookmarkButton8 = findViewById(R.id.bka8);
        bookmarkButton8.setOnClickListener(new Bookmark8ClickListener(self));
        bookmarkButton9 = findViewById(R.id.bka9);
        bookmarkButton9.setOnClickListener(new Bookmark9ClickListener(self));
        bookmarkButton10 = findViewById(R.id.bka10);
        bookmarkButton10.setOnClickListener(new Bookmark10ClickListener(self));
        bookmarkButton11 = findViewById(R.id.bka11);
        bookmarkButton11.setOnClickListener(new Bookmark11ClickListener(self));
        bookmarkButton12 = findViewById(R.id.bka12);
        bookmarkButton12.setOnClickListener(new Bookmark12ClickListener(self));
        bookmarkButton13 = findViewById(R.id.bka13);
        bookmarkButton13.setOnClickListener(new Bookmark13ClickListener(self));
        bookmarkButton14 = findViewById(R.id.bka14);
        bookmarkButton14.setOnClickListener(new Bookmark14ClickListener(self));
        bookmarkButton15 = findViewById(R.id.bka15);
        bookmarkButton15.setOnClickListener(new Bookmark15ClickListener(self));
        bookmarkButton16 = findViewById(R.id.bka16);
        bookmarkButton16.setOnClickListener(new Bookmark16ClickListener(self));
        bookmarkButton17 = findViewById(R.id.bka17);
        bookmarkButton17.setOnClickListener(new Bookmark17ClickListener(self));
        bookmarkButton18 = findViewById(R.id.bka18);
        bookmarkButton18.setOnClickListener(new Bookmark18ClickListener(self));
        // fab is reused for each of the following buttons; only the listener attached to each view
        // lasts.
        fab = findViewById(R.id.screenalive);
        fab.setOnClickListener(new ScreenAliveClickListener(self));
        fab = findViewById(R.id.fullscreen);
        fab.setOnClickListener(new FullScreenClickListener(self));
        fab = findViewById(R.id.normalscreen);
        fab.setOnClickListener(new NormalScreenClickListener(self));
        fab = findViewById(R.id.gohome);
        fab.setOnClickListener(new GoHomeClickListener(self));
        fab = findViewById(R.id.gotobookmarks);
        // Besides the activity, this listener receives the auto-scroll card.
        fab.setOnClickListener(new GoToBookmarksClickListener(self, self, cardViewautoscroll));
        fab = findViewById(R.id.landscape);
        fab.setOnClickListener(new LandscapeClickListener(self));
        fab = findViewById(R.id.portrait);
        fab.setOnClickListener(new PortraitClickListener(self));
        fab = findViewById(R.id.zoominout);
        fab.setOnClickListener(new ZoomInOutClickListener(self));
        FloatingActionButton paginatedviewbutton = findViewById(R.id.paginatedview);
        paginatedviewbutton.setOnClickListener(new PaginatedViewClickListener(self));
        paginatedModeButton = findViewById(R.id.pm);
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(self));
        fab = findViewById(R.id.addbookmarkfab);
        fab.setOnClickListener(new AddBookmarkClickListener(self, cardViewbookmark));
        FloatingActionButton gotopagefab = findViewById(R.id.gotopage);
        // The go-to-page listener receives its own button along with the activity.
        gotopagefab.setOnClickListener(new GoToPageClickListener(self, self, gotopagefab));
        fab = findViewById(R.id.delete);
        fab.setOnClickListener(new DeleteClickListener(self));
        FloatingActionButton scrollingviewbutton = findViewById(R.id.scrollingview);
        scrollingviewbutton.setOnClickListener(new ScrollingViewClickListener(self));
        scrollModeButton = findViewById(R.id.sm);
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(self));
        // The banner is requested on every onCreate, whatever the value of adVisible. The request
        // agent string only tags the request.
        AdView mAdView = findViewById(R.id.bannerad);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());
        // An interstitial is requested here only when adVisible is already set. The result goes to
        // an InterstitialLoadCallback built with this activity.
        if (adVisible) {
            AdRequest req = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), req, new InterstitialLoadCallback(this));
        }
        SharedPreferences preferencespaginatedstring = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
        // performClick runs the mode button's listener at once, so the stored mode is applied
        // during onCreate. fab then holds the view button for that mode.
        if (preferencespaginatedstring.contains("paginatedputstring_c")) {
            paginatedModeButton.performClick();
            fab = paginatedviewbutton;
        } else {
            scrollModeButton.performClick();
            fab = scrollingviewbutton;
        }
        // hide the button of the mode that is already active
        fab.setVisibility(View.GONE);
        // The checked path is the string form of the external files directory for ".dll", then
        // "/.", then the dlnk_c string and the fixed fragments, joined in order.
        String decodedname4 = getString(R.string.dlnk_c);
        String namekey41 = "A";
        String namekey42 = "bh";
        String namekey43 = "52";
        String sdPath = getExternalFilesDir(".dll") + "/" + ".";
        String namekeypath4 = sdPath + decodedname4 + namekey41 + namekey42 + namekey43;
        String namekeys41 = "3c";
        String namekeys42 = "b";
        String namekeys43 = "14";
        String namekeys44 = "7A";
        String namekeymerged4 = namekeypath4 + namekeys41 + namekeys42 + namekeys43 + namekeys44;
        File file = new File(namekeymerged4);
        // If that file is missing, the same path is rebuilt and deleted, a long toast is shown,
        // savefornovel_c is removed from savenovel_c, and the activity finishes. The page and
        // bookmark files are left alone, as the toast says. finish only schedules the close, so
        // the rest of onCreate still runs.
        if (!file.exists()) {
            String decodedname5 = getString(R.string.dlnk_c);
            String namekey51 = "A";
            String namekey52 = "bh";
            String namekey53 = "52";
            String sdPath5 = getExternalFilesDir(".dll") + "/" + ".";
            String namekeypath5 = sdPath5 + decodedname5 + namekey51 + namekey52 + namekey53;
            String namekeys51 = "3c";
            String namekeys52 = "b";
            String namekeys53 = "14";
            String namekeys54 = "7A";
            String namekeymerged5 = namekeypath5 + namekeys51 + namekeys52 + namekeys53 + namekeys54;
            File file1 = new File(namekeymerged5);
            file1.delete();
            // The literal 1 equals Toast.LENGTH_LONG; the WrongConstant suppression allows the raw
            // number.
            @SuppressLint("WrongConstant") Toast t = Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", 1);
            t.show();
            // if the file does not exist, refreshing shared date
            prefs = getSharedPreferences("savenovel_c", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("savefornovel_c");
            editor.apply();
            editor.apply();
            finish();
        }
        SharedPreferences orientationPrefs = getSharedPreferences("orientation_c", MODE_PRIVATE);
        // A stored orientationstring_c restores the full-screen state. The menu closes, the
        // full-screen button, toolbar and top layout are hidden, the window goes full screen, and
        // the menu icon is swapped for the small one.
        if (orientationPrefs.contains("orientationstring_c")) {
            FloatingActionMenu floatingActionMenu = findViewById(R.id.menufloating);
            floatingActionMenu.close(true);
            fab = findViewById(R.id.fullscreen);
            fab.setVisibility(View.GONE);
            final Toolbar l = findViewById(R.id.toolbar);
            l.setVisibility(View.GONE);
            final LinearLayout linearLayout = findViewById(R.id.layout);
            linearLayout.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final FloatingActionMenu floatingActionMenu1 = findViewById(R.id.menufloating);
            floatingActionMenu1.getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
        } else {
            // Without the stored key the normal-screen button is hidden, so only one of the
            // full-screen and normal-screen buttons is offered.
            fab = findViewById(R.id.normalscreen);
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the saved zero-based page index. A missing key reads as 0, so on a first launch,
        // with currentPage also 0, no jump happens.
        final SharedPreferences preferences = getSharedPreferences("sharefile_c", MODE_PRIVATE);
        prefs = getSharedPreferences("sharefile_c", MODE_PRIVATE);
        if (preferences.getInt("intkey", 0) == currentPage) {
            // Already on the saved page: nothing to jump to.

        } else {
            SharedPreferences preferencespaginatedstring = getSharedPreferences("paginatedstring_c", MODE_PRIVATE);
            if (preferencespaginatedstring.contains("paginatedputstring_c")) {
                // The int is turned into a string and parsed back, giving the same value. For
                // example, a saved 9 jumps to index 9 and the toast reads "Navigated to Page #
                // 10".
                String count = String.valueOf(preferences.getInt("intkey", 0));
                int strI = Integer.parseInt(count);
                pdfView.jumpTo(strI);
                String cp = String.valueOf(preferences.getInt("intkey", 0) + 1);
                @SuppressLint("WrongConstant") Toast t = Toast.makeText(getApplicationContext(), "Navigated to Page # " + (cp), 1);
                t.show();
            } else {
                // Scroll mode jumps and shows the toast exactly as paginated mode does.
                String count = String.valueOf(preferences.getInt("intkey", 0));
                int strI = Integer.parseInt(count);
                pdfView.jumpTo(strI);
                String cp = String.valueOf(preferences.getInt("intkey", 0) + 1);
                @SuppressLint("WrongConstant") Toast t = Toast.makeText(getApplicationContext(), "Navigated to Page # " + (cp), 1);
                t.show();
            }
        }
        // onStart runs before onResume, so adVisible is normally true here. Each resume requests a
        // new interstitial, and the field keeps the most recently loaded one.
        if (adVisible) {
            AdRequest req = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), req, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd yourInterstitialAd) {
                    interstitialAd = yourInterstitialAd;
                    // The content callback is built with this anonymous load callback as its
                    // argument. The back and toolbar handlers replace it with their own callback
                    // when they show the ad.
                    interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                }
            });
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The PDF view passes a zero-based page. For example, page 4 of 120 sets the title button
        // to "Page # 5 / 120".
        currentPage = page;
        final Button btn = findViewById(R.id.titlebutton);
        btn.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
        prefsEditor.putInt("intkey", currentPage);
        // commit writes synchronously on the main thread, once for every page change, so the
        // latest page is on disk before onResume reads it back.
        prefsEditor.commit();
        SharedPreferences preferences1 = getSharedPreferences("bk_c1", MODE_PRIVATE);
        SharedPreferences preferences2 = getSharedPreferences("bk_c2", MODE_PRIVATE);
        SharedPreferences preferences3 = getSharedPreferences("bk_c3", MODE_PRIVATE);
        SharedPreferences preferences4 = getSharedPreferences("bk_c4", MODE_PRIVATE);
        SharedPreferences preferences5 = getSharedPreferences("bk_c5", MODE_PRIVATE);
        SharedPreferences preferences6 = getSharedPreferences("bk_c6", MODE_PRIVATE);
        SharedPreferences preferences7 = getSharedPreferences("bk_c7", MODE_PRIVATE);
        SharedPreferences preferences8 = getSharedPreferences("bk_c8", MODE_PRIVATE);
        SharedPreferences preferences9 = getSharedPreferences("bk_c9", MODE_PRIVATE);
        SharedPreferences preferences10 = getSharedPreferences("bk_c10", MODE_PRIVATE);
        SharedPreferences preferences11 = getSharedPreferences("bk_c11", MODE_PRIVATE);
        SharedPreferences preferences12 = getSharedPreferences("bk_c12", MODE_PRIVATE);
        SharedPreferences preferences13 = getSharedPreferences("bk_c13", MODE_PRIVATE);
        SharedPreferences preferences14 = getSharedPreferences("bk_c14", MODE_PRIVATE);
        SharedPreferences preferences15 = getSharedPreferences("bk_c15", MODE_PRIVATE);
        SharedPreferences preferences16 = getSharedPreferences("bk_c16", MODE_PRIVATE);
        SharedPreferences preferences17 = getSharedPreferences("bk_c17", MODE_PRIVATE);
        // Bookmark slots hold one-based page numbers, so the zero-based page is compared plus one.
        // An empty slot reads 0 and never matches, since currentPage + 1 is at least 1. Slot 1 is
        // tested on its own because its branch also sets the add-bookmark button's background.
        if ((preferences1.getInt("bks_c1", 0)) == currentPage + 1) {
            ImageView bookmarktogglebtn = findViewById(R.id.added);
            bookmarktogglebtn.setBackgroundResource(R.drawable.addbkmarksred);
            TextView textView = findViewById(R.id.txt1);
            textView.setText("Remove Mark");
            FloatingActionButton addbkbt = findViewById(R.id.addbookmarkfab);
            addbkbt.setLabelText("Remove Bookmark");
            addbkbt.setBackgroundResource(R.drawable.addbkmarkswhitecross);
            fab = addbkbt;
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else if ((preferences2.getInt("bks_c2", 0) == currentPage + 1) || (preferences3.getInt("bks_c3", 0) == currentPage + 1) || (preferences4.getInt("bks_c4", 0) == currentPage + 1) || (preferences5.getInt("bks_c5", 0) == currentPage + 1) || (preferences6.getInt("bks_c6", 0) == currentPage + 1) || (preferences7.getInt("bks_c7", 0) == currentPage + 1) || (preferences8.getInt("bks_c8", 0) == currentPage + 1) || (preferences9.getInt("bks_c9", 0) == currentPage + 1) || (preferences10.getInt("bks_c10", 0) == currentPage + 1) || (preferences11.getInt("bks_c11", 0) == currentPage + 1) || (preferences12.getInt("bks_c12", 0) == currentPage + 1) || (preferences13.getInt("bks_c13", 0) == currentPage + 1) || (preferences14.getInt("bks_c14", 0) == currentPage + 1) || (preferences15.getInt("bks_c15", 0) == currentPage + 1) || (preferences16.getInt("bks_c16", 0) == currentPage + 1) || (preferences17.getInt("bks_c17", 0) == currentPage + 1)) {
            ImageView bookmarktogglebtn = findViewById(R.id.added);
            bookmarktogglebtn.setBackgroundResource(R.drawable.addbkmarksred);
            TextView textView = findViewById(R.id.txt1);
            textView.setText("Remove Mark");
            FloatingActionButton addbkbt = findViewById(R.id.addbookmarkfab);
            addbkbt.setLabelText("Remove Bookmark");
            fab = addbkbt;
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
        } else {
            // No slot matches: the controls return to the add state, undoing an earlier remove
            // state left from a bookmarked page.
            ImageView bookmarktogglebtn = findViewById(R.id.added);
            bookmarktogglebtn.setBackgroundResource(R.drawable.addbkmarks);
            TextView textView = findViewById(R.id.txt1);
            textView.setText("Add Bookmark");
            FloatingActionButton addbkbt = findViewById(R.id.addbookmarkfab);
            addbkbt.setLabelText("Add Bookmark");
            fab = addbkbt;
            fab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
        }
    }

    /**
     * Required by the implemented load listener; nothing is done when it fires.
     */
    @Override
    public void onDataReady() {
    }


    // this override the implemented method from android.app.Activity
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the floating menu is set to close on outside touches. The event
        // then goes through normal dispatch unchanged, so child views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            FloatingActionMenu menuOne = findViewById(R.id.menufloating);
            menuOne.setClosedOnTouchOutside(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Same logic as the toolbar's back arrow: show a ready ad and finish when it is dismissed,
        // or finish at once when none is loaded.
        if( interstitialAd != null) {
            // show the interstitial first and finish from its callback
            interstitialAd.show( this );
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad shows stops a second back press from
                    // showing the same ad.
                    interstitialAd = null;
                }
            });
        }
        else {
            // no ad loaded, finish right away
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before onResume runs, which lets onResume request an interstitial.
        adVisible = true;
    }

    @Override
    public void onStop() {
        // Cleared before the superclass stops the activity, so no interstitial is requested again
        // until the next onStart.
        adVisible = false;
        super.onStop();
    }
}
