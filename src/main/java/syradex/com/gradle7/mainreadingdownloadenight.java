/*
 * Shows a downloaded book in a dark-themed PDF view, wiring the toolbar, floating menu buttons and
 * bookmark buttons to listener objects that are each given this activity. onCreate styles the
 * toolbar from intent extras and preferences, picks which orientation and screen-mode buttons to
 * show, restores scrolling or paginated mode by clicking that mode's button, and closes the screen
 * if the book file is missing. The current page flows through the "intkey" entry of the
 * "sharefile_e" preferences: onPageChanged writes every new page there, and onResume jumps back to
 * it when it differs from the page shown. Bookmarked pages are kept in seventeen "bk_eN"
 * preference files and decide whether the bookmark controls offer add or remove. Interstitial ads
 * are loaded only while isStarted is true and are shown before the screen closes.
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
import listeners.AutoScroll0ClickListener;
import listeners.AutoScroll1ClickListener;
import listeners.AutoScroll2ClickListener;
import listeners.AutoScroll3ClickListener;
import listeners.AutoScroll4ClickListener;
import listeners.GoToBookmarksClickListener;
import listeners.ZoomInOutClickListener;
import listeners.PaginatedViewClickListener;
import listeners.ScrollingViewClickListener;
import listeners.InterstitialLoadCallback;

import files.FilePathBuilder;
import paths.FilePathDecoder;
import m2.OnLoadCompleteListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.islamic.general.knowledge.urdu.R;

import java.io.File;

/**
 * Receives page changes from the PDF view through onPageChanged; the load-complete callback
 * onDataReady is left empty.
 */
public class mainreadingdownloadenight extends Activity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener, OnLoadCompleteListener {
	/**
	 * Reused for several preference files in turn ("night_ar" in onCreate, "savenovel_e" when the
	 * book is missing, "sharefile_e" in onResume), so what it points to depends on which of those
	 * steps ran last.
	 */
	public SharedPreferences prefs;
	/**
	 * Editor on "sharefile_e", opened once in onCreate; onPageChanged writes the page through it,
	 * so it must exist before the first page change arrives.
	 */
	public SharedPreferences.Editor prefsEditor;
	public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
	public PDFView pdfView;
	/**
	 * Zero-based index of the page shown, set by onPageChanged and compared in onResume with the
	 * saved page; it starts at 0, so a saved page of 0 causes no jump.
	 */
	public int currentPage = 0;
	public int defaultPage = 1;
	/**
	 * True from onStart until onStop; interstitial loads are made only while it is set.
	 */
	public boolean isStarted;
	/**
	 * Loaded interstitial, or null when none has loaded or the last one has been shown; the back
	 * button and toolbar navigation check it before closing.
	 */
	public InterstitialAd interstitialAd;
	public Button scrollModeButton, paginatedModeButton, bookmarkButton1, bookmarkButton2, bookmarkButton3, bookmarkButton4, bookmarkButton5, bookmarkButton6, bookmarkButton7, bookmarkButton8, bookmarkButton9, bookmarkButton10, bookmarkButton11, bookmarkButton12, bookmarkButton13, bookmarkButton14, bookmarkButton15, bookmarkButton16, bookmarkButton17, bookmarkButton18 ;
	/**
	 * Scratch reference reused for one floating button lookup after another, so after onCreate it
	 * holds whichever button was assigned last.
	 */
	public FloatingActionButton currentFab;
	public int scrollMode = 0;
	public float downX;
	public float downY;
	public int bookmarkCount = 0;
	public Handler uiHandler, delayHandler;

