/*
 * Runs one of several zero-argument actions, chosen by kind each time invoke() is called, after
 * casting payload to the type that action needs. The branches do different things: they update the
 * shared SessionHolder.activePaths under its lock, check a preferences file name, read feature
 * flags, build services or an HTTP engine, or run a callback. Cases 14 and 16 run their work under
 * a ResourceHandle. They open it as a root handle when AdRuntime has no active handle and as a
 * nested handle otherwise. They sort any failure by kind before closing the handle. The many
 * getClass() calls are null checks that throw NullPointerException before a value is used.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkService;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLPeerUnverifiedException;

import ads_mobile_sdk.AdRuntime;
import ads_mobile_sdk.CancellationWrapper;
import ads_mobile_sdk.ClientBuilder;
import ads_mobile_sdk.ConfigSource;
import ads_mobile_sdk.ConnectionFactory;
import ads_mobile_sdk.ContextHolder;
import ads_mobile_sdk.CronetDefaults;
import ads_mobile_sdk.CronetFallbackPolicy;
import ads_mobile_sdk.DeepLinkServiceSource;
import ads_mobile_sdk.DeviceTier;
import ads_mobile_sdk.DeviceTierManager;
import ads_mobile_sdk.FetchException;
import ads_mobile_sdk.FetchMarkerError;
import ads_mobile_sdk.FetchWrapper;
import ads_mobile_sdk.FirebaseAnalyticsLoader;
import ads_mobile_sdk.FirstInterceptor;
import ads_mobile_sdk.FlagStore;
import ads_mobile_sdk.FlagType;
import ads_mobile_sdk.FourthInterceptor;
import ads_mobile_sdk.GmaProfileFeature;
import ads_mobile_sdk.GmaWebViewContainer;
import ads_mobile_sdk.GmaWebViewHost;
import ads_mobile_sdk.HttpClientSelector;
import ads_mobile_sdk.HttpEngineFactory;
import ads_mobile_sdk.ParamsResult;
import ads_mobile_sdk.PipAdCloseHandler;
import ads_mobile_sdk.RequestListener;
import ads_mobile_sdk.ResourceHandle;
import ads_mobile_sdk.SdkLog;
import ads_mobile_sdk.SecondInterceptor;
import ads_mobile_sdk.StatusNotifier;
import ads_mobile_sdk.ThirdInterceptor;
import ads_mobile_sdk.TimeoutWrapper;
import ads_mobile_sdk.ViewSignalsSource;
import ads_mobile_sdk.WebViewStartupFeature;

import kotlinx.coroutines.TimeoutCancellationException;

public final class DispatchLambda extends LambdaBase implements ChangeListener {
    /**
     * Selects the branch in invoke(). Values 0 to 16 each have their own case, and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * Cast inside invoke() to the type the selected branch expects; a payload of another type
     * fails there with ClassCastException.
     */
    public final Object payload;
    public DispatchLambda(final int kind, final Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final File file = (File) this.payload;
                // The removal holds SessionHolder.lock, so it is serialized with any other block
                // synchronized on that same monitor.
                synchronized (SessionHolder.lock) {
                    SessionHolder.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The payload itself is the result, returned unchanged.
                return (List) this.payload;
            }
            case 2: {
                try {
                    // The payload is another ChangeListener, and its result is returned cast to
                    // List.
                    return (List)((ChangeListener) this.payload).invoke();
                }
                catch (Exception ex) {
                    // invoke() may throw SSLPeerUnverifiedException without declaring it
                    if (ex instanceof SSLPeerUnverifiedException) {
                        // A peer-verification failure becomes the empty list instead of
                        // propagating; any other exception is rethrown unchanged.
                        return EmptyList.INSTANCE;
                    }
                    throw ex;
                }
            }
            case 3: {
                ((Disposable) this.payload).dispose();
                return Unit.INSTANCE;
            }
            case 4: {
                // The producer supplies the candidate file, and only its name decides whether it
                // is accepted.
                final File file2 = (File) ((FileProducer)this.payload).invoke();
                final String name = file2.getName();
                name.getClass();
                // The text after the last dot must equal preferences_pb exactly and
                // case-sensitively. For example, data.preferences_pb passes, while data.pb (suffix
                // pb) and data.PREFERENCES_PB fail.
                if (StringUtils2.substringAfterLast('.', name, "").equals("preferences_pb")) {
                    // An accepted file is returned in absolute form.
                    final File absoluteFile = file2.getAbsoluteFile();
                    absoluteFile.getClass();
                    return absoluteFile;
                }
                // A rejected name is reported through Failures.fail, and the null return only
                // follows that call.
                Failures.fail(file2, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                return null;
            }
            case 5: {
                final FlagStore flags = ((GmaProfileFeature)this.payload).flags;
                flags.getClass();
                // The flag defaults to false, so the feature reads as off unless the store holds a
                // true value.
                return (Boolean) flags.getFlag("gads:use_gma_profile:enabled", Boolean.FALSE, FlagType.BOOLEAN);
            }
            case 6: {
                // These are the values kept when a key is absent: params stays empty and errors
                // stays null.
                String params = "";
                List errors = null;
                // The entries are walked once, and any key other than params and csrb_errors is
                // ignored.
                final Iterator iterator = ((AdUnitConfig) this.payload).map.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = ((EntryIterator) iterator).nextEntry();
                    final String key = (String) entry.getKey();
                    final JsonElement value = (JsonElement) entry.getValue();
                    if (ObjectUtils.areEqual(key, "params")) {
                        params = value.asString();
                        params.getClass();
                        continue;
                    }
                    if (ObjectUtils.areEqual(key, "csrb_errors")) {
                        final String errorsText = value.asString();
                        errorsText.getClass();
                        // The error text is split on commas by StringUtils2.split, with 6 passed
                        // through as its last argument.
                        errors = StringUtils2.split(errorsText, new String[] { "," }, 6);
                    }
                }
                return new ParamsResult(params, errors);
            }
            case 7: {
                // Each call builds a new deep link service from the payload's context; nothing is
                // cached here.
                final HsdpDeepLinkService service = HsdpDeepLinkServiceFactory.create(((DeepLinkServiceSource)this.payload).context);
                service.getClass();
                return service;
            }
            case 8: {
                // Each call creates a new ContextScopedService bound to the holder's context.
                return new ContextScopedService(((ContextHolder)this.payload).context);
            }
            case 9: {
                ((StatusNotifier)this.payload).notifyStatus(2);
                return Unit.INSTANCE;
            }
            case 10: {
                final FlagStore flags = ((WebViewStartupFeature)this.payload).flags;
                flags.getClass();
                // Same flag pattern as case 5, with a default of false.
                return (Boolean) flags.getFlag("gads:startup_webview_during_initialization:enabled", Boolean.FALSE, FlagType.BOOLEAN);
            }
            case 11: {
                final HttpClientSelector selector = ((HttpEngineFactory)this.payload).clientSelector;
                HttpEngine engine;
                // The useCronet value picks which provider supplies the engine. Either provider's
                // result is null-checked and then cast to HttpEngine.
                if ((boolean)selector.useCronet.getValue()) {
                    final Object value = selector.cronetEngineProvider.get();
                    value.getClass();
                    engine = (HttpEngine)value;
                }
                else {
                    final Object value2 = selector.defaultEngineProvider.get();
                    value2.getClass();
                    engine = (HttpEngine)value2;
                }
                final RequestObserver observer = ((HttpEngineFactory)this.payload).requestObserver;
                // The observer and listener are optional, and each one that is non-null is added
                // to the chosen engine before it is returned.
                if (observer != null) {
                    engine.add(observer);
                }
                final RequestListener listener = ((HttpEngineFactory)this.payload).requestListener;
                if (listener != null) {
                    engine.add(listener);
                }
                return engine;
            }
            case 12: {
                final FlagType booleanType = FlagType.BOOLEAN;
                final CronetFallbackPolicy policy = (CronetFallbackPolicy)this.payload;
                final DeviceTierManager tierManager = policy.deviceTierManager;
                final FlagStore flags = policy.flags;
                // True is the base answer: it holds unless a flag turns it off or the device tier
                // exceeds the threshold.
                final boolean defaultResult = true;
                boolean result;
                // With no tier manager, only the offline-client fallback flag decides, with a
                // default of true. The result is also true when there is no flag store.
                if (tierManager == null) {
                    result = defaultResult;
                    if (flags != null) {
                        result = (boolean) flags.getFlag("gads:use_cronet_fallback_provider_for_offline_client:enabled", true, booleanType);
                    }
                }
                else {
                    // The tier manager is initialized before deviceTier is read. This step is
                    // skipped only when a flag store exists and its flag is false.
                    if (flags == null || (boolean) flags.getFlag("gads:initialize_device_tier_manager_in_cronet_provider:enabled", true, booleanType)) {
                        tierManager.initialize();
                    }
                    int threshold;
                    if (flags != null) {
                        threshold = ((Number) flags.getFlag("gads:cronet_fallback_device_memory_threshold", CronetDefaults.MEMORY_THRESHOLD, FlagType.INTEGER)).intValue();
                    }
                    else {
                        threshold = CronetDefaults.MEMORY_THRESHOLD;
                    }
                    // Example: with a tier number of 2 and a threshold of 3 the result is true,
                    // and a tier number of 4 gives false. The threshold comes from the flag, or
                    // from CronetDefaults.MEMORY_THRESHOLD when flags are null.
                    result = (((DeviceTier) tierManager.deviceTier.get()).getNumber() <= threshold && defaultResult);
                }
                return result;
            }
            case 13: {
                final HttpClientSelector selector = (HttpClientSelector)this.payload;
                final InitializationConfig config = selector.initConfigSource.getConfig();
                final BaseBundle extras = config != null ? config.getExtras() : null;
                // The result is true when the initialization extras set force_use_cronet or the
                // flag is on, and the flag defaults to false. A missing config or missing extras
                // leaves only the flag. selector.flags is not null-checked here, so it must be
                // set.
                return ((extras != null && extras.getBoolean("force_use_cronet")) || (Boolean) selector.flags.getFlag("gads:use_cronet_for_http_client:enabled", false, FlagType.BOOLEAN));
            }
            case 14: {
                final FlagType booleanType = FlagType.BOOLEAN;
                final FirebaseAnalyticsLoader loader = (FirebaseAnalyticsLoader)this.payload;
                final ConnectionFactory factory = loader.connectionFactory;
                final ConfigSource source = ConfigSource.CUI_NAME_INIT_FIREBASE_ANALYTICS;
                final EmptyList emptyList = EmptyList.INSTANCE;
                // A fresh builder with four interceptors is made on every call, but only the
                // root-handle branch uses it.
                final ClientBuilder builder = new ClientBuilder(new FirstInterceptor(), new SecondInterceptor(), new ThirdInterceptor(), new FourthInterceptor());
                // With no active handle on the current runtime, a root handle is opened through
                // the connection factory. Otherwise a handle nested in the active one is opened.
                // Both branches then run the same body.
                if (AdRuntime.current().activeHandle == null) {
                    final ResourceHandle handle = ConnectionFactory.openRoot(factory, source, emptyList, builder);
                    Object o = null;
                    try {
                        try {
                            // The lookup runs only when the integration flag is on, which is its
                            // default. Otherwise the result stays null.
                            if ((boolean)loader.flags.getFlag("gads:firebase_analytics_integration:enabled", true, booleanType)) {
                                // Calls the static getInstance(Context) of the class whose name
                                // the flag store supplies; the null receiver is what makes this a
                                // static call.
                                o = Class.forName(loader.flags.firebaseAnalyticsClassName()).getMethod("getInstance", Context.class).invoke((Object)null, loader.context);
                            }
                        }
                        catch (Exception ex) {
                            // An Exception from the lookup, for example ClassNotFoundException, is
                            // logged and leaves the result null. Such exceptions never reach the
                            // Throwable handler below.
                            SdkLog.log(4, "Exception while getting Firebase Analytics SDK instance", (Throwable)ex);
                        }
                        if (o instanceof FetchException) {
                            SdkLog.attachAnalytics((FetchException)o, false);
                        }
                    }
                    catch (final Throwable failure) {
                        // record the failure on the handle, rethrow it wrapped by kind, and close the handle
                        try {
                            // The failure is recorded on the handle first, whatever its kind.
                            handle.recordThrowable(failure);
                            // A CancellationSignal is rethrown as it is, without being reported or
                            // wrapped.
                            if (failure instanceof CancellationSignal) {
                                throw failure;
                            }
                            // Only failures that are not cancellations are passed to
                            // reportFailure.
                            if (!(failure instanceof TimeoutCancellationException) && !(failure instanceof CancellationException)) {
                                handle.reportFailure(failure);
                            }
                            // TimeoutCancellationException is a subclass of CancellationException,
                            // so this check has to come first. Swapping the two checks would wrap
                            // timeouts in CancellationWrapper.
                            if (failure instanceof TimeoutCancellationException) {
                                throw new TimeoutWrapper((TimeoutCancellationException)failure);
                            }
                            if (failure instanceof CancellationException) {
                                throw new CancellationWrapper((CancellationException)failure);
                            }
                            // A FetchMarkerError passes through unwrapped; every other remaining
                            // failure is wrapped in FetchWrapper.
                            if (!(failure instanceof FetchMarkerError)) {
                                throw new FetchWrapper(failure);
                            }
                            throw failure;
                        }
                        catch (final Throwable thrown) {
                            // Whatever the translation throws is rethrown only after closeFinally
                            // has received the handle and that throwable, so the handle is also
                            // closed on the failure path.
                            try {
                                throw thrown;
                            }
                            finally {
                                CloseUtils.closeFinally(handle, thrown);
                            }
                        }
                    }
                    // On success the handle is closed normally before the instance is returned.
                    handle.close();
                    return o;
                }
                else {
                    // This branch runs the same body under a handle nested in the active one.
                    final ResourceHandle handle = AdRuntime.openNested(source, emptyList, true);
                    Object o2 = null;
                    try {
                        try {
                            final FlagStore flags = loader.flags;
                            flags.getClass();
                            if ((boolean)flags.getFlag("gads:firebase_analytics_integration:enabled", true, booleanType)) {
                                o2 = Class.forName(loader.flags.firebaseAnalyticsClassName()).getMethod("getInstance", Context.class).invoke((Object)null, loader.context);
                            }
                        }
                        catch (Exception ex2) {
                            SdkLog.log(4, "Exception while getting Firebase Analytics SDK instance", (Throwable)ex2);
                        }
                        if (o2 instanceof FetchException) {
                            SdkLog.attachAnalytics((FetchException)o2, false);
                        }
                    }
                    catch (final Throwable failure) {
                        try {
                            // The failure handling matches the root-handle branch: record, report
                            // non-cancellations, then wrap timeouts, cancellations and other
                            // failures.
                            handle.recordThrowable(failure);
                            if (failure instanceof CancellationSignal) {
                                throw failure;
                            }
                            if (!(failure instanceof TimeoutCancellationException) && !(failure instanceof CancellationException)) {
                                handle.reportFailure(failure);
                            }
                            if (failure instanceof TimeoutCancellationException) {
                                throw new TimeoutWrapper((TimeoutCancellationException)failure);
                            }
                            if (failure instanceof CancellationException) {
                                throw new CancellationWrapper((CancellationException)failure);
                            }
                            if (!(failure instanceof FetchMarkerError)) {
                                throw new FetchWrapper(failure);
                            }
                            throw failure;
                        }
                        catch (final Throwable thrown) {
                            try {
                                throw thrown;
                            }
                            finally {
                                CloseUtils.closeFinally(handle, thrown);
                            }
                        }
                    }
                    // The nested handle is closed after success, as in the root branch.
                    handle.close();
                    return o2;
                }
            }
            case 15: {
                return ((ViewSignalsSource)this.payload).getViewSignals();
            }
            case 16: {
                final Unit unit = Unit.INSTANCE;
                // Wraps handleClose() in a handle as case 14 does, but uses the handler's own
                // client builder and returns only Unit.
                final PipAdCloseHandler closeHandler = (PipAdCloseHandler)this.payload;
                final ConnectionFactory factory = closeHandler.connectionFactory;
                final ConfigSource source = ConfigSource.CUI_NAME_USER_CLOSED_PIP_AD;
                final EmptyList emptyList = EmptyList.INSTANCE;
                final ClientBuilder builder = closeHandler.clientBuilder;
                Object result;
                if (AdRuntime.current().activeHandle == null) {
                    final ResourceHandle handle = ConnectionFactory.openRoot(factory, source, emptyList, builder);
                    try {
                        closeHandler.handleClose();
                    }
                    catch (final Throwable failure) {
                        try {
                            // Same order as case 14: record the failure, report it if it is not a
                            // cancellation, then wrap it by kind.
                            handle.recordThrowable(failure);
                            if (failure instanceof CancellationSignal) {
                                throw failure;
                            }
                            if (!(failure instanceof TimeoutCancellationException) && !(failure instanceof CancellationException)) {
                                handle.reportFailure(failure);
                            }
                            if (failure instanceof TimeoutCancellationException) {
                                throw new TimeoutWrapper((TimeoutCancellationException)failure);
                            }
                            if (failure instanceof CancellationException) {
                                throw new CancellationWrapper((CancellationException)failure);
                            }
                            if (!(failure instanceof FetchMarkerError)) {
                                throw new FetchWrapper(failure);
                            }
                            throw failure;
                        }
                        catch (final Throwable thrown) {
                            try {
                                throw thrown;
                            }
                            finally {
                                CloseUtils.closeFinally(handle, thrown);
                            }
                        }
                    }
                    // The handle is closed only after handleClose() returns; a failure closes it
                    // through closeFinally instead.
                    handle.close();
                    result = unit;
                }
                else {
                    final ResourceHandle handle = AdRuntime.openNested(source, emptyList, true);
                    try {
                        closeHandler.handleClose();
                    }
                    catch (final Throwable failure) {
                        try {
                            // The nested branch translates failures exactly as the root branch
                            // above does.
                            handle.recordThrowable(failure);
                            if (failure instanceof CancellationSignal) {
                                throw failure;
                            }
                            if (!(failure instanceof TimeoutCancellationException) && !(failure instanceof CancellationException)) {
                                handle.reportFailure(failure);
                            }
                            if (failure instanceof TimeoutCancellationException) {
                                throw new TimeoutWrapper((TimeoutCancellationException)failure);
                            }
                            if (failure instanceof CancellationException) {
                                throw new CancellationWrapper((CancellationException)failure);
                            }
                            if (!(failure instanceof FetchMarkerError)) {
                                throw new FetchWrapper(failure);
                            }
                            throw failure;
                        }
                        catch (final Throwable thrown) {
                            try {
                                throw thrown;
                            }
                            finally {
                                CloseUtils.closeFinally(handle, thrown);
                            }
                        }
                    }
                    // The handle is closed after handleClose() completes, and Unit is returned.
                    handle.close();
                    result = unit;
                }
                return result;
            }
            default: {
                // The container must be assigned before this runs. A null container ends in
                // throwUninitialized with the property name.
                final GmaWebViewContainer container = ((GmaWebViewHost)this.payload).gmaWebViewContainer;
                if (container != null) {
                    return container.view;
                }
                ObjectUtils.throwUninitialized("gmaWebViewContainer");
                // throw null gives the branch no normal completion; if it is reached it raises
                // NullPointerException.
                throw null;
            }
        }
    }
}
