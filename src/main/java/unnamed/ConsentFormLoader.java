/*
 * Loads a consent form page into a WebView and reports its outcome through callbacks. loadForm
 * builds the web view from the config and settings that serviceHolder provides, restricts its
 * settings, stores a ConsentFormCallback in pendingCallback, loads the page HTML and posts a
 * delayed task holding this loader. onLoadFailed takes the callback with getAndSet(null), so only
 * the first failure reaches the caller. Event logging happens only while destroyed is false.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final ConsentLoaderConfig webViewConfig;
    public final AtomicBoolean loaded = new AtomicBoolean();
    /**
     * Holds the callback for the load in progress; clearing it atomically lets a result be
     * delivered at most once.
     */
    public final AtomicReference pendingCallback;
    public final AtomicReference showCallback;
    public final AtomicReference errorCallback;
    public ConsentWebView webView;
    public Dialog loadingDialog;
    public final KeyValuePair2 htmlPage;
    public final DispatchHolder serviceHolder;
    public final EventLogger eventLogger;
    public boolean destroyed;
    public final Application application;
    public final ConsentInfo consentInfo;

    public ConsentFormLoader(Application application, ConsentLoaderConfig webViewConfig, ConsentInfo consentInfo, KeyValuePair2 htmlPage, DispatchHolder serviceHolder, EventLogger eventLogger) {
        this.pendingCallback = new AtomicReference();
        this.showCallback = new AtomicReference();
        this.errorCallback = new AtomicReference();
        this.destroyed = false;
        this.application = application;
        this.webViewConfig = webViewConfig;
        this.consentInfo = consentInfo;
        this.htmlPage = htmlPage;
        this.serviceHolder = serviceHolder;
        this.eventLogger = eventLogger;
    }

    public final void loadForm(LoadCallback onLoaded, FailureCallback onLoadFailed) {
        DispatchHolder holder = this.serviceHolder;
        ConsentLoaderConfig config = (ConsentLoaderConfig) ((ConfigProvider) holder.first).get();
        Handler okHandler = MainThreads.mainHandler;
        // The main handler must exist before the web view is built, because it is passed in and
        // used for the delayed task.
        DialogUtils.checkNotNull(okHandler);
        SettingsCache settingsCache = ((SettingsCacheProvider) holder.second).get();

        this.webView = new ConsentWebView(config, okHandler, settingsCache);
        // Records the time the load started in the loadEvents queue.
        if (!this.destroyed) {
            ((Queue) this.eventLogger.loadEvents.get()).add(System.currentTimeMillis());
        }

        // Color 0 makes the web view background fully transparent.
        this.webView.setBackgroundColor(0);
        // JavaScript is turned on for the form, while file and content URL access stay off.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setAllowContentAccess(false);

        this.webView.setWebViewClient(new ConsentWebViewClient(this.webView));
        if (!this.destroyed) {
            this.eventLogger.record((Queue) this.eventLogger.loadEvents.get(), 3, 2, null);
        }

        ConsentFormCallback callback = new ConsentFormCallback(onLoaded, onLoadFailed);
        // Set before the page starts loading, so a failure reported during the load finds the
        // callback.
        this.pendingCallback.set(callback);
        WebView view = this.webView;
        // htmlPage.key is the base URL and htmlPage.value the HTML text.
        view.loadDataWithBaseURL(this.htmlPage.key, this.htmlPage.value, "text/html", "UTF-8", null);
        // 10000 ms is a ten-second delay on the main handler.
        okHandler.postDelayed(new DispatchTask2(14, this), 10000L);
    }

    public final void onLoadFailed(zzg error) {
        // A null here means the outcome was already delivered, so the method returns without
        // logging or calling back.
        ConsentFormCallback callback = (ConsentFormCallback)this.pendingCallback.getAndSet(null);
        if (callback == null) {
            return;
        }
        if (!this.destroyed) {
            String message = error.getMessage();
            this.eventLogger.record((Queue) this.eventLogger.failureEvents.get(), 4, 5, message);
        }

        callback.onFailure(error.a());
    }

    /**
     * Logs only; pendingCallback is not touched, and a null error is logged with a null message.
     */
    public final void logLoadFailure(zzg formError) {
        String message;
        if (this.destroyed) {
            return;
        }

        if (formError == null) {
            message = null;
        } else {
            message = formError.getMessage();
        }

        this.eventLogger.record((Queue) this.eventLogger.errorEvents.get(), 6, 7, message);
    }

}