	@SuppressLint({"NewApi", "MissingPermission"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.mainreadinglayoutdownloadnight);
		pdfView = findViewById(R.id.pdfView);
		prefsEditor = getSharedPreferences("sharefile_e", MODE_PRIVATE).edit();
		Window w = getWindow();
		// Drawing the system bar background and clearing the translucent flag are both needed for
		// setStatusBarColor to take effect.
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);		
		w.setStatusBarColor(getResources().getColor(R.color.darktop));
		final Intent intent = getIntent();
		// Color.parseColor throws IllegalArgumentException on a malformed colour extra; the catch
		// then logs it and skips the rest of the toolbar styling in this block. The default
		// colours come from Integer.toHexString of an ARGB int, so opaque white 0xFFFFFFFF becomes
		// "#ffffffff", an #AARRGGBB form that parseColor accepts.
		try{
			// Whether "night_ar" holds the "savefor_night_ar" key chooses between the name_e title
			// with the bold text style and the nameeng_e title; a "toolbar_title" extra overrides
			// either default.
			prefs = getSharedPreferences("night_ar", MODE_PRIVATE);
			if(prefs.contains("savefor_night_ar")){
				((Toolbar) findViewById(R.id.toolbar)).setTitle((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title")) ? intent.getExtras().getString("toolbar_title") : getString(R.string.name_e));
				((Toolbar) findViewById(R.id.toolbar)).setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
			}else{
				((Toolbar) findViewById(R.id.toolbar)).setTitle((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title")) ? intent.getExtras().getString("toolbar_title") : getString(R.string.nameeng_e));
			}
			((Toolbar) findViewById(R.id.toolbar)).setTitleTextColor(Color.parseColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_title_color")) ? intent.getExtras().getString("toolbar_title_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, android.R.color.white))));
			((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(Color.parseColor((intent.getExtras() != null && intent.getExtras().containsKey("toolbar_bg_color")) ? intent.getExtras().getString("toolbar_bg_color") : "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.darktop))));
		}catch(Exception e){
			e.printStackTrace();
		}
		// Passed into the path helpers below as one part of the book file name.
		String dlnk_e = getString(R.string.dlnk_e);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		// A builder with no detections set replaces whatever VM policy was active with one that
		// checks nothing.
		StrictMode.setVmPolicy(builder.build());
		int rotation = ((WindowManager) getSystemService
				(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		// Rotation 0 and 2 are the natural orientation and its upside-down form; only the button
		// that switches to landscape is left visible.
		if (rotation == 0 || 2 == rotation) {
			currentFab = findViewById(R.id.portrait);
			currentFab.setVisibility(View.GONE);
			currentFab = findViewById(R.id.landscape);
			currentFab.setVisibility(View.VISIBLE);
		} else if (1 == rotation || 3 == rotation) {
			// Rotation 1 and 3 are the sideways positions, so only the button that switches back
			// to portrait is shown.
			currentFab = findViewById(R.id.portrait);
			currentFab.setVisibility(View.VISIBLE);
			currentFab = findViewById(R.id.landscape);
			currentFab.setVisibility(View.GONE);
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When an ad is ready it is shown and the activity closes once the user dismisses
				// it; otherwise the activity closes at once.
				if (interstitialAd != null) {
					interstitialAd.show(mainreadingdownloadenight.this);
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							finish();
						}

						@Override
						public void onAdShowedFullScreenContent() {
							// Clearing the field as soon as the ad appears keeps the same ad from
							// being shown a second time.
							interstitialAd = null;
						}

					});
				} else {
					finish();
				}
			}
		});
		currentFab = findViewById(R.id.gotonightmode);
		currentFab.setOnClickListener(new NightModeClickListener(this, this));
		// References to the five auto-scroll buttons are kept so that the auto-scroll card
		// listener below can be given all of them.
		final Button autoScrollButton0 = findViewById(R.id.autoscroll0);
		autoScrollButton0.setOnClickListener(new AutoScroll0ClickListener(this));
		
		final Button autoScrollButton1 = findViewById(R.id.autoscroll1);
		autoScrollButton1.setOnClickListener(new AutoScroll1ClickListener(this));
		final Button autoScrollButton2 = findViewById(R.id.autoscroll2);
		autoScrollButton2.setOnClickListener(new AutoScroll2ClickListener(this));
		final Button autoScrollButton3 = findViewById(R.id.autoscroll3);
		autoScrollButton3.setOnClickListener(new AutoScroll3ClickListener(this));
		final Button autoScrollButton4 = findViewById(R.id.autoscroll4);
		autoScrollButton4.setOnClickListener(new AutoScroll4ClickListener(this));
		// One preference file per bookmark slot, each holding a single page number; all seventeen
		// are handed to the bookmarks card listener.
		final SharedPreferences prefsbk_e_ar1 = getSharedPreferences("bk_e1", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar2 = getSharedPreferences("bk_e2", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar3 = getSharedPreferences("bk_e3", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar4 = getSharedPreferences("bk_e4", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar5 = getSharedPreferences("bk_e5", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar6 = getSharedPreferences("bk_e6", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar7 = getSharedPreferences("bk_e7", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar8 = getSharedPreferences("bk_e8", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar9 = getSharedPreferences("bk_e9", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar10 = getSharedPreferences("bk_e10", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar11 = getSharedPreferences("bk_e11", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar12 = getSharedPreferences("bk_e12", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar13 = getSharedPreferences("bk_e13", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar14 = getSharedPreferences("bk_e14", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar15 = getSharedPreferences("bk_e15", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar16 = getSharedPreferences("bk_e16", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar17 = getSharedPreferences("bk_e17", MODE_PRIVATE);

CardView cardtn_e_ar = findViewById(R.id.toolbartn);
// The add-bookmark listener further down receives this same card.
cardtn_e_ar.setOnClickListener(new BookmarksCardClickListener(this, prefsbk_e_ar1, prefsbk_e_ar2, prefsbk_e_ar3, prefsbk_e_ar4, prefsbk_e_ar5, prefsbk_e_ar6, prefsbk_e_ar7, prefsbk_e_ar8, prefsbk_e_ar9, prefsbk_e_ar10, prefsbk_e_ar11, prefsbk_e_ar12, prefsbk_e_ar13, prefsbk_e_ar14, prefsbk_e_ar15, prefsbk_e_ar16, prefsbk_e_ar17));
CardView cardtn_e_ar2 = findViewById(R.id.toolbartnautoscroll);
// This card is also handed to the go-to-bookmarks listener below.
cardtn_e_ar2.setOnClickListener(new AutoScrollCardClickListener(this, autoScrollButton0, autoScrollButton1, autoScrollButton2, autoScrollButton3, autoScrollButton4));

// Each of the eighteen bookmark buttons has its own listener class, and the buttons are stored in
// public fields so anything holding this activity can reach them.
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
currentFab = findViewById(R.id.screenalive);
        currentFab.setOnClickListener(new ScreenAliveClickListener(this));
currentFab = findViewById(R.id.fullscreen);
currentFab.setOnClickListener(new FullScreenClickListener(this));
currentFab = findViewById(R.id.normalscreen);
currentFab.setOnClickListener(new NormalScreenClickListener(this));
currentFab = findViewById(R.id.gohome);
currentFab.setOnClickListener(new GoHomeClickListener(this));
currentFab = findViewById(R.id.gotobookmarks);
currentFab.setOnClickListener(new GoToBookmarksClickListener(this, this, cardtn_e_ar2));
currentFab = findViewById(R.id.landscape);
currentFab.setOnClickListener(new LandscapeClickListener(this));
currentFab = findViewById(R.id.portrait);
currentFab.setOnClickListener(new PortraitClickListener(this));
currentFab = findViewById(R.id.zoominout);
        currentFab.setOnClickListener(new ZoomInOutClickListener(this));
// Starts as the paginated-view button's id and is switched to the scrolling-view id when scrolling
// mode is restored; the button for the mode already active is hidden further down.
int show = R.id.paginatedview;
((FloatingActionButton) findViewById(R.id.paginatedview))
        .setOnClickListener(new PaginatedViewClickListener(this));
paginatedModeButton = findViewById(R.id.pm);
        paginatedModeButton.setOnClickListener(new PaginatedModeClickListener(this));
// This listener receives the bookmarks card rather than the auto-scroll card.
currentFab = findViewById(R.id.addbookmarkfab);
currentFab.setOnClickListener(new AddBookmarkClickListener(this, cardtn_e_ar));
FloatingActionButton goToPageFab = findViewById(R.id.gotopage);
// The go-to-page listener receives its own button as well as the activity.
goToPageFab.setOnClickListener(new GoToPageClickListener(this, this, goToPageFab));
currentFab = findViewById(R.id.delete);
        currentFab.setOnClickListener(new DeleteClickListener(this));
((FloatingActionButton) findViewById(R.id.scrollingview))
        .setOnClickListener(new ScrollingViewClickListener(this));
scrollModeButton = findViewById(R.id.sm);
        scrollModeButton.setOnClickListener(new ScrollModeClickListener(this));
	com.google.android.gms.ads.AdView bannerAD = findViewById(R.id.bannerad);
		com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
build.setRequestAgent("android_studio:ad_template");
com.google.android.gms.ads.AdRequest request = build.build();
		bannerAD.loadAd(request);
		if (isStarted) {
			com.google.android.gms.ads.AdRequest.Builder adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
			com.google.android.gms.ads.AdRequest adRequest = adBuilder.build();
			com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialLoadCallback(this));

		}
		// performClick runs the mode button's listener at once, just as a tap would. With no
		// "paginatedputstring_e" key, show becomes the scrolling-view id, the scroll-mode button
		// is clicked, the scrolling-view button is hidden and the paginated-view button stays as
		// the way to switch.
		if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
			paginatedModeButton.performClick();
		} else {
			show = R.id.scrollingview;
			scrollModeButton.performClick();
		}
		currentFab = findViewById(show);
		currentFab.setVisibility(View.GONE);

		// A stored "orientationstring_e" key restores full-screen layout: the menu closes, the
		// toolbar and the layout are hidden, the window goes full screen and the menu takes the
		// small icon. In either branch exactly one of the full-screen and normal-screen buttons is
		// hidden.
		if (getSharedPreferences("orientation_e", MODE_PRIVATE).contains("orientationstring_e")) {
			((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
			currentFab = findViewById(R.id.fullscreen);
			currentFab.setVisibility(View.GONE);
			((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
		} else {
			currentFab = findViewById(R.id.normalscreen);
			currentFab.setVisibility(View.GONE);
		}
		// Builds the book path under the app-specific external folder ".dll", a leading "." and
		// the parts supplied by the two helpers; the block below rebuilds that same path.
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append(getExternalFilesDir(".dll"));
		pathBuilder.append("/");
		pathBuilder.append(".");
		FilePathBuilder.appendParts(pathBuilder, dlnk_e, "A", "bh", "52");
		String destinationPath = FilePathDecoder.appendAndBuild(pathBuilder, "3c", "b", "14", "7A");
		if (!new File(destinationPath).exists()) {
			StringBuilder filePathBuilder = new StringBuilder();
			filePathBuilder.append(getExternalFilesDir(".dll"));
			filePathBuilder.append("/");
			filePathBuilder.append(".");
			FilePathBuilder.appendParts(filePathBuilder, dlnk_e, "A", "bh", "52");
			String filePath = FilePathDecoder.appendAndBuild(filePathBuilder, "3c", "b", "14", "7A");
			File file = new File(filePath);
			// If the book file is missing, the user is told to download it again and the screen
			// closes.
			file.delete();
			Toast.makeText(getApplicationContext(), "Book was corrupted. Please Re-download...!\nLast reading page and bookmarks are saved.", Toast.LENGTH_LONG).show();
			// Only the "savefornovel_e" entry is removed; the saved page in "sharefile_e" and the
			// "bk_eN" bookmark files are left as they are.
			prefs = getSharedPreferences("savenovel_e", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("savefornovel_e");
			editor.apply();
			editor.apply();
			// finish only schedules the activity to close, so the rest of onCreate still runs
			// before it goes.
			finish();

		}
		if (getSharedPreferences("orientation_e", MODE_PRIVATE).contains("orientationstring_e")) {
			((FloatingActionMenu) findViewById(R.id.menufloating)).close(true);
			currentFab = findViewById(R.id.fullscreen);
			currentFab.setVisibility(View.GONE);
			((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layout)).setVisibility(View.GONE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((FloatingActionMenu) findViewById(R.id.menufloating)).getMenuIconView().setImageDrawable(getDrawable(R.drawable.custom_selectorsmall));
		} else{
			currentFab = findViewById(R.id.normalscreen);
			currentFab.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences("sharefile_e", MODE_PRIVATE);
		// The saved page is zero-based like currentPage, and equal values mean no jump is needed.
		if (prefs.getInt("intkey", 0) == currentPage) {
			// Already on the saved page: nothing to jump to.
		} else {
			if (getSharedPreferences("paginatedstring_e", MODE_PRIVATE).contains("paginatedputstring_e")) {
				prefs = getSharedPreferences("sharefile_e", MODE_PRIVATE);
				// jumpTo takes a zero-based index, while the toast counts from one: a saved 4
				// jumps to the fifth page and shows "Navigated to Page # 5".
				int page = prefs.getInt("intkey", 0);
				pdfView.jumpTo(page);
				Toast.makeText(getApplicationContext(), "Navigated to Page # " + String.valueOf(page + 1), Toast.LENGTH_LONG).show();
			} else {
				prefs = getSharedPreferences("sharefile_e", MODE_PRIVATE);
				int page = prefs.getInt("intkey", 0);
				pdfView.jumpTo(page);
				Toast.makeText(getApplicationContext(), "Navigated to Page # " + String.valueOf(page + 1), Toast.LENGTH_LONG).show();
			}
		}
		// onStart runs before onResume, so the flag is set here, and a fresh ad is requested on
		// every resume, replacing the earlier one once it loads.
		if (isStarted) {
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {

				@Override
				public void onAdLoaded(InterstitialAd ad) {
					interstitialAd = ad;
					// Inside this anonymous class, this is the load callback itself, not the
					// activity.
					ad.setFullScreenContentCallback(new InterstitialContentCallback(this));

				}

			});

		}
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		currentPage = page;
		Button button =	(Button) findViewById(R.id.titlebutton);
		// Shows a one-based page number, e.g. page index 2 of 120 reads "Page # 3 / 120".
		button.setText(String.format("%s %s / %s", "Page #", page + 1, pageCount));
		prefsEditor.putInt("intkey", currentPage);
		// commit writes to storage synchronously on every page change, so the next onResume reads
		// the page that was on screen last.
		prefsEditor.commit();
		final SharedPreferences prefsbk_e_ar1 = getSharedPreferences("bk_e1", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar2 = getSharedPreferences("bk_e2", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar3 = getSharedPreferences("bk_e3", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar4 = getSharedPreferences("bk_e4", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar5 = getSharedPreferences("bk_e5", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar6 = getSharedPreferences("bk_e6", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar7 = getSharedPreferences("bk_e7", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar8 = getSharedPreferences("bk_e8", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar9 = getSharedPreferences("bk_e9", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar10 = getSharedPreferences("bk_e10", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar11 = getSharedPreferences("bk_e11", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar12 = getSharedPreferences("bk_e12", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar13 = getSharedPreferences("bk_e13", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar14 = getSharedPreferences("bk_e14", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar15 = getSharedPreferences("bk_e15", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar16 = getSharedPreferences("bk_e16", MODE_PRIVATE);
final SharedPreferences prefsbk_e_ar17 = getSharedPreferences("bk_e17", MODE_PRIVATE);
		// Bookmarks are stored as one-based page numbers and compared with currentPage + 1; an
		// empty slot reads as 0 and never matches, because currentPage + 1 is at least 1. Only
		// this first-slot branch also changes the button's background.
		if (prefsbk_e_ar1.getInt("bks_e1", 0) == currentPage + 1) {
			(findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
			((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
			currentFab = findViewById(R.id.addbookmarkfab);
			currentFab.setLabelText("Remove Bookmark");
			currentFab.setBackgroundResource(R.drawable.addbkmarkswhitecross);
			currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
		} else if (prefsbk_e_ar2.getInt("bks_e2", 0) == currentPage + 1 || prefsbk_e_ar3.getInt("bks_e3", 0) == currentPage + 1 || prefsbk_e_ar4.getInt("bks_e4", 0) == currentPage + 1 || prefsbk_e_ar5.getInt("bks_e5", 0) == currentPage + 1 || prefsbk_e_ar6.getInt("bks_e6", 0) == currentPage + 1 || prefsbk_e_ar7.getInt("bks_e7", 0) == currentPage + 1 || prefsbk_e_ar8.getInt("bks_e8", 0) == currentPage + 1 || prefsbk_e_ar9.getInt("bks_e9", 0) == currentPage + 1 || prefsbk_e_ar10.getInt("bks_e10", 0) == currentPage + 1 || prefsbk_e_ar11.getInt("bks_e11", 0) == currentPage + 1 || prefsbk_e_ar12.getInt("bks_e12", 0) == currentPage + 1 || prefsbk_e_ar13.getInt("bks_e13", 0) == currentPage + 1 || prefsbk_e_ar14.getInt("bks_e14", 0) == currentPage + 1 || prefsbk_e_ar15.getInt("bks_e15", 0) == currentPage + 1 || prefsbk_e_ar16.getInt("bks_e16", 0) == currentPage + 1 || prefsbk_e_ar17.getInt("bks_e17", 0) == currentPage + 1) {
			(findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarksred);
			((TextView) findViewById(R.id.txt1)).setText("Remove Mark");
			// A match in any of slots 2 to 17 switches the controls to remove mode in the same
			// way.
			currentFab = findViewById(R.id.addbookmarkfab);
			currentFab.setLabelText("Remove Bookmark");
			currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfabcross));
		} else {
			(findViewById(R.id.added)).setBackgroundResource(R.drawable.addbkmarks);
			((TextView) findViewById(R.id.txt1)).setText("Add Bookmark");
			// With no slot matching this page, the controls return to their add state.
			currentFab = findViewById(R.id.addbookmarkfab);
			currentFab.setLabelText("Add Bookmark");
			currentFab.setImageDrawable(getDrawable(R.drawable.addtobookmarksfab));
		}
	}

	@Override
	public void onDataReady() {}



	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// On every first touch of a gesture the menu is set to close when the touch lands outside
		// it; the event is then passed on unchanged, so normal touch handling still runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((FloatingActionMenu) findViewById(R.id.menufloating)).setClosedOnTouchOutside(true);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		// Same show-then-close flow as the toolbar's navigation button.
		if (interstitialAd != null) {
			interstitialAd.show(mainreadingdownloadenight.this);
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

	@Override
	protected void onStart() {
		super.onStart();
		// Marks the activity as started, which permits the ad load in the following onResume.
		isStarted = true;
	}

	@Override
	protected void onStop() {
		// Cleared before super.onStop, so no ad load starts while the activity is stopped.
		isStarted = false;
		super.onStop();
	}
}
