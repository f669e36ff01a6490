/*
 * Hosts one browser tab as a retained fragment that owns a TouchableWebView, sets it up once, and
 * keeps that same WebView alive across view re-creation by moving it into each newly inflated
 * layout. Its arguments give the start URL and whether the tab runs in shorts mode. In shorts mode
 * the toolbar and ad frame are hidden, an injected page script reports playback state through a
 * JavaScript interface, and loading and offline overlays sit above the page. The lifecycle runs in
 * order: onCreate reads the arguments, onCreateView builds or reuses the views, onViewCreated
 * applies settings and loads the page, and onResume re-injects the script. Download start, host
 * blocking checks and back handling are public entry points.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.stbrowser.browsing_feature.TouchableWebView;
import com.strstudioapps.player.stplayer.R;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements BackPressCallback.Owner so that the callback registered in onCreateView routes back
 * presses to handleBack; onTouch returns true for every event it receives.
 */
public class BrowserFragment extends Fragment implements View.OnTouchListener, View.OnClickListener, BackPressCallback.Owner {

    /**
     * The page view. It comes from the layout on the first build and is then moved into each later
     * layout, so the loaded page and its history survive view re-creation.
     */
    public TouchableWebView webView;

    public EditText urlBox;

    /**
     * Start URL from the arguments, loaded on the first onViewCreated; null falls back to the
     * shorts start page. It is shown in urlBox when the views are rebuilt.
     */
    public String currentUrl;

    public ProgressBar loadingProgress;
    /**
     * The WebView that already has the ShortsBridge interface added, so a repeated setup on the
     * same instance does not add it again.
     */
    public TouchableWebView shortsWebView;

    /**
     * Set once the first onViewCreated has applied the settings and started the load; later views
     * skip that work and only rebind the chrome client.
     */
    public boolean settingsApplied = false;

    public float touchDownX;

    public float touchDownY;
    public boolean unusedFlag = false;
    /**
     * Outside shorts mode the overlay methods and script injection return early.
     */
    public boolean isShortsMode = false;
    /**
     * Comes from the arguments or is set by showOfflineOverlay. When it is true in shorts mode,
     * the first load is skipped and the offline overlay is shown as the view is created.
     */
    public boolean shortsOffline = false;
    public View shortsLoadingOverlay;
    public View shortsLoadingScrim;
    public View shortsOfflineOverlay;
    public MaterialButton shortsOfflineRetryButton;

    /**
     * Set on the first 'playing' report. After that, a 'loading' report calls
     * setLoadingVisible(false), so the scrim stays hidden between clips.
     */
    public boolean isPlaying = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted after each script injection and removed on pause, on destroy and when the offline
     * overlay appears, so any pending run is dropped at those points.
     */
    public final TaskRunnable4 hideLoadingTask = new TaskRunnable4(3, this);

    public PopupWindow popupWindow;
    public ImageView backButton;
    public ImageView windowsButton;
    public View rootView;
    public ConstraintLayout constraintLayout;
    public AppBarLayout appBar;
    /**
     * Orientation the views were last built for. It starts at 0, which is neither portrait (1) nor
     * landscape (2), so the first build in either orientation notifies the host and records the
     * value.
     */
    public int lastOrientation;
    public static final int DEFAULT_MODE = 0;

    public TextView newWindowText;

    /**
     * Picks the desktop or the mobile string in applyUserAgent; a change has no effect until
     * applyUserAgent runs again.
     */
    public boolean useDesktopUserAgent = false;

    /**
     * Kept after the first setup so that its activity, progress bar and browser fields can be
     * pointed at the new objects after re-creation.
     */
    private BrowserChromeClient browserChromeClient;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        // Without arguments the defaults stay: no URL, not shorts, not offline.
        if (args != null) {
            this.currentUrl = args.getString("url");
            this.isShortsMode = args.getBoolean("isShortsMode", false);
            this.shortsOffline = args.getBoolean("shortsOffline", false);
        }
        // Retaining the instance keeps webView, rootView and the flags across activity
        // re-creation, which is what lets onCreateView and onViewCreated reuse them.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 0 is View.VISIBLE, the visibility for a brand-new root. A rebuilt root copies the old
        // root's visibility instead, so a hidden tab stays hidden after rotation.
        int visibility = 0;

