/*
 * Holds a lazily created shared instance that wires a provider graph from the Application, and
 * reuses the same ten untyped slots for unrelated jobs: assembling an ads_mobile_sdk.c90 from r80
 * and m3 inputs, uploading stored event batches, answering backend lookups by kind, and posting a
 * consent-form request. What each slot means depends on the method that reads it. uploadBatch
 * reads the slots as a guard, a backend directory, clocks and a scheduler, and builds each log
 * event in a kind 1 instance. Its upload path runs storage work through GuardedRunner.runCritical,
 * groups events by transport name into one batched request, follows a bounded chain of redirects,
 * and maps the HTTP status to a result that decides whether events are retried, handed back or
 * counted. requestConsentForm reads an input instance's slots as request fields, writes them as
 * JSON, and turns every I/O failure into zzg.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.fenlavex.player.SplashActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class ConsentComponent implements BackendHolder, BackendLookup {

    /**
     * Shared instance, set once by getInstance under the class lock; nothing else in this class
     * reads or resets it.
     */
    public static ConsentComponent instance;
    /**
     * Fixed per instance: the Application constructor sets 0, the (r80, m3) constructor sets 3,
     * uploadBatch creates kind 1 builders, and the backend lookups branch on the value 4.
     */
    public final int kind;
    /**
     * These Object slots have no fixed type: each method casts them to what it needs, so a slot's
     * meaning depends on the constructor used and the method called. For example, application is
     * the instance itself after the Application constructor, an r80 in buildAdComponent, and an
     * event time inside uploadBatch's builders.
     */
    public Object application;
    public Object settings;
    public Object contextProvider;
    public Object viewProvider;
    public Object activityProvider;
    public Object userAgentProvider;
    public Object primaryBackendProvider;
    public Object mapProvider;
    public Object secondaryBackendProvider;

    /**
     * The check and the creation both happen under the class lock, so concurrent first calls
     * cannot build two instances. Later callers get the same instance whatever activity they pass.
     */
    public static ConsentComponent getInstance(SplashActivity activity) {
        ConsentComponent component;
        synchronized (ConsentComponent.class) {
            component = instance;
            if (component == null) {
                // Only the application context is passed on, so the shared instance holds no
                // reference to the activity itself.
                final Application applicationContext = (Application) activity.getApplicationContext();
                component = new ConsentComponent(applicationContext);
                instance = component;
            }
        }
        return component;
    }

    /**
     * Bare instance with every slot null; uploadBatch uses kind 1 instances as field-by-field
     * builders for log events.
     */
    public ConsentComponent(int kind) {
        this.kind = kind;
    }

    /**
     * Assigns every slot directly. The parameter order differs from the field order: mapProvider
     * and secondaryBackendProvider come before primaryBackendProvider, so callers must pass
     * arguments in parameter order.
     */
    public ConsentComponent(Object application, Object settings, Object contextProvider, Object viewProvider, Object activityProvider, Object userAgentProvider, Object mapProvider, Object secondaryBackendProvider, Object primaryBackendProvider, int kind) {
        this.kind = kind;
        this.application = application;
        this.settings = settings;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.activityProvider = activityProvider;
        this.userAgentProvider = userAgentProvider;
        this.mapProvider = mapProvider;
        this.secondaryBackendProvider = secondaryBackendProvider;
        this.primaryBackendProvider = primaryBackendProvider;
    }

    /**
     * Kind 3 holder for buildAdComponent, which reads application as this r80 and settings as this
     * m3; the other slots stay null.
     */
    public ConsentComponent(ads_mobile_sdk.r80 component, ads_mobile_sdk.m3 module) {
        this.kind = 3;
        this.application = component;
        this.settings = module;
    }

    /**
     * Kind 0 wiring: each local is created before the factories that take it, so the statements
     * follow the dependency order of the graph.
     */
    public ConsentComponent(final Application application) {
        this.kind = 0;
        // The instance stores itself in application, and ComponentFactory below also receives
        // this, so part of the graph refers back to this component.
        this.application = this;
        final ApplicationModule module = new ApplicationModule(application);
        this.settings = module;

        // This single contextProvider object is shared by moduleFactory, primaryFactory, the inner
        // QuadHolder and the outer QuadHolder.
        final CachedProvider contextProvider = CachedProvider.of(new IndexedFactory(17, module));
        this.contextProvider = contextProvider;
        final CachedProvider constantsProvider = CachedProvider.of(ConstantsHolder.INSTANCE);
        this.viewProvider = constantsProvider;
        final ComponentFactory componentFactory = new ComponentFactory(14, this);
        final CachedProvider activityProvider = CachedProvider.of(new IndexedFactory(18, componentFactory));
        this.activityProvider = activityProvider;
        final ModuleFactory moduleFactory = new ModuleFactory(module, contextProvider, 23, false);
        final CachedProvider userAgentProvider = CachedProvider.of(new SimpleFactory(1));
        this.userAgentProvider = userAgentProvider;
        // The module values at index 0 and 1 feed separate branches: index 0 goes through
        // dependentProvider into primaryFactory, index 1 into mapProvider.
        final CachedProvider firstValueProvider = CachedProvider.of(new ModuleValueFactory(module, 0));
        final CachedProvider dependentProvider = CachedProvider.of(new DependentFactory(module, 24, firstValueProvider));
        final TripleFactory primaryFactory = new TripleFactory(module, contextProvider, dependentProvider);
        // primaryFactory is stored as it is, without CachedProvider.of, unlike every other
        // provider stored by this constructor.
        this.primaryBackendProvider = primaryFactory;
        final CachedProvider secondValueProvider = CachedProvider.of(new ModuleValueFactory(module, 1));
        final CachedProvider mapProvider = CachedProvider.of(new IndexedTripleFactory(29, constantsProvider, module, secondValueProvider));
        this.mapProvider = mapProvider;
        // The inner QuadHolder collects the user agent, primary, context and map providers and
        // goes into compositeFactory. The outer cached QuadHolder then combines compositeFactory
        // with the context, activity and map providers again.
        final QuadHolder quadHolder = new QuadHolder(userAgentProvider, primaryFactory, contextProvider, mapProvider, 18);
        CompositeFactory compositeFactory = new CompositeFactory(module, constantsProvider, contextProvider, activityProvider, moduleFactory, quadHolder, userAgentProvider, mapProvider);
        this.secondaryBackendProvider = CachedProvider.of(new QuadHolder(contextProvider, compositeFactory, activityProvider, mapProvider, 24));
    }

    /**
     * Builds a c90 by filling its fields in dependency order. Each factory constructed here reads
     * fields assigned earlier (comp.c, comp.e, comp.h, comp.m, comp.v, comp.s), so moving an
     * assignment below its first use would pass null into that factory.
     */
    public final ads_mobile_sdk.c90 buildAdComponent() {
        // The four checks run before any cast below, against the same slots that are then read as
        // Context, HashMap, SecondaryModule and sb3.
        Requirements.check((Context) this.contextProvider, Context.class);
        Requirements.check((HashMap) this.mapProvider, Map.class);
        Requirements.check((SecondaryModule) this.secondaryBackendProvider, SecondaryModule.class);
        Requirements.check((ads_mobile_sdk.sb3) this.primaryBackendProvider, ads_mobile_sdk.sb3.class);

        // application and settings are read as the r80 and m3 that the (r80, m3) constructor
        // stores; the other slots are read as the module objects named by their casts.
        final ads_mobile_sdk.r80 componentInit = (ads_mobile_sdk.r80) this.application;
        final ads_mobile_sdk.m3 moduleInit = (ads_mobile_sdk.m3) this.settings;
        final Context contextModule = (Context) this.contextProvider;
        final View viewModule = (View) this.viewProvider;
        final Activity activityModule = (Activity) this.activityProvider;
        final String userAgentModule = (String) this.userAgentProvider;
        final HashMap mapModule = (HashMap) this.mapProvider;
        final SecondaryModule secondaryBackendModule = (SecondaryModule) this.secondaryBackendProvider;
        final ads_mobile_sdk.sb3 primaryBackendModule = (ads_mobile_sdk.sb3) this.primaryBackendProvider;
        final ads_mobile_sdk.c90 comp = new ads_mobile_sdk.c90();
        comp.c = ads_mobile_sdk.hb1.a(primaryBackendModule);
        // absent is the shared hb1.b value, used in place of a new wrapper whenever the user
        // agent, view or activity slot is null.
        final ads_mobile_sdk.hb1 absent = ads_mobile_sdk.hb1.b;
        comp.d = userAgentModule == null ? absent : new ads_mobile_sdk.hb1(userAgentModule);
        comp.e = ads_mobile_sdk.hb1.a(secondaryBackendModule);
        // Of the factories placed in the three sets below, all take comp.e first and
        // componentInit.s among their arguments, and all but comp.r also take moduleInit.c second.
        comp.f = new ads_mobile_sdk.qg(comp.e, ((ValueProvider) moduleInit.c), componentInit.b, componentInit.s, 1);
        comp.g = new ads_mobile_sdk.az1(comp.e, ((ValueProvider) moduleInit.c), componentInit.s, 15);
        comp.h = ads_mobile_sdk.hb1.a(mapModule);
        comp.i = new ads_mobile_sdk.z0(comp.e, ((ValueProvider) moduleInit.c), comp.h, componentInit.s, 1);
        comp.j = new ads_mobile_sdk.z0(comp.e, ((ValueProvider) moduleInit.c), componentInit.j, componentInit.s, 6);
        comp.k = new ads_mobile_sdk.er0(comp.e, ((ValueProvider) moduleInit.c), comp.c, comp.h, componentInit.s, 1);
        comp.l = new ads_mobile_sdk.o3(comp.e, ((ValueProvider) moduleInit.c), componentInit.s, 1);
        comp.m = ads_mobile_sdk.hb1.a(contextModule);
        comp.n = new ads_mobile_sdk.g8(comp.e, ((ValueProvider) moduleInit.c), comp.c, comp.m, comp.h, componentInit.s, 4);
        comp.o = new ads_mobile_sdk.og(comp.e, ((ValueProvider) moduleInit.c), comp.h, componentInit.b, comp.c, componentInit.j, componentInit.s);
        comp.p = new ads_mobile_sdk.z0(comp.e, ((ValueProvider) moduleInit.c), componentInit.b, componentInit.s, 9);
        comp.q = new ads_mobile_sdk.er0(comp.e, ((ValueProvider) moduleInit.c), comp.h, componentInit.b, componentInit.s, 6);
        comp.r = new ads_mobile_sdk.z0(comp.e, comp.h, componentInit.j, componentInit.s, 0);

        final int presizeHint = ads_mobile_sdk.r33.c;
        // The first set holds 11 factories, matching its presized capacity. The second set drops i
        // and r and adds u, w and x (12). The third keeps u and w and replaces x with z and A
        // (13). Every extras list stays empty.
        List firstFactories = ExceptionHelper.presizedList(11);
        List firstExtras = ExceptionHelper.presizedList(0);
        firstFactories.add(comp.f);
        firstFactories.add(comp.g);
        firstFactories.add(comp.i);
        firstFactories.add(comp.j);
        firstFactories.add(comp.k);
        firstFactories.add(comp.l);
        firstFactories.add(comp.n);
        firstFactories.add(comp.o);
        firstFactories.add(comp.p);
        firstFactories.add(comp.q);
        firstFactories.add(comp.r);
        comp.s = new ads_mobile_sdk.r33(firstFactories, firstExtras);
        final ads_mobile_sdk.hb1 viewInstance;
        // The view and activity slots are optional: a null becomes absent. The view wrapper is
        // shared by comp.u and comp.w; the activity wrapper is used only by comp.u.
        if (viewModule == null) {
            viewInstance = absent;
        } else {
            viewInstance = new ads_mobile_sdk.hb1(viewModule);
        }

        final ads_mobile_sdk.hb1 activityInstance;
        if (activityModule != null) {
            activityInstance = new ads_mobile_sdk.hb1(activityModule);
        } else {
            activityInstance = absent;
        }

        // comp.u needs both wrappers, so it is built after them and before the second set, which
        // lists it.
        comp.u = new ads_mobile_sdk.r(comp.e, ((ValueProvider) moduleInit.c), viewInstance, activityInstance, componentInit.s);
        // comp.v wraps a context-based factory and must exist before comp.w and comp.z, which both
        // take it.
        final ads_mobile_sdk.b contextFactory = new ads_mobile_sdk.b(comp.m, 19);
        comp.v = new ads_mobile_sdk.gj0(contextFactory);
        comp.w = new ads_mobile_sdk.er0(comp.e, ((ValueProvider) moduleInit.c), comp.v, viewInstance, componentInit.s, 3);
        comp.x = new ads_mobile_sdk.i9(comp.e, ((ValueProvider) moduleInit.c), comp.h, componentInit.s, 1);
        List secondFactories = ExceptionHelper.presizedList(12);
        List secondExtras = ExceptionHelper.presizedList(0);
        secondFactories.add(comp.f);
        secondFactories.add(comp.g);
        secondFactories.add(comp.j);
        secondFactories.add(comp.u);
        secondFactories.add(comp.w);
        secondFactories.add(comp.k);
        secondFactories.add(comp.l);
        secondFactories.add(comp.n);
        secondFactories.add(comp.o);
        secondFactories.add(comp.p);
        secondFactories.add(comp.q);
        secondFactories.add(comp.x);
        comp.y = new ads_mobile_sdk.r33(secondFactories, secondExtras);
        comp.z = new ads_mobile_sdk.gq1(comp.e, ((ValueProvider) moduleInit.c), comp.h, comp.v, componentInit.s, 2);
        comp.A = new ads_mobile_sdk.is(comp.e, ((ValueProvider) moduleInit.c), comp.h, comp.m, componentInit.s);
        List thirdFactories = ExceptionHelper.presizedList(13);
        List thirdExtras = ExceptionHelper.presizedList(0);
        thirdFactories.add(comp.f);
        thirdFactories.add(comp.g);
        thirdFactories.add(comp.j);
        thirdFactories.add(comp.u);
        thirdFactories.add(comp.w);
        thirdFactories.add(comp.k);
        thirdFactories.add(comp.l);
        thirdFactories.add(comp.n);
        thirdFactories.add(comp.o);
        thirdFactories.add(comp.p);
        thirdFactories.add(comp.q);
        thirdFactories.add(comp.z);
        thirdFactories.add(comp.A);
        final ads_mobile_sdk.r33 thirdSet = new ads_mobile_sdk.r33(thirdFactories, thirdExtras);
        // The root factory takes all three sets plus comp.c, comp.d and comp.e, so it is built
        // last. The third set is never stored on comp and is reachable only through this factory.
        // comp.B, which holds it wrapped in gj0, is the last field set before the component is
        // returned.
        final ads_mobile_sdk.fa rootFactory = new ads_mobile_sdk.fa(componentInit.u, componentInit.B, (ValueProvider) moduleInit.c, comp.c, comp.d, comp.e, comp.s, comp.y, thirdSet, componentInit.s);
        comp.B = new ads_mobile_sdk.gj0(rootFactory);

        return comp;
    }

    /**
     * Drains stored events for one context in rounds. While UploaderTask 0 returns true, it loads
     * a batch with UploaderTask 1, sends it and records the outcome. The largest server-requested
     * wait is carried across rounds into the final NextCallTask. An empty batch returns at once
     * without that final task, and a transient failure reschedules with attempt + 1 and also
     * returns early.
     */
    public final void uploadBatch(final EventContext context, final int attempt) {
        final byte[] extras = context.extras;
        // Slots are read here as a GuardedRunner (userAgentProvider), a BackendDirectory
        // (settings), TimeSources (mapProvider, secondaryBackendProvider) and a WorkScheduler
        // (viewProvider).
        final GuardedRunner guard = (GuardedRunner) this.userAgentProvider;
        // The backend is looked up once for all rounds. A null result makes every round end with
        // status 3 without any network call.
        final EventBackend backend = ((BackendDirectory) this.settings).find(context.backendName);
        // Starts at 0 and only grows. Each successful round raises it to the larger of itself and
        // the server's wait; for example, rounds returning 0 and 30000 leave 30000.
        long nextRequestMillis = 0L;

        while ((Boolean) guard.runCritical(new UploaderTask(this, context, 0))) {
            final Iterable events = (Iterable) guard.runCritical(new UploaderTask(this, context, 1));
            if (!events.iterator().hasNext()) {
                return;
            }

            UploadResult result;
            send:
            {
                if (backend == null) {
                    ExceptionHelper.logDebug("Uploader", "Unknown backend for %s, deleting event batch for it...", context);
                    result = new UploadResult(3, -1L);
                    break send;
                }

                // pending holds the plain events taken from each persisted record, in the batch's
                // iteration order.
                List pending = new ArrayList<>();
                for (Object persistedObject : events) {
                    PersistedEvent persisted = (PersistedEvent) persistedObject;
                    pending.add(persisted.event);
                }

                // When extras are present, one extra event is appended to this round's upload. It
                // carries an encoded metrics snapshot and is stamped with the two TimeSource
                // clocks.
                if (extras != null) {
                    GuardedRunner metricsGuard = (GuardedRunner) this.primaryBackendProvider;
                    MetricsSnapshot metrics = (MetricsSnapshot) guard.runCritical(new MetricsTask(metricsGuard, 0));
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap<>();
                    builder.eventMillis = ((TimeSource) this.mapProvider).now();
                    builder.uptimeMillis = ((TimeSource) this.secondaryBackendProvider).now();
                    builder.transportName = "GDT_CLIENT_METRICS";
                    CharsetName encoding = new CharsetName("proto");
                    StreamEncoder encoder = MetricsEncoding.ENCODER;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // An IOException while encoding is swallowed, so the payload holds whatever
                    // bytes reached the stream, possibly none.
                    try {
                        encoder.encode(metrics, stream);
                    } catch (IOException ignored) {
                    }
                    byte[] encoded = stream.toByteArray();
                    builder.payload = new EncodedPayload(encoding, encoded);
                    TransportEvent metricsEvent = builder.build();
                    // decorate is applied to this metrics event only; the stored events are added
                    // as they were persisted.
                    pending.add(((CctBackend) backend).decorate(metricsEvent));
                }

                final CctBackend cctBackend = (CctBackend) backend;
                // Groups events by transport name, keeping each name's events in pending order.
                // For example, names A, B, A give A -> [1st, 3rd] and B -> [2nd]. Each group
                // becomes one LogRequest, and HashMap iteration decides the order of the requests.
                HashMap eventsByName = new HashMap<>();
                int pendingCount = pending.size();
                for (int index = 0; index < pendingCount; index++) {
                    TransportEvent event = (TransportEvent) pending.get(index);
                    String name = event.transportName;
                    if (!eventsByName.containsKey(name)) {
                        List group = new ArrayList<>();
                        group.add(event);
                        eventsByName.put(name, group);
                    } else {
                        ((List) eventsByName.get(name)).add(event);
                    }
                }

                List requests = new ArrayList<>();
                for (Object entryObject : eventsByName.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    // Client info for the whole group comes from the group's first event only. The
                    // wall-clock and uptime readings are taken once per group.
                    TransportEvent first = (TransportEvent) ((List) entry.getValue()).get(0);
                    RequestTier tier = RequestTier.DEFAULT;
                    long wallTime = cctBackend.wallClock.now();
                    long uptime = cctBackend.uptimeClock.now();
                    Integer sdkVersion = first.getInteger("sdk-version");
                    String model = first.getString("model");
                    String hardware = first.getString("hardware");
                    String device = first.getString("device");
                    String product = first.getString("product");
                    String osBuild = first.getString("os-uild");
                    String manufacturer = first.getString("manufacturer");
                    String fingerprint = first.getString("fingerprint");
                    String country = first.getString("country");
                    String locale = first.getString("locale");
                    String mccMnc = first.getString("mcc_mnc");
                    String applicationBuild = first.getString("application_build");
                    AndroidInfo androidInfo = new AndroidInfo(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
                    ClientInfo clientInfo = new ClientInfo(androidInfo);

                    // A numeric key is a log source id, anything else is a log source name.
                    Integer logSource;
                    // For example, the key "1000" gives logSource 1000 and no name, while "FOO"
                    // gives the name "FOO" and no id.
                    String logSourceName;
                    try {
                        logSource = Integer.parseInt((String) entry.getKey());
                        logSourceName = null;
                    } catch (NumberFormatException e) {
                        logSourceName = (String) entry.getKey();
                        logSource = null;
                    }

                    List logEvents = new ArrayList<>();
                    for (Object eventObject : (List) entry.getValue()) {
                        TransportEvent event = (TransportEvent) eventObject;
                        // Each event becomes one LogEvent through a kind 1 builder. An unsupported
                        // encoding drops only that event, not the group.
                        EncodedPayload payload = event.payload;
                        byte[] encryptedIds = event.encryptedIds;
                        CharsetName encoding = payload.encoding;
                        byte[] bytes = payload.bytes;
                        // Instances of kind 1 serve as mutable log event builders.
                        ConsentComponent eventBuilder;
                        if (encoding.equals(new CharsetName("proto"))) {
                            eventBuilder = new ConsentComponent(1);
                            // Proto payloads go in raw into activityProvider, while JSON payloads
                            // are decoded as UTF-8 into userAgentProvider, so exactly one of the
                            // two source-extension fields is set per event.
                            eventBuilder.activityProvider = bytes;
                        } else {
                            if (!encoding.equals(new CharsetName("json"))) {
                                String tag = ExceptionHelper.logTag("CctTransportBackend");
                                // Level 5 is Log.WARN, so the warning is written only when that
                                // tag is loggable at warning level.
                                if (Log.isLoggable(tag, 5)) {
                                    Log.w(tag, "Received event of unsupported encoding " + encoding + ". Skipping...");
                                }
                                continue;
                            }
                            Charset charset = Charset.forName("UTF-8");
                            String json = new String(bytes, charset);
                            eventBuilder = new ConsentComponent(1);
                            eventBuilder.userAgentProvider = json;
                        }
                        eventBuilder.application = event.eventMillis;
                        eventBuilder.viewProvider = event.uptimeMillis;
                        String timezoneOffset = (String) event.metadata.get("tz-offset");
                        // A missing tz-offset counts as 0. A present value is parsed with
                        // Long.valueOf, which throws NumberFormatException for non-numeric text.
                        eventBuilder.mapProvider = timezoneOffset == null ? 0L : Long.valueOf(timezoneOffset).longValue();
                        // The net-type and mobile-subtype codes are looked up in their VALUES
                        // tables and paired into a NetworkInfo.
                        int netType = event.getInteger("net-type");
                        NetworkType networkType = (NetworkType) NetworkType.VALUES.get(netType);
                        int mobileSubtypeCode = event.getInteger("mobile-subtype");
                        MobileSubtype mobileSubtype = (MobileSubtype) MobileSubtype.VALUES.get(mobileSubtypeCode);
                        eventBuilder.secondaryBackendProvider = new NetworkInfo(networkType, mobileSubtype);
                        Integer code = event.code;
                        // Code, product id and experiment ids are optional: their builder slots
                        // stay null unless the event carries them. Experiment ids are set when
                        // either the clear or the encrypted array is present.
                        if (code != null) {
                            eventBuilder.settings = code;
                        }
                        Integer productId = event.productId;
                        if (productId != null) {
                            ProductIdWrapper productIdWrapper = new ProductIdWrapper(productId);
                            ProductContext productContext = new ProductContext(productIdWrapper);
                            OverrideSource source = OverrideSource.EVENT_OVERRIDE;
                            eventBuilder.contextProvider = new ProductData(productContext);
                        }
                        byte[] clearIds = event.clearIds;
                        if (clearIds != null || encryptedIds != null) {
                            eventBuilder.primaryBackendProvider = new ExperimentIds(clearIds, encryptedIds);
                        }
                        // Names of missing required time fields are collected, each with a leading
                        // space, for example " eventUptimeMs timezoneOffsetSeconds". A non-empty
                        // list raises through StateErrors and ends the whole upload call.
                        String missing;
                        if ((Long) eventBuilder.application == null) {
                            missing = " eventTimeMs";
                        } else {
                            missing = "";
                        }
                        if ((Long) eventBuilder.viewProvider == null) {
                            missing = missing.concat(" eventUptimeMs");
                        }
                        if ((Long) eventBuilder.mapProvider == null) {
                            missing = missing.concat(" timezoneOffsetSeconds");
                        }
                        if (!missing.isEmpty()) {
                            StateErrors.raise("Missing required properties:".concat(missing));
                            return;
                        }
                        long eventTime = (Long) eventBuilder.application;
                        Integer eventCode = (Integer) eventBuilder.settings;
                        ProductData productData = (ProductData) eventBuilder.contextProvider;
                        long eventUptime = (Long) eventBuilder.viewProvider;
                        byte[] sourceExtension = (byte[]) eventBuilder.activityProvider;
                        String sourceExtensionJson = (String) eventBuilder.userAgentProvider;
                        long timezoneOffsetSeconds = (Long) eventBuilder.mapProvider;
                        NetworkInfo networkInfo = (NetworkInfo) eventBuilder.secondaryBackendProvider;
                        ExperimentIds experimentIds = (ExperimentIds) eventBuilder.primaryBackendProvider;
                        logEvents.add(new LogEvent(eventTime, eventCode, productData, eventUptime, sourceExtension, sourceExtensionJson, timezoneOffsetSeconds, networkInfo, experimentIds));
                    }
                    // One LogRequest is added per transport name, with the group's client info,
                    // the parsed source id or name, and the converted events.
                    requests.add(new LogRequest(wallTime, uptime, clientInfo, logSource, logSourceName, logEvents));
                }

                BatchedLogRequest batch = new BatchedLogRequest(requests);
                // The backend's default endpoint is used unless the extras carry an endpoint URL.
                // The extras also supply the API key, which otherwise stays null.
                URL endpoint = cctBackend.endpoint;
                String apiKey = null;
                if (extras != null) {
                    try {
                        ExtrasConfig config = ExtrasConfig.parse(extras);
                        apiKey = config.apiKey;
                        String endpointUrl = config.endpointUrl;
                        if (endpointUrl != null) {
                            endpoint = CctBackend.parseUrl(endpointUrl);
                        }
                    } catch (IllegalArgumentException e) {
                        // Extras that fail to parse with IllegalArgumentException give status 3
                        // without sending anything.
                        result = new UploadResult(3, -1L);
                        break send;
                    }
                }

                try {
                    HttpRequestSpec request = new HttpRequestSpec(endpoint, batch, apiKey);
                    RequestSender sender = new RequestSender(7, cctBackend);
                    // Bounds the redirect chain: the loop sends at most five requests, following
                    // at most four redirects. Each redirect reuses the original body and API key.
                    // If the fifth response is still a redirect, its status code is used as it is.
                    int redirectsLeft = 5;
                    HttpResult response;
                    do {
                        response = sender.send(request);
                        URL redirect = (URL) response.redirect;
                        if (redirect != null) {
                            ExceptionHelper.logDebug("CctTransportBackend", "Following redirect to: %s", redirect);
                            BatchedLogRequest body = (BatchedLogRequest) request.body;
                            String requestKey = (String) request.apiKey;
                            request = new HttpRequestSpec(redirect, body, requestKey);
                        } else {
                            request = null;
                        }
                    } while (request != null && --redirectsLeft >= 1);
                    int responseCode = response.code;
                    // Status mapping: 200 gives 1 with the server's wait, and 400 gives 4. Other
                    // codes below 500, except 404, give 3. 404, 500 and above, and any IOException
                    // give 2. For example, 429 maps to 3 and 503 to 2.
                    if (responseCode == 200) {
                        result = new UploadResult(1, response.nextRequestMillis);
                    } else if (responseCode < 500 && responseCode != 404) {
                        if (responseCode == 400) {
                            result = new UploadResult(4, -1L);
                        } else {
                            result = new UploadResult(3, -1L);
                        }
                    } else {
                        result = new UploadResult(2, -1L);
                    }
                } catch (IOException e) {
                    ExceptionHelper.logError("CctTransportBackend", "Could not make request to the backend", e);
                    result = new UploadResult(2, -1L);
                }
            }

            int status = result.status;
            // Status 2 keeps this batch: RetryTask gets the events and the wait gathered so far,
            // the scheduler is called with attempt + 1, and the method returns without reaching
            // NextCallTask.
            if (status == 2) {
                // Transient failure: keep the events and retry later.
                guard.runCritical(new RetryTask(this, events, context, nextRequestMillis));
                ((WorkScheduler) this.viewProvider).schedule(context, attempt + 1, true);
                return;
            }
            // Every other status passes the batch to ComponentTask with code 2 before its own
            // step. The loop then asks UploaderTask 0 whether to run another round.
            guard.runCritical(new ComponentTask(this, 2, events));
            if (status == 1) {
                nextRequestMillis = Math.max(nextRequestMillis, result.nextRequestWaitMillis);
                if (extras != null) {
                    // IndexedTask 11 runs only after a successful round that included the metrics
                    // event.
                    guard.runCritical(new IndexedTask(11, this));
                }
            } else if (status == 4) {
                // On status 4 the batch is tallied per transport name; for example, A, A, B gives
                // {A=2, B=1}. The counts are passed to ComponentTask with code 3.
                HashMap countsByName = new HashMap<>();
                for (Object persistedObject : events) {
                    PersistedEvent persisted = (PersistedEvent) persistedObject;
                    String name = persisted.event.transportName;
                    if (!countsByName.containsKey(name)) {
                        countsByName.put(name, 1);
                        continue;
                    }
                    countsByName.put(name, ((Integer) countsByName.get(name)).intValue() + 1);
                }
                guard.runCritical(new ComponentTask(this, 3, countsByName));
            }
        }

        // Reached only when UploaderTask 0 returns false, and passes on the largest wait from the
        // successful rounds.
        guard.runCritical(new NextCallTask(this, context, nextRequestMillis));
    }

    @Override
    public final ads_mobile_sdk.wo2 getPrimaryBackend() {
        // Kind 4 casts the primary provider's value to mq2; every other kind casts it to cs2. Both
        // are returned as wo2.
        switch (this.kind) {
            default: {
                return (ads_mobile_sdk.cs2) ((ValueProvider) this.primaryBackendProvider).get();
            }
            case 4: {
                return (ads_mobile_sdk.mq2) ((ValueProvider) this.primaryBackendProvider).get();
            }
        }
    }

    @Override
    public final ads_mobile_sdk.b71 getSecondaryBackend() {
        // Kind 4 reads secondaryBackendProvider and every other kind reads mapProvider, so the
        // slot holding the secondary backend depends on the instance's kind.
        switch (this.kind) {
            default: {
                return (ads_mobile_sdk.b71) ((ValueProvider) this.mapProvider).get();
            }
            case 4: {
                return (ads_mobile_sdk.b71) ((ValueProvider) this.secondaryBackendProvider).get();
            }
        }
    }

    @Override
    public final FallbackBackend getFallbackBackend() {
        throw null;
    }

    /**
     * Posts the input's slots as one JSON object to a fixed consent endpoint and parses the reply
     * into a ConsentFormResponse. The input's slots are read as follows: application the app id,
     * settings DeviceInfo, contextProvider the language code, viewProvider the under-age flag,
     * activityProvider the stored-info map, userAgentProvider the screen QuadHolder, mapProvider
     * AppInfo, secondaryBackendProvider SdkInfo, primaryBackendProvider the debug parameters. Null
     * optional slots are omitted. The map and debug list must be non-null, since isEmpty is called
     * on them.
     */
    public ConsentFormResponse requestConsentForm(ConsentComponent input) throws zzg {
        try {
            final URL url = new URL(
                    "https://fundingchoicesmessages.google.com" + "/a/consent");
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // The default WebView user agent is taken for this instance's application slot, read
            // as an Application, and sent as User-Agent.
            httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(((Application) this.application)));
            // The connect timeout is 10 s and the read timeout 30 s. Exceeding either raises
            // SocketTimeoutException, which is reported as zzg code 4.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // Both writers are closed by try-with-resources before the response is read, so the
            // request body is complete and flushed before getResponseCode.
            try (final OutputStreamWriter writer = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8")) {
                try (final JsonWriter jsonWriter = new JsonWriter(writer)) {
                    jsonWriter.beginObject();
                    final String admobAppId = (String) input.application;
                    if (admobAppId != null) {
                        jsonWriter.name("admob_app_id");
                        jsonWriter.value(admobAppId);
                    }
                    final DeviceInfo deviceInfo = (DeviceInfo) input.settings;
                    if (deviceInfo != null) {
                        jsonWriter.name("device_info");
                        jsonWriter.beginObject();

                        // osType 1 writes no os_type, 2 writes UNKNOWN and 3 writes ANDROID.
                        switch (deviceInfo.osType) {
                            case 1:
                                break;
                            case 2:
                                jsonWriter.name("os_type");
                                jsonWriter.value("UNKNOWN");
                                break;
                            case 3:
                                jsonWriter.name("os_type");
                                jsonWriter.value("ANDROID");
                                break;
                            default:
                                jsonWriter.name("os_type");
                                break;
                        }

                        final String model = (String) deviceInfo.model;
                        if (model != null) {
                            jsonWriter.name("model");
                            jsonWriter.value(model);
                        }
                        final Integer androidApiLevel = (Integer) deviceInfo.apiLevel;
                        if (androidApiLevel != null) {
                            jsonWriter.name("android_api_level");
                            jsonWriter.value(androidApiLevel);
                        }
                        jsonWriter.endObject();
                    }
                    final String languageCode = (String) input.contextProvider;
                    if (languageCode != null) {
                        jsonWriter.name("language_code");
                        jsonWriter.value(languageCode);
                    }
                    final Boolean ageOfConsent = (Boolean) input.viewProvider;
                    if (ageOfConsent != null) {
                        jsonWriter.name("tag_for_under_age_of_consent");
                        jsonWriter.value(ageOfConsent.booleanValue());
                    }
                    final Map storedInfoMap = (Map) input.activityProvider;
                    // Stored infos are written as a nested object of string pairs in the map's
                    // iteration order; an empty map omits the key.
                    if (!storedInfoMap.isEmpty()) {
                        jsonWriter.name("stored_infos_map");
                        jsonWriter.beginObject();
                        for (Object storedInfoObject : storedInfoMap.entrySet()) {
                            Map.Entry storedInfo = (Map.Entry) storedInfoObject;
                            jsonWriter.name((String) storedInfo.getKey());
                            jsonWriter.value((String) storedInfo.getValue());
                        }
                        jsonWriter.endObject();
                    }
                    final QuadHolder screenInfo = (QuadHolder) input.userAgentProvider;
                    if (screenInfo != null) {
                        jsonWriter.name("screen_info");
                        jsonWriter.beginObject();
                        Integer width = (Integer) screenInfo.first;
                        if (width != null) {
                            jsonWriter.name("width");
                            jsonWriter.value(width);
                        }
                        Integer height = (Integer) screenInfo.second;
                        if (height != null) {
                            jsonWriter.name("height");
                            jsonWriter.value(height);
                        }
                        Double density = (Double) screenInfo.third;
                        if (density != null) {
                            jsonWriter.name("density");
                            jsonWriter.value(density);
                        }
                        final List screenInsets = (List) screenInfo.fourth;
                        // screen_insets is written only when the list is non-empty. Each inset
                        // object includes just its non-null sides; for example, top 24 and bottom
                        // 48 with null sides give {"top":24,"bottom":48}.
                        if (!screenInsets.isEmpty()) {
                            jsonWriter.name("screen_insets");
                            jsonWriter.beginArray();
                            for (Object screenInsetsIterator : screenInsets) {
                                ScreenInset screenInsetsItem = (ScreenInset) screenInsetsIterator;
                                jsonWriter.beginObject();
                                final Integer top = screenInsetsItem.top;
                                if (top != null) {
                                    jsonWriter.name("top");
                                    jsonWriter.value(top);
                                }
                                final Integer left = screenInsetsItem.left;
                                if (left != null) {
                                    jsonWriter.name("left");
                                    jsonWriter.value(left);
                                }
                                final Integer right = screenInsetsItem.right;
                                if (right != null) {
                                    jsonWriter.name("right");
                                    jsonWriter.value(right);
                                }
                                final Integer bottom = screenInsetsItem.bottom;
                                if (bottom != null) {
                                    jsonWriter.name("bottom");
                                    jsonWriter.value(bottom);
                                }
                                jsonWriter.endObject();
                            }
                            jsonWriter.endArray();
                        }
                        jsonWriter.endObject();
                    }
                    final AppInfo appInfo = (AppInfo) input.mapProvider;
                    if (appInfo != null) {
                        jsonWriter.name("app_info");
                        jsonWriter.beginObject();
                        final String packageName = appInfo.packageName;
                        if (packageName != null) {
                            jsonWriter.name("package_name");
                            jsonWriter.value(packageName);
                        }
                        final String publisherDisplayName = appInfo.publisherName;
                        if (publisherDisplayName != null) {
                            jsonWriter.name("publisher_display_name");
                            jsonWriter.value(publisherDisplayName);
                        }
                        final String versionName = appInfo.version;
                        if (versionName != null) {
                            jsonWriter.name("version");
                            jsonWriter.value(versionName);
                        }
                        jsonWriter.endObject();
                    }
                    final SdkInfo sdkInfo = (SdkInfo) input.secondaryBackendProvider;
                    // Only the presence of SdkInfo matters: none of its fields are read, and a
                    // fixed version string is written.
                    if (sdkInfo != null) {
                        jsonWriter.name("sdk_info");
                        jsonWriter.beginObject();
                        jsonWriter.name("version");
                        jsonWriter.value("4.0.0");
                        jsonWriter.endObject();
                    }
                    final List debugParams = (List) input.primaryBackendProvider;
                    if (!debugParams.isEmpty()) {
                        jsonWriter.name("debug_params");
                        jsonWriter.beginArray();
                        for (Object debugParam : debugParams) {
                            // Debug parameters are written by ordinal as plain strings. Ordinals
                            // above 7 add nothing, so the array can end up with no elements.
                            switch (((DebugParam) debugParam).ordinal()) {
                                case 0:
                                    jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                    break;
                                case 1:
                                    jsonWriter.value("ALWAYS_SHOW");
                                    break;
                                case 2:
                                    jsonWriter.value("GEO_OVERRIDE_EEA");
                                    break;
                                case 3:
                                    jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                    break;
                                case 4:
                                    jsonWriter.value("GEO_OVERRIDE_OTHER");
                                    break;
                                case 5:
                                    jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                    break;
                                case 6:
                                    jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                    break;
                                case 7:
                                    jsonWriter.value("GEO_OVERRIDE_USFL");
                                    break;
                                default:
                                    break;
                            }
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                }
            }

            final int responseCode = httpURLConnection.getResponseCode();
            // On 200 two reply formats are accepted. With the x-ump-using-header header, the
            // header itself is parsed as JSON, and the whole body, read as one token through the
            // \A delimiter, is attached as body. Without that header, the body is parsed as JSON.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                final String usingHeader = httpURLConnection.getHeaderField("x-ump-using-header");
                if (usingHeader != null) {
                    final ConsentFormResponse gatheringConsentFormResponse = ConsentFormResponse.parse(new JsonReader(new StringReader(usingHeader)));
                    gatheringConsentFormResponse.body = new Scanner(httpURLConnection.getInputStream()).useDelimiter("\\A").next();
                    return gatheringConsentFormResponse;
                }

                try (final BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"))) {
                    // The first line of the body is read and discarded, so JSON parsing begins at
                    // the second line.
                    reader.readLine();
                    try (final JsonReader jsonReader = new JsonReader(reader)) {
                        final ConsentFormResponse gatheringConsentFormResponse2 = ConsentFormResponse.parse(jsonReader);
                        return gatheringConsentFormResponse2;
                    }
                }
            }

            // Any other code reads the full error stream and throws it as an IOException, for
            // example "Http error code - 503." followed by a newline and the body. The handler
            // below turns that into zzg code 2.
            final String errorResponse = new Scanner(httpURLConnection.getErrorStream()).useDelimiter("\\A").next();
            final StringBuilder sb = new StringBuilder();
            sb.append("Http error code - ");
            sb.append(responseCode);
            sb.append(".\n");
            sb.append(errorResponse);
            throw new IOException(sb.toString());
        } catch (SocketTimeoutException e2) {
            throw new zzg(4, e2, "The server timed out.");
        } catch (IOException e) {
            throw new zzg(2, e, "Error making request.");
        }
    }
}
