/*
 * Runs the in-app browser screen: a home page with an address bar, a grid of preset video sites
 * and a native ad, over a browser host fragment kept under the tag "BM" that loads the pages.
 * onCreate reads the launch intent, registers billing listeners and wires the views. In shorts
 * mode it turns the screen black and edge to edge, hides the home views and loads its page at
 * once; otherwise onStart loads any pending link or intent URI. Purchase results end in
 * updatePurchaseState, which records the pro state in shared preferences and in ConsentSettings.
 */
package com.fenlavex.player.stbrowser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.fenlavex.player.iap.inapppurchases.IapConnector;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPlacement;
import unnamed.BrowserFragment;
import unnamed.BrowserHostFragment;
import unnamed.ConsentSettings;
import unnamed.BillingConnectionCallback;
import unnamed.BillingSetup;
import unnamed.DispatchHolder;
import unnamed.KeyboardUtils;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.MultiViewAdapter;
import unnamed.NavClickListener;
import unnamed.NavigationUtils;
import unnamed.NativeAdLoader;
import unnamed.OneTimeTarget;
import unnamed.SettingsFragment;
import unnamed.SiteItem;
import unnamed.SubscriptionTarget;
import unnamed.ViewClickDispatcher;

public class BrowserActivity extends AppCompatActivity
		implements TextView.OnEditorActionListener, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Set in onCreate, either restored by the fragment manager under tag "BM" or newly added, so
	 * every later method can use it without a null check.
	 */
	public BrowserHostFragment browserFragment;
	public EditText urlInput;
	/**
	 * Consumed once by onStart and then nulled, so it is loaded only when no pendingLink is
	 * waiting.
	 */
	public Uri intentData;
	/**
	 * Taken from the "webLink" extra; cleared after its first load in either onCreate (shorts
	 * mode) or onStart, so a later onStart does not reload it.
	 */
	public String pendingLink;
	/**
	 * Boxed Boolean, unboxed when passed to loadUrl; set from the intent, so it is false on a
	 * launch without the "isIncognito" extra.
	 */
	public Boolean isIncognito = false;
	/**
	 * Answered and cleared in onActivityResult, so each stored callback receives at most one value
	 * from this class.
	 */
	public ValueCallback filePathCallback;
	public IapConnector decorHelper;
	public boolean isShortsMode = false;
	public boolean isShortsOffline = false;
	/**
	 * Guards the shorts load in onCreate so this instance starts the shorts page only once.
	 */
	public boolean shortsLoaded = false;

	@Override
	public final void attachBaseContext(Context base) {
		// The locale is picked before super.attachBaseContext, so resources for this activity
		// resolve in the saved language; if no language matches the saved id, "en" is used.
		LocaleHelper.init(base);
		int currentLang = LocaleHelper.getSavedLanguageId();
		LanguageOption language = LocaleHelper.findLanguage(currentLang);
		String langCode = language != null ? language.languageCode : "en";
		super.attachBaseContext(LocaleHelper.wrapContext(base, langCode));
	}

	@Override
	public final void finish() {
		super.finish();

		// In shorts mode both animation ids are 0, so the activity closes with no exit animation.
		if (isShortsMode) {
			overridePendingTransition(0, 0);
		}
	}

	public final void showMainMenu() {
		// Builds a new popup on every call; the fourth constructor argument makes it focusable, so
		// it takes key input and can be dismissed by touches outside it.
		View view = LayoutInflater.from(this).inflate(R.layout.browser_main_menu, null);

		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setElevation(20);

		TextView newWindow = view.findViewById(R.id.action_new_window);
		TextView incognito = view.findViewById(R.id.action_incognito);
		TextView bookmarkPage = view.findViewById(R.id.action_bookmark_page);
		TextView share = view.findViewById(R.id.action_share);
		TextView desktopMode = view.findViewById(R.id.action_desktop_mode);
		TextView mobileMode = view.findViewById(R.id.action_mobile_mode);
		TextView blockSite = view.findViewById(R.id.action_block_site);
		TextView bookmarks = view.findViewById(R.id.action_bookmarks_list);
		TextView history = view.findViewById(R.id.action_history);
		TextView settings = view.findViewById(R.id.action_settings);

		BrowserHostFragment host = browserFragment;
		BrowserFragment tab = host.getBrowser();

		// Page-specific actions are offered only when a tab exists and its root view is visible,
		// meaning a page is showing rather than the home grid.
		if (tab != null && host.getBrowser().rootView != null
				&& host.getBrowser().rootView.getVisibility() == View.VISIBLE) {
			bookmarkPage.setVisibility(View.VISIBLE);
			share.setVisibility(View.VISIBLE);
			blockSite.setVisibility(View.VISIBLE);

			boolean desktop = browserFragment.getBrowser().useDesktopUserAgent;
			// Exactly one of the two user-agent items is shown: when desktopMode is true only the
			// mobile-mode item appears, and when it is false only the desktop-mode item appears.
			desktopMode.setVisibility(desktop ? View.GONE : View.VISIBLE);
			mobileMode.setVisibility(desktop ? View.VISIBLE : View.GONE);

		} else {
			bookmarkPage.setVisibility(View.GONE);
			share.setVisibility(View.GONE);
			blockSite.setVisibility(View.GONE);

			desktopMode.setVisibility(View.GONE);
			mobileMode.setVisibility(View.GONE);
		}

		// One dispatcher serves all ten items and is given the popup; items hidden above keep the
		// listener but cannot be tapped while GONE.
		ViewClickDispatcher listener = new ViewClickDispatcher(this, 3, popupWindow);

		newWindow.setOnClickListener(listener);
		incognito.setOnClickListener(listener);
		bookmarkPage.setOnClickListener(listener);
		share.setOnClickListener(listener);
		desktopMode.setOnClickListener(listener);
		mobileMode.setOnClickListener(listener);
		blockSite.setOnClickListener(listener);
		bookmarks.setOnClickListener(listener);
		history.setOnClickListener(listener);
		settings.setOnClickListener(listener);

		// The popup drops down under the menu button with no offset.
		popupWindow.showAsDropDown(findViewById(R.id.infoButton), 0, 0);
	}

	public final void showSettings() {
		FragmentManager fm = getSupportFragmentManager();
		// The tag check stops a second SettingsFragment from being added while one is already
		// attached under "Settings".
		Fragment settingsFragment = fm.findFragmentByTag("Settings");
		if (settingsFragment == null) {
			FragmentTransaction tx = fm.beginTransaction();
			tx.add(R.id.main, new SettingsFragment(), "Settings");
			tx.commit();
		}
	}

	/** The video sites of the home grid (also shown by the older DownloaderActivity). */
	public static List<SiteItem> homeSites() {
		// A new list is built on each call, and the order of the adds is the order of the home
		// grid, which has four columns, so these twelve sites fill three rows.
		List<SiteItem> sites = new ArrayList<>();
		sites.add(new SiteItem(R.drawable.ic_youtube, "Youtube", "https://m.youtube.com"));
		sites.add(new SiteItem(R.drawable.favicon_dailymotion, "Dailymotion", "https://www.dailymotion.com"));
		sites.add(new SiteItem(R.drawable.billibilli, "BiliBili", "https://www.bilibili.com/"));
		sites.add(new SiteItem(R.drawable.aniwatch, "AniWatchTv", "https://aniwatchtv.com.ro/"));
		sites.add(new SiteItem(R.drawable.watchanimeworld, "AnimeWorld", "https://watchanimeworld.one/"));
		sites.add(new SiteItem(R.drawable.hianime, "HiAnime", "https://hianimes.se/"));
		sites.add(new SiteItem(R.drawable.moviebox, "MovieBox", "https://movieboxhd.net/"));
		sites.add(new SiteItem(R.drawable.swatchseries, "WatchSeries", "https://watchseries.bar/home"));
		sites.add(new SiteItem(R.drawable.dramashorts, "DramaShorts", "https://dramashorts.io/"));
		sites.add(new SiteItem(R.drawable.reelsshorts, "ReelShort", "https://www.reelshort.com/"));
		sites.add(new SiteItem(R.drawable.goodshort, "GoodShort", "https://www.goodshort.com/"));
		sites.add(new SiteItem(R.drawable.ted, "Ted", "https://ted.com/"));
		return sites;
	}

	public final static int DEFAULT_MODE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each flag is true if either the launch intent or the saved state has it; the extras are
		// removed below, so after recreation the saved state is what keeps shorts mode on.
		isShortsMode = getIntent().getBooleanExtra("isShortsMode", false)
				|| (savedInstanceState != null && savedInstanceState.getBoolean("isShortsMode", false));
		isShortsOffline = getIntent().getBooleanExtra("shortsOffline", false)
				|| (savedInstanceState != null && savedInstanceState.getBoolean("shortsOffline", false));
		if (isShortsMode) {
			// Set before setContentView, so the window behind the layout is already black in
			// shorts mode.
			getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
		}
		setContentView(R.layout.home);
		BillingSetup.checkPurchases(this);
		// The listener lists are cast to ArrayList to append the connection callback and both
		// purchase targets; the two targets receive this activity.
		decorHelper = BillingSetup.createConnector(this);
		((ArrayList) decorHelper.listeners().connectionListeners).add(new BillingConnectionCallback(0));
		((ArrayList) decorHelper.listeners().oneTimeTargets).add(new OneTimeTarget(0, this));
		((ArrayList) decorHelper.listeners().subscriptionTargets).add(new SubscriptionTarget(0, this));
		urlInput = findViewById(R.id.web);
		urlInput.setOnEditorActionListener(this);
		ImageButton goBtn = findViewById(R.id.go);
		goBtn.setOnClickListener(this);
		intentData = getIntent().getData();
		pendingLink = getIntent().getStringExtra("webLink");
		isIncognito = getIntent().getBooleanExtra("isIncognito", false);

		// Removing the extras means a later read of this same Intent will not see them, so only
		// the saved state carries the shorts flags forward.
		getIntent().removeExtra("webLink");
		getIntent().removeExtra("isIncognito");
		getIntent().removeExtra("isShortsMode");
		getIntent().removeExtra("shortsOffline");

		if (isShortsMode) {
			// Lets the layout draw behind the system bars, which are painted black below.
			WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

			getWindow().setStatusBarColor(0xFF000000);
			getWindow().setNavigationBarColor(0xFF000000);

			Window window = getWindow();
			View decorView = getWindow().getDecorView();
			// The insets controller picks its implementation for the running API level.
			WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
			// R8 had inlined WindowInsetsControllerCompat's constructor here; its per-API implementations
			// are package-private in androidx.core, so the public constructor above stands for:
			/*
			ControlsPresenter keyboardController = new ControlsPresenter(decorView);
			int sdk = Build.VERSION.SDK_INT;
			// Pick the insets controller implementation for the running API level
			ObjectUtils controller;
			// Checks run from newest API down, so each device gets the highest implementation its
			// SDK level allows.
			if (sdk >= 35) {
				controller = new WindowInsetsApi35(window, keyboardController);
			} else if (sdk >= 30) {
				controller = new WindowInsetsApi30(window, keyboardController);
			} else if (sdk >= 26) {
				controller = new WindowInsetsApi26(window, keyboardController);
			} else {
				controller = new WindowInsetsApi21(window, keyboardController);
			}
			*/
			controller.setAppearanceLightStatusBars(false);
			// Passing false to both appearance setters asks for light bar icons, which suit the
			// black bars.
			controller.setAppearanceLightNavigationBars(false);

			View mainView = findViewById(R.id.main);
			if (mainView != null) {
				mainView.setBackgroundColor(0xFF000000);
			}

			int[] viewsToHide = {
					R.id.constraintLayout,
					R.id.webSearch,
					R.id.homeSitesTitle,
					R.id.homeSites,
					R.id.shimmer_view_container,
					R.id.nativeAdContainer
			};

			// Null checks let this loop skip any id the layout lacks instead of failing.
			for (int id : viewsToHide) {
				View v = findViewById(id);
				if (v != null) {
					v.setVisibility(View.GONE);
				}
			}
		}
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the fragment manager has already restored the fragment under "BM", so
		// it is reused and no second copy is added.
		browserFragment = (BrowserHostFragment) fm.findFragmentByTag("BM");
		if (browserFragment == null) {
			browserFragment = new BrowserHostFragment();

			// Shorts mode commits with commitAllowingStateLoss, which does not throw if state was
			// already saved; the normal path uses a plain commit.
			if (isShortsMode) {
				fm = getSupportFragmentManager();
				FragmentTransaction tx = fm.beginTransaction();
				tx.add(0, browserFragment, "BM");
				tx.commitAllowingStateLoss();
			} else {
				fm = getSupportFragmentManager();
				FragmentTransaction tx = fm.beginTransaction();
				tx.add(0, browserFragment, "BM");
				tx.commit();
			}
		}
		if (getIntent().getBooleanExtra("openSettings", false)) {
			showSettings();
		}

		final View backButton = findViewById(R.id.backButton);
		// Back and menu buttons share one listener class and differ only in the int passed; the
		// menu button's 1 goes with showMainMenu being anchored on that button.
		backButton.setOnClickListener(new NavClickListener(this, DEFAULT_MODE));

		final View mainMenu = findViewById(R.id.infoButton);
		mainMenu.setOnClickListener(new NavClickListener(this, 1));

		final RecyclerView siteList = findViewById(R.id.homeSites);
		MultiViewAdapter adapter = new MultiViewAdapter();
		adapter.host = this;
		adapter.items = homeSites();
		siteList.setAdapter(adapter);
		siteList.setLayoutManager(new GridLayoutManager(this, 4));

		// No ad is requested in shorts mode, whose ad container and shimmer were hidden above.
		if (!isShortsMode) {
			ViewGroup nativeAdContainer = findViewById(R.id.nativeAdContainer);
			ShimmerFrameLayout shimmerView = findViewById(R.id.shimmer_view_container);
			NativeAdLoader.displayAd(AdPlacement.Browser, this, nativeAdContainer, shimmerView, AdConfig.DEFAULT);
		}

		if (isShortsMode && !shortsLoaded) {
			if (browserFragment != null) {
				// With no "webLink" extra, the shorts page falls back to the fixed shorts URL; the
				// link is nulled after use so onStart, which skips shorts mode anyway, cannot load
				// it again.
				String role = pendingLink != null ? pendingLink : "https://m.youtube.com/shorts/";
				browserFragment.loadUrl(role, isIncognito, true, isShortsOffline);
				shortsLoaded = true;
				pendingLink = null;
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the two shorts flags because their extras were removed from the intent in
		// onCreate.
		outState.putBoolean("isShortsMode", isShortsMode);
		outState.putBoolean("shortsOffline", isShortsOffline);
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every editor action submits the address bar; returning false leaves the event
		// unconsumed.
		new DispatchHolder(urlInput, this, 13, false).submitAddressBar();
		return false;
	}

	@Override
	public void onClick(View v) {
		// The address bar is submitted only while some view has focus; with no focused view a tap
		// on the go button does nothing.
		if (getCurrentFocus() != null) {
			KeyboardUtils.hideKeyboard(this, getCurrentFocus().getWindowToken());

			DispatchHolder searcher = new DispatchHolder(urlInput, this, 13, false);
			searcher.submitAddressBar();
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Shorts mode loads its page in onCreate, so onStart loads only in normal mode: a pending
		// link first, keeping the incognito flag, otherwise the intent URI in a normal tab.
		if (!isShortsMode) {
			if (pendingLink != null) {
				browserFragment.loadUrl(pendingLink, isIncognito, false, false);
				pendingLink = null;
			} else {
				if (intentData != null) {
					browserFragment.loadUrl(intentData.toString(), false, false, false);
					intentData = null;
				}
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode,
			String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Reapplied on every resume so the navigation-bar setup returns after the activity comes
		// back to the front.
		NavigationUtils.setImmersiveNavBar(this);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 69125) {
			if (resultCode == RESULT_OK) {
				// With RESULT_OK, data and a stored callback, the callback gets a one-element
				// array; if building it throws, results stays null and the callback receives null.
				if (data != null && filePathCallback != null) {
					Uri[] results = null;
					try {
						results = new Uri[] { Uri.parse(data.getDataString()) };
					} catch (Exception ignored) {
					}
					filePathCallback.onReceiveValue(results);
					filePathCallback = null;
				}
			} else {
				// Any other result code hands the callback null, and the callback is then cleared.
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(null);
					filePathCallback = null;
				}
			}
		}
	}

	@Override
	public final void onBackPressed() {
		// If an "updateSourcePage" fragment is attached, back removes only that fragment and
		// returns, leaving the activity open.
		Fragment f = getSupportFragmentManager().findFragmentByTag("updateSourcePage");
		if (f != null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			tx.remove(f);
			tx.commit();
			return;
		}
		super.onBackPressed();
	}

	public final void updatePurchaseState(DataWrappers$PurchaseInfo purchaseInfo) {
		// A null SKU is handled before the switch because switching on a null String throws a
		// NullPointerException.
		if (purchaseInfo.getSku() == null) {
			SharedPreferences.Editor editor = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE).edit();
			editor.putBoolean("is_pro_version", false);
			editor.putString("purchase_type", "none");
			editor.apply();
			ConsentSettings.instance.setPro(false);
			Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");

			Log.d("SplashIAP", "No active subscription or purchase");
			return;
		}
		// Each branch writes is_pro_version and purchase_type together and mirrors the pro flag
		// into ConsentSettings; for example "premium_one_time" stores true and "one_time", and an
		// unknown SKU stores false and "none".
		switch (purchaseInfo.getSku()) {
			case "premium_monthly":
				SharedPreferences.Editor premiumEditor = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE).edit();
				premiumEditor.putBoolean("is_pro_version", true);
				premiumEditor.putString("purchase_type", "subscription");
				// apply writes asynchronously, so this method returns before the preferences reach
				// disk.
				premiumEditor.apply();
				ConsentSettings.instance.setPro(true);
				Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: subscription");

				Log.d("SplashIAP", "Monthly subscription confirmed");
				break;
			case "premium_one_time":
				SharedPreferences.Editor oneTimeEditor = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE).edit();
				oneTimeEditor.putBoolean("is_pro_version", true);
				oneTimeEditor.putString("purchase_type", "one_time");
				oneTimeEditor.apply();
				ConsentSettings.instance.setPro(true);
				Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: one_time");

				Log.d("SplashIAP", "One-time purchase confirmed");
				break;
			default:
				SharedPreferences.Editor noPurchaseEditor = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE).edit();
				noPurchaseEditor.putBoolean("is_pro_version", false);
				noPurchaseEditor.putString("purchase_type", "none");
				noPurchaseEditor.apply();
				ConsentSettings.instance.setPro(false);
				Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");

				Log.d("SplashIAP", "No active subscription or purchase");
				break;
		}
	}

}