        // There are three cases. With no root yet, a layout is inflated. With a root and a changed
        // orientation, a new layout is inflated for the new configuration. With a root and the
        // same orientation, the old root is returned and only the back callback is added again.
        if (rootView != null) {
            if (getResources().getConfiguration().orientation != lastOrientation) {
                visibility = rootView.getVisibility();
                rootView = inflater.inflate(R.layout.browser, container, false);
                constraintLayout = rootView.findViewById(R.id.appBar);
                appBar = rootView.findViewById(R.id.constraintLayout);
                backButton = rootView.findViewById(R.id.backButton1);
                shortsOfflineOverlay = rootView.findViewById(R.id.shortsOfflineOverlay);
                shortsLoadingOverlay = rootView.findViewById(R.id.shortsLoadingOverlay);
                shortsLoadingScrim = rootView.findViewById(R.id.shortsLoadingScrim);
                shortsOfflineRetryButton = rootView.findViewById(R.id.shortsOfflineRetry);
                if (!isShortsMode) {
                    // The ad frame is filled only outside shorts mode; enterShortsMode also hides
                    // it.
                    FeatureFlags.loadBannerAd(
                            rootView.findViewById(R.id.adViewFrame), requireActivity());
                }
                final View bottomBar = rootView.findViewById(R.id.downloaderBrowserParent);
                bottomBar.setOnApplyWindowInsetsListener(new InsetsListener(this, bottomBar));

                urlBox = rootView.findViewById(R.id.urlBox);
                urlBox.setOnEditorActionListener(new EditorActionHandler(0, this));
                // The callback is tied to the view lifecycle owner, so it goes away with this view
                // and has to be added again for every new view, including in the reuse branch.
                BackPressCallback backPressCallback = new BackPressCallback(3, this);
                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
                rootView.setVisibility(visibility);
                // The first build takes the WebView from the layout. Later builds remove the
                // layout's placeholder page view, detach the retained WebView from its old parent
                // and append it to the new root.
                if (webView == null) {
                    webView = rootView.findViewById(R.id.page);
                } else {
                    View wv = rootView.findViewById(R.id.page);
                    ((ViewGroup) rootView).removeView(wv);
                    ((ViewGroup) webView.getParent()).removeView(webView);
                    ((ViewGroup) rootView).addView(webView);
                }
                loadingProgress = rootView.findViewById(R.id.loadingPageProgress);
                windowsButton = rootView.findViewById(R.id.numWindows);
                newWindowText = rootView.findViewById(R.id.newWindowText);
                windowsButton.setOnClickListener(new BrowserButtonListener(this, 0));
                // The host is notified only while the fragment is attached, but lastOrientation is
                // updated either way, so the same rotation is not reported again on the next
                // build.
                if (getResources().getConfiguration().orientation != lastOrientation) {
                    if (isAdded()) {
                        BrowserHostFragment.of(requireActivity()).onOrientationChanged();
                    }
                    lastOrientation = getResources().getConfiguration().orientation;
                }

                rootView.findViewById(R.id.downloaderBrowserParent).setOnClickListener(new ClickListener(1));

                rootView.findViewById(R.id.infoButton)
                        .setOnClickListener(new BrowserButtonListener(this, 1));

                View backButton = rootView.findViewById(R.id.backButton);
                backButton.setOnClickListener(new BrowserButtonListener(this, 2));
                // There are two back controls: the toolbar's backButton view, and the field
                // backButton that enterShortsMode restyles and shows. Each gets its own listener
                // kind.
                this.backButton.setOnClickListener(new BrowserButtonListener(this, 3));

                rootView.findViewById(R.id.refreshButton).setOnClickListener(new BrowserButtonListener(this, 4));
                // findViewById gives null when the layout has no retry button, hence the check.
                if (shortsOfflineRetryButton != null) {
                    shortsOfflineRetryButton.setOnClickListener(new BrowserButtonListener(this, 5));
                }
                // Freshly inflated views start in the plain browser look, so shorts styling is
                // applied again, and an offline tab gets its overlay back.
                if (isShortsMode) {
                    enterShortsMode();
                    if (shortsOffline) showOfflineOverlay();
                }
            } else {
                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(3, this));
            }
        } else {
            // First build: the same wiring as the orientation-change path above, on a new root.
            rootView = inflater.inflate(R.layout.browser, container, false);
            constraintLayout = rootView.findViewById(R.id.appBar);
            appBar = rootView.findViewById(R.id.constraintLayout);
            backButton = rootView.findViewById(R.id.backButton1);
            shortsOfflineOverlay = rootView.findViewById(R.id.shortsOfflineOverlay);
            shortsLoadingOverlay = rootView.findViewById(R.id.shortsLoadingOverlay);
            shortsLoadingScrim = rootView.findViewById(R.id.shortsLoadingScrim);
            shortsOfflineRetryButton = rootView.findViewById(R.id.shortsOfflineRetry);
            if (!isShortsMode) {
                FeatureFlags.loadBannerAd(
                        rootView.findViewById(R.id.adViewFrame), requireActivity());
            }
            final View bottomBar = rootView.findViewById(R.id.downloaderBrowserParent);
            bottomBar.setOnApplyWindowInsetsListener(new InsetsListener(this, bottomBar));

            urlBox = rootView.findViewById(R.id.urlBox);
            urlBox.setOnEditorActionListener(new EditorActionHandler(0, this));
            BackPressCallback backPressCallback = new BackPressCallback(3, this);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
            rootView.setVisibility(visibility);
            if (webView == null) {
                webView = rootView.findViewById(R.id.page);
            } else {
                View wv = rootView.findViewById(R.id.page);
                ((ViewGroup) rootView).removeView(wv);
                ((ViewGroup) webView.getParent()).removeView(webView);
                ((ViewGroup) rootView).addView(webView);
            }
            loadingProgress = rootView.findViewById(R.id.loadingPageProgress);
            windowsButton = rootView.findViewById(R.id.numWindows);
            newWindowText = rootView.findViewById(R.id.newWindowText);
            windowsButton.setOnClickListener(new BrowserButtonListener(this, 0));
            if (getResources().getConfiguration().orientation != lastOrientation) {
                if (isAdded()) {
                    BrowserHostFragment.of(requireActivity()).onOrientationChanged();
                }
                lastOrientation = getResources().getConfiguration().orientation;
            }

            rootView.findViewById(R.id.downloaderBrowserParent).setOnClickListener(new ClickListener(1));

            rootView.findViewById(R.id.infoButton)
                    .setOnClickListener(new BrowserButtonListener(this, 1));

            View backButton = rootView.findViewById(R.id.backButton);
            backButton.setOnClickListener(new BrowserButtonListener(this, 2));
            this.backButton.setOnClickListener(new BrowserButtonListener(this, 3));

            rootView.findViewById(R.id.refreshButton).setOnClickListener(new BrowserButtonListener(this, 4));
            if (shortsOfflineRetryButton != null) {
                shortsOfflineRetryButton.setOnClickListener(new BrowserButtonListener(this, 5));
            }
            if (isShortsMode) {
                enterShortsMode();
                if (shortsOffline) showOfflineOverlay();
            }
        }

        // Either the reused old root or the newly inflated one.
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Removes the pending task before the WebView is destroyed, so it cannot run against a
        // destroyed view.
        mainHandler.removeCallbacks(hideLoadingTask);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(hideLoadingTask);
        if (webView != null) {
            // pauseTimers acts on every WebView in the process, so other tabs' timers also stop
            // until onResume calls resumeTimers.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        // The script is injected again on every resume; its own hooked guard turns a repeat run
        // into an unmute and a rescan. This is skipped while offline, when the page is blank.
        if (isShortsMode && !isOfflineOverlayVisible()) {
            injectShortsScript();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (!settingsApplied) {
            // webView has already been set by onCreateView when this runs.
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Sets the user agent chosen by useDesktopUserAgent. It also sets wide viewport and
            // overview mode, which the lines below set again.
            applyUserAgent();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAllowContentAccess(false);
            // In shorts mode, media may start without a tap so clips can autoplay; in normal
            // browsing, playback still needs a user gesture.
            settings.setMediaPlaybackRequiresUserGesture(!isShortsMode);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(false);
            settings.setBlockNetworkLoads(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setSaveFormData(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            // HTTPS pages may not load plain HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            settings.setGeolocationEnabled(false);

            // setSafeBrowsingEnabled exists from API 26 (O); older devices skip it. The
            // 'restricted_mode' preference in the 'settings' file turns it on and defaults to off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SharedPreferences settingsPrefs = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                if (settingsPrefs.getBoolean("restricted_mode", false)) {
                    settings.setSafeBrowsingEnabled(true);
                } else {
                    settings.setSafeBrowsingEnabled(false);
                }
            }

            // Refuses third-party cookies for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);

            // Pinch zoom works, but the on-screen zoom buttons are hidden.
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setSupportZoom(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // A shorts tab exposes a PlaybackBridge under the name ShortsBridge, the name the
            // injected script calls. shortsWebView records the instance so the same view is not
            // registered twice.
            if (isShortsMode && webView != null && webView != shortsWebView) {
                webView.addJavascriptInterface(new PlaybackBridge(this), "ShortsBridge");
                shortsWebView = webView;
            }
            webView.setOnTouchListener(new TouchListener(0, this));
            webView.setOnLongClickListener(new LongClickListener(0, this));

            webView.setDownloadListener(new ActionHandler(this));
            new HandlerThread("Video Extraction Thread")
                    .start();

            webView.setWebViewClient(new BlockingWebViewClient(this));

            // The chrome client needs the activity, so it is created only while attached; its tab
            // field points back to this fragment.
            if (isAdded()) {
                BrowserChromeClient chromeClient = new BrowserChromeClient();
                chromeClient.activity = requireActivity();
                chromeClient.progressBar = loadingProgress;
                // browser stays null when the host activity is not a BrowserActivity.
                chromeClient.browser = requireActivity() instanceof BrowserActivity ? (BrowserActivity) requireActivity() : null;
                chromeClient.tab = this;
                webView.setWebChromeClient(chromeClient);
                browserChromeClient = chromeClient;
            }
            // An offline shorts tab loads nothing here, because its overlay was already shown in
            // onCreateView. Otherwise a shorts tab shows the loading layers before the load, and a
            // null currentUrl falls back to the shorts start page.
            if (!(isShortsMode && shortsOffline)) {
                if (isShortsMode) {
                    setLoadingVisible(true);
                }
                webView.loadUrl(currentUrl != null ? currentUrl : "https://m.youtube.com/shorts/");
            }
            settingsApplied = true;

        } else {
            // Later views: the new urlBox shows the current URL, and the kept chrome client is
            // pointed at the current activity and progress bar, which are new objects after
            // re-creation.
            urlBox.setText(currentUrl);
            if (browserChromeClient != null && isAdded()) {
                browserChromeClient.activity = requireActivity();
                browserChromeClient.progressBar = loadingProgress;
                browserChromeClient.browser = requireActivity() instanceof BrowserActivity ? (BrowserActivity) requireActivity() : null;
            }
        }
    }

    /**
     * Restyles the current layout for full-screen playback: black backgrounds, the top bars,
     * progress bar and ad frame hidden, and the floating back button shown. Each bringToFront
     * moves a view to the top of its parent's drawing order, so the calls run lowest first and the
     * back button comes last, above any visible overlay.
     */
    public final void enterShortsMode() {
        if (rootView != null) {
            rootView.setBackgroundColor(Color.BLACK);
            View bottomBar = rootView.findViewById(R.id.downloaderBrowserParent);
            if (bottomBar != null) {
                bottomBar.setBackgroundColor(Color.BLACK);
                // Asks for insets to be sent again, so the bottom bar's insets listener runs for
                // the new look.
                bottomBar.requestApplyInsets();
            }
        }
        if (appBar != null) appBar.setVisibility(View.GONE);
        if (constraintLayout != null) constraintLayout.setVisibility(View.GONE);
        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setBackgroundResource(R.drawable.bg_shorts_back_button);
            backButton.setColorFilter(Color.WHITE);
            // Raises the back button's z-value so it draws above its siblings.
            backButton.setElevation(24f);
            backButton.setTranslationZ(24f);
            backButton.bringToFront();
        }
        if (webView != null) {
            webView.setBackgroundColor(Color.BLACK);
        }
        View adFrame = rootView != null ? rootView.findViewById(R.id.adViewFrame) : null;
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
        }
        if (shortsLoadingOverlay != null && shortsLoadingOverlay.getVisibility() == View.VISIBLE) {
            shortsLoadingOverlay.bringToFront();
        }
        if (shortsLoadingScrim != null && shortsLoadingScrim.getVisibility() == View.VISIBLE) {
            shortsLoadingScrim.bringToFront();
            if (shortsLoadingOverlay != null) shortsLoadingOverlay.bringToFront();
        }
        // When offline, the overlay is raised and then the back button above it, so the button can
        // still be tapped.
        if (shortsOfflineOverlay != null && shortsOfflineOverlay.getVisibility() == View.VISIBLE) {
            shortsOfflineOverlay.bringToFront();
            if (backButton != null) backButton.bringToFront();
        } else if (backButton != null) {
            backButton.bringToFront();
        }
    }

    @Override
    public final void onClick(View v) {

    }

    /**
     * Starts a download only after three checks: a non-empty http or https URL, an attached
     * context, and, when the 'wifi_only' preference is on, a connected Wi-Fi network. Each failure
     * returns early; an empty URL or a missing context does so silently, and the later checks show
     * a toast.
     */
    public final void startDownload(String downloadUrl, String userAgent, String contentDisposition, String mimeType) {
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return;
        }

        Context safeContext = getContext();
        if (safeContext == null) {
            return;
        }

        String scheme;
        Uri parsedUrl = Uri.parse(downloadUrl);
        scheme = parsedUrl.getScheme();
        if (scheme == null || (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))) {
            Toast.makeText(safeContext, "Only HTTP and HTTPS links can be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences settings = safeContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        boolean wifiOnly = settings.getBoolean("wifi_only", false);

        if (wifiOnly) {
            Context ctx = getContext();
            if (ctx == null) {
                Toast.makeText(safeContext, safeContext.getString(R.string.toast_download_wifi_required), Toast.LENGTH_SHORT).show();
                return;
            }

            ConnectivityManager cm =
                    (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                Toast.makeText(safeContext, safeContext.getString(R.string.toast_download_wifi_required), Toast.LENGTH_SHORT).show();
                return;
            }

            // Looks at the Wi-Fi network's state directly rather than at the active network, so a
            // connected Wi-Fi passes even when another network is active.
            NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (activeNetwork == null || !activeNetwork.isConnected()) {
                Toast.makeText(safeContext, safeContext.getString(R.string.toast_download_wifi_required), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The name comes from the URL, the Content-Disposition header and the MIME type; for
        // example, a disposition of attachment; filename="a.pdf" gives a.pdf.
        String filename = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);

        // The WebView's cookies for this URL and the page's user agent are passed to
        // DownloadHelper.enqueue along with the name and the MIME type.
        DownloadHelper.enqueue(
                safeContext,
                downloadUrl,
                filename,
                userAgent,
                android.webkit.CookieManager.getInstance().getCookie(downloadUrl),
                mimeType
        );

        // Reports only that enqueue was called; it does not wait for the download.
        Toast.makeText(safeContext, safeContext.getString(R.string.download_started), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Handles states reported by the injected script. 'playing' sets isPlaying, hides both loading
     * layers and raises the back button; 'loading' shows the scrim only if nothing has played yet.
     * Outside shorts mode or while offline the report is ignored, and other strings do nothing.
     */
    public final void onPlaybackState(final String state) {
        if (!isShortsMode || isOfflineOverlayVisible()) return;
        if ("playing".equals(state)) {
            isPlaying = true;
            if (shortsLoadingScrim != null) shortsLoadingScrim.setVisibility(View.GONE);
            if (shortsLoadingOverlay != null) shortsLoadingOverlay.setVisibility(View.GONE);
            if (backButton != null) backButton.bringToFront();
        } else if ("loading".equals(state)) {
            setLoadingVisible(!isPlaying);
        }
    }

    /**
     * Installs, once per page, a script that unmutes video elements, wires their playback events
     * and reports 'playing' or 'loading' through ShortsBridge. A second call on the same page
     * finds window.__stShortsHooked set and only reruns the stored unmute and scan functions, so
     * listeners and the interval are not added twice.
     */
    public final void injectShortsScript() {
        if (!isShortsMode || webView == null) return;
        // report sends a state only when it differs from the last one sent, so 'playing' seen
        // every 400 ms goes out once. A video counts as playing when it is unpaused, not ended,
        // has readyState at least 2 and currentTime above 0. It counts as buffering when unpaused
        // with readyState below 3, seeking or networkState 2, or when still at time 0 with
        // readyState below 3. scan reports 'playing' if any video plays, else 'loading' if one
        // buffers or there is no video at all; it runs now, every 400 ms and on DOM changes.
        String js =
                "(function(){" +
                        "if(window.__stShortsHooked){" +
                        "try{window.__stShortsForceUnmute&&window.__stShortsForceUnmute();" +
                        "window.__stShortsScan&&window.__stShortsScan();}catch(e){}" +
                        "return;" +
                        "}" +
                        "window.__stShortsHooked=true;" +
                        "var lastState='';" +
                        "function report(state){" +
                        "if(state===lastState)return;lastState=state;" +
                        "try{if(window.ShortsBridge)ShortsBridge.onPlaybackState(state);}catch(e){}" +
                        "}" +
                        "var uiUnmuteClicked=false;" +
                        "function clickUnmuteUi(){" +
                        "if(uiUnmuteClicked)return;" +
                        "var nodes=document.querySelectorAll('button,[role=\"button\"],ytm-button-renderer,tp-yt-paper-button');" +
                        "for(var i=0;i<nodes.length;i++){" +
                        "var el=nodes[i];" +
                        "var label=((el.getAttribute('aria-label')||'')+' '+(el.getAttribute('title')||'')+' '+(el.textContent||'')).toLowerCase();" +
                        "if(/unmute|tap for sound|tap to unmute|ミュート解除|音声をオン|取消静音|取消靜音|تفعيل الصوت/.test(label)){" +
                        "try{el.click();uiUnmuteClicked=true;}catch(e){}" +
                        "break;" +
                        "}" +
                        "}" +
                        "}" +
                        "function forceUnmute(){" +
                        "document.querySelectorAll('video').forEach(function(v){" +
                        "try{" +
                        "if(v.muted){uiUnmuteClicked=false;v.muted=false;}" +
                        "v.defaultMuted=false;" +
                        "if(typeof v.volume==='number'&&v.volume<0.05){v.volume=1;}" +
                        "}catch(e){}" +
                        "});" +
                        "clickUnmuteUi();" +
                        "}" +
                        "window.__stShortsForceUnmute=forceUnmute;" +
                        "function isPlaying(v){" +
                        "return !!v&&!v.paused&&!v.ended&&v.readyState>=2&&v.currentTime>0;" +
                        "}" +
                        "function isBuffering(v){" +
                        "if(!v)return false;" +
                        "if(isPlaying(v))return false;" +
                        "if(!v.paused&&(v.readyState<3||v.seeking||v.networkState===2))return true;" +
                        "if(v.currentTime===0&&v.readyState<3)return true;" +
                        "return false;" +
                        "}" +
                        "function wireVideo(v){" +
                        "if(!v||v.__stWired)return;v.__stWired=true;" +
                        "forceUnmute();" +
                        "['loadstart','waiting','stalled','playing','timeupdate','canplay','canplaythrough','volumechange','pause','ended','emptied','seeking','seeked'].forEach(function(ev){" +
                        "v.addEventListener(ev,function(){" +
                        "" +
                        "if(ev==='volumechange'||ev==='playing'||ev==='canplay'){forceUnmute();}" +
                        "" +
                        "if(isPlaying(v)||ev==='playing'){report('playing');}" +
                        "else if(ev==='waiting'||ev==='loadstart'||ev==='stalled'||ev==='emptied'||ev==='seeking'){report('loading');}" +
                        "" +
                        "},true);" +
                        "});" +
                        "}" +
                        "function scan(){" +
                        "forceUnmute();" +
                        "var videos=document.querySelectorAll('video');" +
                        "videos.forEach(wireVideo);" +
                        "var playing=false,buffering=false;" +
                        "for(var i=0;i<videos.length;i++){" +
                        "var v=videos[i];" +
                        "if(isPlaying(v)){playing=true;break;}" +
                        "if(isBuffering(v)){buffering=true;}" +
                        "}" +
                        "if(playing){report('playing');}" +
                        "else if(buffering||videos.length===0){report('loading');}" +
                        "}" +
                        "window.__stShortsScan=scan;" +
                        "document.addEventListener('touchstart',function(){forceUnmute();},true);" +
                        "try{new MutationObserver(scan).observe(" +
                        "document.documentElement||document.body,{childList:true,subtree:true});}catch(e){}" +
                        "scan();" +
                        "setInterval(scan,400);" +
                        "})();";
        // In the script, forceUnmute clears muted and defaultMuted and raises a volume below 0.05
        // to 1. It then clicks the first button whose label matches the unmute pattern; finding a
        // muted video resets the clicked flag so the button can be clicked again. It also runs on
        // each touchstart and on volumechange, playing and canplay events.
        webView.evaluateJavascript(js, null);
        mainHandler.removeCallbacks(hideLoadingTask);
        // Removing first leaves at most one queued copy of the task.
        mainHandler.post(hideLoadingTask);
    }

    /**
     * A layout without the overlay counts as online.
     */
    public final boolean isOfflineOverlayVisible() {
        return shortsOfflineOverlay != null && shortsOfflineOverlay.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows or hides the scrim, then raises the loading overlay and finally the back button, so
     * the button stays on top. Does nothing outside shorts mode or while the offline overlay is
     * up.
     */
    public final void setLoadingVisible(boolean visible) {
        if (!isShortsMode || isOfflineOverlayVisible()) return;
        if (shortsLoadingScrim != null) {
            shortsLoadingScrim.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) shortsLoadingScrim.bringToFront();
        }
        if (shortsLoadingOverlay != null) {
            shortsLoadingOverlay.setVisibility(View.VISIBLE);
            shortsLoadingOverlay.bringToFront();
        }
        if (backButton != null) backButton.bringToFront();
    }

    /**
     * Puts the tab in the offline state: removes the pending task, hides both loading layers,
     * shows the offline overlay with the back button above it, and swaps the page for about:blank.
     * With the overlay visible, later playback reports, loading changes and resume-time injection
     * all return early.
     */
    public final void showOfflineOverlay() {
        shortsOffline = true;
        mainHandler.removeCallbacks(hideLoadingTask);
        if (shortsLoadingScrim != null) shortsLoadingScrim.setVisibility(View.GONE);
        if (shortsLoadingOverlay != null) shortsLoadingOverlay.setVisibility(View.GONE);
        if (backButton != null) backButton.bringToFront();
        if (shortsOfflineOverlay != null) {
            shortsOfflineOverlay.setVisibility(View.VISIBLE);
            shortsOfflineOverlay.bringToFront();
        }
        if (backButton != null) backButton.bringToFront();
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Checks the URL's host against the 'blocked_sites_list' string set, matching the host itself
     * or any subdomain. With 'example.com' listed, 'm.example.com' ends with '.example.com' and is
     * blocked, while 'notexample.com' is not. A URL that URI rejects is compared whole against the
     * set. A null URL, a URL with no host such as 'about:blank', or any other exception gives
     * false.
     */
    public final boolean isUrlBlocked(String url) {
        try {
            if (url != null) {
                SharedPreferences settings = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                Set<String> blockedSites = settings.getStringSet("blocked_sites_list", new HashSet<>());

                String host;
                try {
                    URI uri = new URI(url);
                    host = uri.getHost();
                } catch (Exception e) {
                    return blockedSites.contains(url);
                }

                if (host != null) {
                    for (String blockedHost : blockedSites) {
                        if (host.equals(blockedHost) || host.endsWith("." + blockedHost)) return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Nothing is reloaded here, so a new string applies only to later requests.
     */
    public final void applyUserAgent() {
        if (webView != null) {
            String userAgent = this.useDesktopUserAgent
                    ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
                    : "Mozilla/5.0 (Linux; Android 15; Pixel 9 Pro Build/AP3A.241105.007; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/142.0.7444.105 Mobile Safari/537.36";
            webView.getSettings().setUserAgentString(userAgent);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
        }
    }

    /**
     * Back on a page (BackPressCallback kind 3): the current tab goes back in its history, or
     * closes when it cannot. Only the page on screen takes the press; hidden tabs and overlays
     * pass it on.
     */
    @Override
    public final boolean handleBack(int kind) {
        // A detached fragment cannot reach the host, so the press is left to other callbacks.
        if (!isAdded()) {
            return false;
        }
        // Works on the host's current tab, not on this fragment, so whichever tab's callback runs,
        // back goes to the page on screen.
        BrowserHostFragment host = BrowserHostFragment.of(requireActivity());
        BrowserFragment tab = host.getBrowser();
        if (tab == null || tab.rootView == null || tab.rootView.getVisibility() != View.VISIBLE || host.isOverlayShown()) {
            return false;
        }
        if (tab.webView != null && tab.webView.canGoBack()) {
            tab.webView.goBack();
        } else {
            host.closeTab(tab);
        }
        return true;
    }
}
