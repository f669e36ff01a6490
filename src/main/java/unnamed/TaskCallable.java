/*
 * Runs one of several unrelated jobs chosen by an integer kind, using the payload as the object
 * that job needs. Each case casts the payload to the type it expects, so a mismatched kind and
 * payload fails with ClassCastException. The jobs include creating a media codec, reading cached
 * JSON, checking a crash marker, allocating scheduler ids, fetching settings over HTTP, wrapping
 * WebView boundary interfaces and running initialization steps. Negative kinds and kinds above 13
 * all reach the default case.
 */
package unnamed;

import android.content.IntentFilter;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import ads_mobile_sdk.a;
import ads_mobile_sdk.cm0;
import ads_mobile_sdk.fk;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.nn3;
import ads_mobile_sdk.pg;
import ads_mobile_sdk.rp1;
import ads_mobile_sdk.sh3;
import ads_mobile_sdk.ul0;
import ads_mobile_sdk.vi3;
import ads_mobile_sdk.w93;
import ads_mobile_sdk.yk0;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    public TaskCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                MediaCodecInfo m = (MediaCodecInfo) payload;
                // Creates the codec by the exact name from the MediaCodecInfo; the IOException
                // this can throw propagates out of call.
                return MediaCodec.createByCodecName(m.getName());
            case 1: {
                ProviderState ps = (ProviderState) payload;
                // Locking on the ProviderState keeps reads of its file from overlapping with other
                // code that synchronizes on the same object.
                synchronized (ps) {
                    FileInputStream stream = null;
                    try {
                        stream = ps.context.openFileInput(ps.fileName);
                        // The buffer is sized from available() and filled by a single read, then
                        // decoded as UTF-8 and parsed as a JSON object.
                        int availableBytes = stream.available();
                        byte[] buffer = new byte[availableBytes];
                        stream.read(buffer, 0, availableBytes);
                        String jsonString = new String(buffer, "UTF-8");
                        return JsonRecord.fromJson(new JSONObject(jsonString));
                    } catch (JSONException | FileNotFoundException unused) {
                        // Missing or malformed file: fall through and return null.
                    } finally {
                        // The stream is closed on every path, including the successful return; an
                        // IOException from reading or closing escapes call.
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    return null;
                }
            }
            case 2: {
                CrashContext crashContext = (CrashContext) payload;
                CrashReporter crashReporter = crashContext.crashReporter;
                crashReporter.getClass();
                ErrorReporter.checkDiskThread();
                MarkerPair markerPair = crashReporter.crashMarker;
                // The marker file is the pair's marker name inside the directory held by the
                // pair's FileHolder.
                File file = new File((File) ((FileHolder) markerPair.fileStore).directory, (String) markerPair.markerName);
                // Without a marker, the result is true only when at least one stored session id
                // exists and data collection is enabled; otherwise it is false.
                if (!file.exists()) {
                    ReportStore reportStore = (ReportStore) crashReporter.reportCoordinator.reportStore;
                    NavigableSet<String> navigableSet = reportStore.listSessionIds();
                    // first() on an empty NavigableSet throws, so emptiness is checked first and
                    // mapped to null.
                    String firstSessionId = navigableSet.isEmpty() ? null : navigableSet.first();
                    if (firstSessionId != null && crashReporter.dataCollection.isEnabled()) {
                        return true;
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    File file2 = new File((File) ((FileHolder) markerPair.fileStore).directory, (String) markerPair.markerName);
                    // An existing marker is consumed: it is deleted and true is returned, so a
                    // later call with no new marker falls through to the session check.
                    file2.delete();
                    return true;
                }
                return false;
            }
            case 3: {
                WorkDatabase workDatabase = (WorkDatabase) ((WorkHolder) payload).workDatabase;
                PreferenceDao workSpecDao = workDatabase.r();
                // The stored counter is the id this call hands out; a missing value starts at 0.
                Long l = workSpecDao.getLongValue("next_job_scheduler_id");
                int n = l != null ? (int) l.longValue() : 0;
                int i = n;
                // The next id wraps to 0 at Integer.MAX_VALUE instead of overflowing; for example,
                // a stored 41 returns 41 and stores 42.
                int nextId = (i == Integer.MAX_VALUE) ? 0 : n + 1;
                PreferenceDao dao = workDatabase.r();
                PreferenceEntry migration = new PreferenceEntry("next_job_scheduler_id", (long) nextId);
                // The advanced counter is written before the range check below, so it is stored
                // even when the returned id is then reset.
                DatabaseTransactions.runOnDatabase(dao.database, false, true, new DatabaseTask(dao, 6, migration));
                // A negative id, which the narrowing of the stored long to int can produce, makes
                // this call return 0 and store 1 as the next id.
                if (i < 0 || i > Integer.MAX_VALUE) {
                    i = 0;
                    PreferenceDao dao2 = workDatabase.r();
                    PreferenceEntry migration2 = new PreferenceEntry("next_job_scheduler_id", 1L);
                    DatabaseTransactions.runOnDatabase(dao2.database, false, true, new DatabaseTask(dao2, 6, migration2));
                }
                return i;
            }
            case 4: {
                // Each WebView boundary interface is wrapped in a local adapter; the navigation
                // and renderer adapters get the interface through a field assignment rather than
                // their constructor.
                JsReplyProxyBoundaryInterface iface = (JsReplyProxyBoundaryInterface) payload;
                return new BoundaryReplyProxy(iface);
            }
            case 5: {
                WebViewNavigationBoundaryInterface iface = (WebViewNavigationBoundaryInterface) payload;
                NavigationAdapter adapter = new NavigationAdapter();
                adapter.boundaryInterface = iface;
                return adapter;
            }
            case 6: {
                WebViewPageBoundaryInterface iface = (WebViewPageBoundaryInterface) payload;
                return new PageAdapter(iface);
            }
            case 7:
                ResultSupplier supplier = (ResultSupplier) payload;
                // Whatever compute returns is the result.
                return supplier.compute();
            case 8: {
                SettingsHolder holder = (SettingsHolder) payload;
                SettingsCache cache = (SettingsCache) holder.cache;
                SettingsFetcher fetcher = (SettingsFetcher) cache.fetcher;
                SettingsConfig config = (SettingsConfig) cache.config;
                String url = fetcher.url;
                // The thread check runs before anything is built, because the settings request
                // blocks on network I/O.
                ErrorReporter.checkBlockingThread();
                Object settingsData = null;
                try {
                    // Query parameters come from the config; headers are set here and then by
                    // applyHeaders, all before the request runs.
                    HashMap params = SettingsFetcher.buildQueryParams(config);
                    HttpRequest request = new HttpRequest(url, params);
                    request.header("User-Agent", "Crashlytics Android SDK/20.1.0");
                    request.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
                    SettingsFetcher.applyHeaders(request, config);
                    String errorMessage = "Requesting settings from ".concat(url);
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", errorMessage, null);
                    }
                    String debugMessage = "Settings query params were: " + params;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", debugMessage, null);
                    }
                    // The response is parsed only when execute succeeds; an IOException is logged
                    // and null is returned instead of rethrown.
                    settingsData = fetcher.parseResponse(request.execute());
                } catch (IOException e) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                return settingsData;
            }
            case 9: {
                WebViewRendererBoundaryInterface iface = (WebViewRendererBoundaryInterface) payload;
                RendererAdapter adapter = new RendererAdapter();
                adapter.boundaryInterface = iface;
                return adapter;
            }
            case 10: {
                fm0 cacheFile = (fm0) payload;
                // Locking on the cache object keeps reads of its file from overlapping with other
                // code that synchronizes on it; try-with-resources closes the stream on every
                // path.
                synchronized (cacheFile) {
                    try (FileInputStream stream = new FileInputStream(cacheFile.a)) {
                        return cacheFile.c.a(stream);
                    } catch (FileNotFoundException e) {
                        // A missing file yields the result of cacheFile.c.a_4() instead of an
                        // error.
                        return cacheFile.c.a_4();
                    } catch (cm0 e) {
                        // A cm0 goes to d as is, while any other IOException is first wrapped in a
                        // cm0, so d only receives cm0 values.
                        return cacheFile.d.apply(e);
                    } catch (IOException e) {
                        return cacheFile.d.apply(new cm0(e));
                    }
                }
            }
            case 11:
                ValueSupplier valueSupplier = (ValueSupplier) payload;
                // The explicit cast means a supplier that returns any other type fails here with
                // ClassCastException.
                return (fk) valueSupplier.get();
            case 12:
                nn3 receiver = (nn3) payload;
                IntentFilter filter = new IntentFilter();
                // The payload registers itself, by calling registerReceiver on receiver.a, for
                // user-present and screen-off broadcasts; this case returns null.
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.intent.action.SCREEN_OFF");
                receiver.a.registerReceiver(receiver, filter);
                return null;
            case 13: {
                pg initTask = (pg) payload;
                // The callback is built outside the lock. Inside it, the transformed future is
                // passed to initTask.b with the app-info-tracker event id and then stored in
                // initTask.f.
                InitCallback callback = new InitCallback(4, initTask);
                synchronized (initTask) {
                    vi3 eventTracker = initTask.b;
                    yk0 eventId = yk0.EVENT_ID_INIT_APP_INFO_TRACKER;
                    Future2 tracker = FutureTransforms.transform(FutureWrapper.create(new AppInfoProvider(initTask.a, 8, initTask.c)), callback, initTask.d);
                    eventTracker.a(eventId, (EventSink2) tracker);
                    initTask.f = tracker;
                }
                return "";
            }
            default: {
                ul0 task = (ul0) payload;
                ((a) task.c.get()).a();
                rp1 initProvider = (rp1) task.b.get();
                synchronized (initProvider) {
                    vi3 eventTracker = initProvider.e;
                    yk0 eventId = yk0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER;
                    // The event brackets the provider's steps: b() runs before them, and a() in
                    // the finally runs on every exit.
                    sh3 fallbackEvent = new sh3(eventId, eventTracker.b, eventTracker.a);
                    try {
                        try {
                            fallbackEvent.b();
                            initProvider.a();
                            initProvider.c();
                            initProvider.d();
                            // The flag is set only when all three steps finish without throwing.
                            initProvider.j = true;
                        } catch (w93 e) {
                            fallbackEvent.a(e);
                        } catch (Throwable t) {
                            fallbackEvent.a(t);
                            throw t;
                        }
                    } finally {
                        fallbackEvent.a();
                    }
                }
                return null;
            }
        }
    }
}
