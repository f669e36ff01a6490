/*
 * One class fills many unrelated roles, and each constructor picks the role by setting kind and
 * filling the five untyped slots, primary to quinary, with what that role needs. Each method then
 * casts the slots to the types it expects. The roles include app preferences kept as
 * SharedPreferences values and Moshi JSON, an OkHttp request builder, a navigation deep-link
 * builder, a lazily created ViewModel, a timed-text subtitle that yields Media3 cues, a cache of
 * Media3 media-source factories, provider-based object factories, token requests and enqueueing
 * transport events. A method works only on an instance built by a constructor that stores the slot
 * types it casts; on any other instance the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.text.Cue;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.Subtitle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.google.common.base.Supplier;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.audioplayer.model.NotificationAction;
import com.fenlavex.player.audioplayer.model.Sorting;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.Lazy;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The Provider contract is met by get(), the Subtitle contract by the event-time methods and
 * getCues, and the Lazy contract by isInitialized and getValue; each of these relies on the slots
 * that one particular constructor fills.
 */
public final class SettingsStore implements Provider, Subtitle, Lazy {

    /**
     * Each constructor sets this once. get() switches on it: 2 and 5 have their own branches, and
     * every other value takes the branch shared with 0. The other methods ignore it and depend
     * only on what the slots hold.
     */
    public final int kind;

    /**
     * The meaning of each slot depends on the constructor. With the Context constructor, primary
     * holds SharedPreferences and secondary a Moshi instance. With the no-argument constructor,
     * secondary holds the HTTP method string.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;

    /**
     * getInstance reads this field. Because it is volatile, a store published by one thread is
     * visible to other threads without locking.
     */
    public static volatile SettingsStore instance;
    public static final BoundedCache lruCache = new BoundedCache(16);

    /**
     * The music preferences for callers that hold no context; the first lruCache.get(context)
     * (made when the music screen starts) creates them.
     */
    public static SettingsStore getInstance() {
        SettingsStore store = instance;
        // The volatile field is read once into a local, so the null check and the return see the
        // same value. Nothing here creates a store.
        if (store == null) {
            throw new IllegalStateException("The music preferences are not created yet");
        }
        return store;
    }

    /**
     * Sets up the request-builder role: an empty tag map, "GET" as the default method and an empty
     * header builder. primary stays null until setUrl runs, so buildRequest throws before that.
     */
    public SettingsStore() {
        this.kind = 6;
        quinary = new LinkedHashMap<>();
        secondary = "GET";
        tertiary = new Headers.Builder();
    }

    /**
     * This is also kind 6 but leaves all five slots null, so any method that reads a slot fails
     * until a caller fills it.
     */
    public SettingsStore(boolean flag) {
        this.kind = 6;
    }

    /**
     * The task's own exception is preferred. When the task carries none, a generic
     * ExecutionException wrapping a RuntimeException is returned instead, so callers never receive
     * null.
     */
    public static Exception extractException(Task task) {
        return task.getException() != null
                ? task.getException()
                : new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    @Override
    public Object get() {
        // Each call builds a new object and asks the five slots for their values in order, primary
        // first.
        switch (kind) {
            case 2:
                // Kind 2 expects a Provider in every slot. The third value is passed on untyped.
                Executor executor = (Executor) ((Provider) primary).get();
                SchedulerBackends infVideoViewModel = (SchedulerBackends) ((Provider) secondary).get();
                Object analyticsManager = ((Provider) tertiary).get();
                EventGuard inappController = (EventGuard) ((Provider) quaternary).get();
                EventGuard inauthController = (EventGuard) ((Provider) quinary).get();
                return new EventScheduler(executor,
                        infVideoViewModel,
                        analyticsManager,
                        inappController,
                        inauthController);
            case 5:
                // Kind 5 likewise reads five Providers, one per constructor argument of the
                // bundle.
                NotifierSource notifiersPresenter = (NotifierSource) ((Provider) primary).get();
                InstallationSource permissionController = (InstallationSource) ((Provider) secondary).get();
                PushSource pushController = (PushSource) ((Provider) tertiary).get();
                SettingsSource settingsController = (SettingsSource) ((Provider) quaternary).get();
                ZoneSource zoneController = (ZoneSource) ((Provider) quinary).get();
                return new ControllerBundle(notifiersPresenter,
                        permissionController,
                        pushController,
                        settingsController,
                        zoneController);
            case 0:
            default:
                // Kind 0 and any kind without its own branch come here. Here primary must be an
                // InstanceHolder whose instance field is read directly, not a Provider.
                ApplicationHandle firebaseApp = (ApplicationHandle) ((InstanceHolder) primary).instance;
                InstallationSource permissionController2 = (InstallationSource) ((Provider) secondary).get();
                Object firebaseOptions = ((Provider) tertiary).get();
                PreferenceSource preferenceUtil = (PreferenceSource) ((Provider) quaternary).get();
                CoroutineContext unityConfig = (CoroutineContext) ((Provider) quinary).get();
                return new AppComponents(firebaseApp,
                        permissionController2,
                        firebaseOptions,
                        preferenceUtil,
                        unityConfig);
        }
    }

    // Breadth-first search of the graph for the destination with the given id.
    public NavDestination findDestination(int destinationId) {
        // The root graph in quaternary is checked first, then each level of children in turn. The
        // first id match in that order wins, and null means the id occurs nowhere. Nested graphs
        // are queued like any destination, so their children are searched too. Example: root 1 has
        // children 2 (a graph holding 5) and 3; searching for 5 pops 1, then 2 (queueing 5), then
        // 3, then 5.
        ArrayDeque queue = new ArrayDeque();
        queue.addLast((NavGraph) quaternary);
        while (!queue.isEmpty()) {
            NavDestination node = (NavDestination) queue.removeFirst();
            if (node.getId() == destinationId) {
                return node;
            }
            if (node instanceof NavGraph) {
                // The inner loop just appends every child of this graph to the tail of the queue.
                Iterator iterator = ((NavGraph) node).iterator();
                while (true) {
                    Iterator children = iterator;
                    if (!children.hasNext()) {
                        break;
                    }
                    queue.addLast((NavDestination) children.next());
                }
            }
        }
        return null;
    }

    public TaskStackBuilder buildDeepLink() {
        ArrayList destinations = (ArrayList) quinary;
        Intent intent = (Intent) tertiary;
        NavGraph graph = (NavGraph) quaternary;
        // The pending list in quinary must be non-empty; otherwise the method falls through to the
        // IllegalStateException at the end.
        if (!destinations.isEmpty()) {
            ArrayList ids = new ArrayList<>();
            ArrayList argsList = new ArrayList<>();
            int size = destinations.size();
            NavDestination previous = null;
            int index = 0;
            while (index < size) {
                Object o = destinations.get(index);
                index++;
                PendingDestination destination = (PendingDestination) o;
                int destinationId = destination.destinationId;
                Bundle arguments = destination.arguments;
                // Every pending id must exist in the graph. A missing one throws
                // IllegalArgumentException, which names the destination by its display name.
                NavDestination node = findDestination(destinationId);
                if (node == null) {
                    int marker = 0;
                    throw new IllegalArgumentException("Navigation destination " + NavDestination.Companion.getDisplayName((Context) primary, destinationId) + " cannot be found in the navigation graph " + graph);
                }
                // buildDeepLinkIds(previous) gives the ids that lead to this node, taking the
                // previous node into account. Each id is paired with this destination's arguments,
                // so ids and argsList stay aligned by index. Example: if B expands to two ids x
                // and y, both lists gain two entries, x and y in ids and argsB twice in argsList.
                int[] deepLinkIds = node.buildDeepLinkIds(previous);
                for (int id : deepLinkIds) {
                    ids.add(Integer.valueOf(id));
                    argsList.add(arguments);
                }
                previous = node;
            }
            // The extras go on the intent in tertiary before it is copied below, so the copy
            // carries them as well.
            intent.putExtra("android-support-nav:controller:deepLinkIds", CollectionsKt.toIntArray(ids));
            intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", argsList);
            Context context = (Context) primary;
            TaskStackBuilder stack = TaskStackBuilder.create(context);
            ArrayList intents = new ArrayList();
            // The copy is the entry that joins the stack. The uncopied intent is attached to every
            // entry as the deep-link intent extra.
            Intent copy = new Intent(intent);
            ComponentName component = copy.getComponent();
            // When the intent names no component, the package manager resolves one. If neither
            // gives a component, no parent activities are added and the stack ends up with only
            // the copy.
            if (component == null) {
                component = copy.resolveActivity(context.getPackageManager());
            }
            if (component != null) {
                stack.addParentStack(component);
            }
            intents.add(copy);
            // Each parent intent is inserted at its own index ahead of the copy, so the list keeps
            // stack order with the copy last. editIntentAt returns the stack's own entries, so the
            // extra added in the next loop lands on the real stack.
            for (int i = 0; i < stack.getIntentCount(); i++) intents.add(i, stack.editIntentAt(i));
            int count = intents.size();
            for (int i = 0; i < count; i++) {
                Intent entry = (Intent) intents.get(i);
                if (entry != null) {
                    entry.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
            }
            // The copy is appended last, so it sits on top of its parent activities.
            stack.addNextIntent(copy);
            return stack;
        }
        throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
    }

    public String getSongVisual() {
        // The value is stored as a string, and "1" is returned when the key was never written.
        return ((SharedPreferences) primary).getString("song_visual_pref", "1");
    }

    public void setPlaybackCompleted(boolean completed) {
        SharedPreferences sharedPreferences = (SharedPreferences) primary;
        sharedPreferences.getClass();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("has_completed_playback_pref", completed);
        editor.apply();
    }

    public void setMethod(String method, RequestBody body) {
        throw new UnsupportedOperationException();
    }

    public void storeAndNotify(Object value, String key) {
        // A null key throws here, before anything is stored.
        key.getClass();
        ((LinkedHashMap) primary).put(key, value);
        // The value is stored first and then pushed to any LiveData registered in tertiary and any
        // StateFlow registered in quaternary under the same key. A key with no registered holder
        // is only stored. MutableLiveData.setValue must run on the main thread.
        Object notifier = ((LinkedHashMap) tertiary).get(key);
        if (notifier != null) {

            ((androidx.lifecycle.MutableLiveData) notifier).setValue(value);
        }
        notifier = ((LinkedHashMap) quaternary).get(key);
        if (notifier != null) {
            ((MutableStateFlow) notifier).setValue(value);
        }
    }

    public void saveQueueSongs(List rawList) {
        // This is the List<Music> type the Context constructor stored, the same one getQueueSongs
        // reads with, so a saved queue round-trips.
        Type wrapper = (Type) quaternary;
        saveList("queue_songs_pref", rawList, wrapper);
    }

    public void saveList(String key, List list, Type type) {
        // The Moshi adapter for the given type turns the list into JSON. An exception from toJson
        // is not caught here, unlike the loading side, which swallows parse errors.
        String json = ((Moshi) secondary).adapter(type).toJson(list);

        SharedPreferences prefs = (SharedPreferences) primary;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, json);
        editor.apply();
    }

    public NotificationAction getNotificationActions() {
        NotificationAction obj = (NotificationAction) loadJson("notification_actions_pref", NotificationAction.class);
        // A missing key and unreadable JSON both end in the default action pair "REPEAT_GO" and
        // "CLOSE_GO".
        return obj != null ? obj : (NotificationAction) new NotificationAction("REPEAT_GO", "CLOSE_GO");
    }

    public List<Music> getFavoriteSongs() {
        Type wrapper = (Type) quaternary;
        // Returns null rather than an empty list when nothing is saved or the JSON cannot be
        // parsed.
        return (List) loadJson("favorite_songs_pref", wrapper);
    }

    public boolean isConfirmationAsked() {
        // Defaults to true when the key was never written.
        return ((SharedPreferences) primary).getBoolean("ask_confirmation_pref", true);
    }

    public List getDetailsSorting() {
        Type wrapper = (Type) quinary;
        // Reads with the List<Sorting> type from quinary. The result is null when the value is
        // missing or unreadable.
        return (List) loadJson("details_sorting_pref", wrapper);
    }

    public Set<String> getStringsFilter() {
        // Returns an empty set when the key is unset.
        return ((SharedPreferences) primary).getStringSet("strings_filter_pref", Collections.emptySet());
    }

    public Object loadJson(String key, Type type) {
        // Two cases give null: no string is stored under the key, or parsing throws any exception,
        // which is printed and then swallowed. A null result therefore means either absent or
        // corrupt.
        String json = ((SharedPreferences) primary).getString(key, null);
        if (json == null) {
            return null;
        }

        try {
            return ((Moshi) secondary).adapter(type).fromJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T loadObject(Class<T> clazz, String key) {
        // Works like loadJson, but the adapter is chosen by a Class, so callers get a typed result
        // with the same null rules.
        String json = ((SharedPreferences) primary).getString(key, null);
        if (json == null) {
            return null;
        }

        try {
            return (T) ((Moshi) secondary).adapter(clazz).fromJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<Music> getQueueSongs() {
        // Reads with the same List<Music> type saveQueueSongs writes with. The result is null when
        // missing or unreadable.
        Type wrapper = (Type) quaternary;
        return (List) loadJson("queue_songs_pref", wrapper);
    }

    public Music getToRestoreSong() {
        // Returns null when no song is stored or the stored JSON cannot be parsed.
        return (Music) loadObject(Music.class, "to_restore_song_pref");
    }

    @Override
    public int getEventTimeCount() {
        // secondary holds the sorted cue start times, without duplicates, that the TimedTextNode
        // constructor builds.
        return ((long[]) secondary).length;
    }

    @Override
    public long getEventTime(int i) {
        // There is no bounds check, so an index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException.
        return ((long[]) secondary)[i];
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        long[] jArr = (long[]) secondary;
        // With inclusive false, binarySearchCeil finds the first time strictly after j. Running
        // past the end becomes -1, meaning there is no later event. Example: with times [0, 1000,
        // 2000], j=1000 gives 2, and j=2000 gives 3, which becomes -1.
        int b = androidx.media3.common.util.Util.binarySearchCeil(jArr, j, false, false);
        if (b < jArr.length) {
            return b;
        }
        return -1;
    }

    public List<String> getActiveTabs() {
        Type wrapper = (Type) tertiary;
        List result = (List) loadJson("active_tabs_pref", wrapper);
        // Unlike the other list getters, this one falls back to an empty list instead of null.
        return result == null ? Collections.emptyList() : result;
    }

    public boolean isInstallationIdEnabled() {
        ApplicationHandle app = (ApplicationHandle) secondary;
        // ensureActive runs before any lookup.
        app.ensureActive();
        Context context = app.context;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 128);
                Bundle metaData = info.metaData;
                // The manifest meta-data boolean decides the result. An absent key, absent
                // meta-data, a missing package manager or a NameNotFoundException all lead to
                // false.
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return info.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public Task getToken() {
        boolean idEnabled = isInstallationIdEnabled();
        // With the flag on and the version code from quinary at or above 261200000, the id from
        // the service in tertiary passes through two TokenStep continuations, stage 1 then stage
        // 0, on a new single-thread executor. That result is returned directly. Every other case
        // goes through the RPC client in quaternary.
        if (idEnabled && ((GmsMetadata) quinary).getGmsVersionCode() >= 261200000) {
            ExecutorService service = Executors.newSingleThreadExecutor(r -> new Thread(r, "Firebase-Messaging-Network-Io"));
            return ((InstallationService) tertiary).getId()
                    .continueWithTask(service, new TokenStep(this, service, 1))
                    .continueWithTask(service, new TokenStep(this, service, 0));
        }
        RpcClient rpcClient = (RpcClient) quaternary;
        String senderId = GmsMetadata.getDefaultSenderId((ApplicationHandle) rpcClient.app);
        Bundle bundle = new Bundle();
        Task result;
        Exception failure = null;
        try {
            // prepareBundle may throw InterruptedException or ExecutionException. Either one
            // becomes a failed Task rather than being thrown, so callers see the failure through
            // the returned task.
            rpcClient.prepareBundle(senderId, bundle, idEnabled);
        } catch (InterruptedException | ExecutionException e) {
            failure = e;
        }
        if (failure != null) {
            result = Tasks.forException(failure);
        } else {
            CloudRpc rpc = (CloudRpc) rpcClient.rpc;
            Executor executor = Runnable::run;
            PackageMetadata metadata = rpc.metadata;
            // Below version 12000000, the request is sent only when a non-zero implementation is
            // reported; otherwise the task fails with IOException "MISSING_INSTANCEID_SERVICE". At
            // or above that version, the messenger connection carries the request.
            if (metadata.getGmsVersion() < 12000000) {
                result = metadata.getIidImplementation() != 0
                        ? rpc.sendRequest(bundle).continueWithTask(executor, new RpcContinuation(rpc, bundle, 28, false))
                        : Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            } else {
                MessengerConnection connection = MessengerConnection.getInstance(rpc.context);
                int requestId;
                // Request ids come from a counter on the shared connection. Taking each id under
                // the connection's lock gives concurrent callers distinct ids.
                synchronized (connection) {
                    requestId = connection.nextId++;
                }
                result = connection.send(new RpcRequest(requestId, 1, bundle, 1)).continueWith(executor, Continuations.UNWRAP_RESULT);
            }
        }
        // Both RPC paths and the prepare failure end here, so TokenMapper handles whichever task
        // was chosen. Runnable::run runs the mapping on the thread that completes that task.
        return result.continueWith(Runnable::run, new TokenMapper(rpcClient));
    }

    @Override
    public boolean isInitialized() {
        // Becomes true once getValue has cached a ViewModel in quinary.
        return quinary != null;
    }

    @Override
    public final Object getValue() {
        ViewModel viewModel = (ViewModel) quinary;
        // Until a model is cached, each call invokes the three suppliers again, and the getClass
        // calls throw if any supplier returns null.
        if (viewModel == null) {
            ViewModelStore viewModelStore = (ViewModelStore) ((Function0) secondary).invoke();
            ViewModelProvider.Factory defaultViewModelProviderFactory = (ViewModelProvider.Factory) ((Function0) tertiary).invoke();
            CreationExtras defaultViewModelCreationExtras = (CreationExtras) ((Function0) quaternary).invoke();
            viewModelStore.getClass();
            defaultViewModelProviderFactory.getClass();
            defaultViewModelCreationExtras.getClass();
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClass modelClass = (KClass) primary;
            String canonicalName = modelClass.getQualifiedName();
            // The key is the prefix plus the qualified class name, the same key the default
            // ViewModelProvider.get uses, so other callers asking the same store for this class
            // get the same instance. The result is cached in quinary.
            if (canonicalName != null) return quinary = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(modelClass));
            else {
                // Local and anonymous classes have no qualified name. They end here, and nothing
                // is cached.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
        return viewModel;
    }

    public Supplier getMediaSourceFactory(int adaptiveType) {
        HashMap map = (HashMap) secondary;
        // A Supplier is created once per content type and kept in the map in secondary, so later
        // calls return the same Supplier. Each Supplier.get builds a new factory.
        Supplier factory = (Supplier) map.get(adaptiveType);
        if (factory != null) {
            return factory;
        }
        DataSource.Factory ds = (DataSource.Factory) quinary;
        // A null data source factory fails here, before any Supplier exists, even for type 3,
        // which never uses it.
        ds.getClass();
        switch (adaptiveType) {
            case 0:
                // Types 0 to 4 map to DASH, SmoothStreaming, HLS, RTSP and progressive. Any other
                // value throws, and nothing is cached for it.
                Supplier dashFactory = () -> new DashMediaSource.Factory(ds);
                factory = dashFactory;
                break;
            case 1:
                Class cls = SsMediaSource.Factory.class;
                Supplier ssFactory = () -> new SsMediaSource.Factory(ds);
                factory = ssFactory;
                break;
            case 2:
                // HLS and RTSP go through reflection. HLS passes the data source factory to a
                // one-argument constructor, and RTSP passes null, which selects the no-argument
                // constructor. A reflection failure shows up only when the Supplier is invoked.
                Supplier hlsFactory = () -> newFactory("androidx.media3.exoplayer.hls.HlsMediaSource$Factory", ds);
                factory = hlsFactory;
                break;
            case 3:
                String cls2 = "androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory";
                Supplier rtspFactory = () -> newFactory(cls2, null);
                factory = rtspFactory;
                break;
            case 4:
                // primary is read each time the Supplier runs, not when the Supplier is created.
                Supplier progressiveFactory = () -> new androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(ds, (ExtractorsFactory) primary);
                factory = progressiveFactory;
                break;
            default:
                throw new IllegalArgumentException("Unrecognized contentType: " + adaptiveType);
        }
        // The int key is boxed the same way as in the lookup at the top, so the cached Supplier is
        // found again.
        map.put(adaptiveType, factory);
        return factory;
    }

    /**
     * The HLS and RTSP modules are not part of this build, so their factories are looked up by
     * name, as the player library itself does.
     */
    private static MediaSource.Factory newFactory(String className, DataSource.Factory ds) {
        try {
            Class cls = Class.forName(className);
            // A null ds selects the no-argument constructor. Any reflection error, such as a
            // missing class, a missing constructor or a failed instantiation, is thrown as
            // IllegalStateException wrapping the cause.
            return (MediaSource.Factory) (ds != null ? cls.getConstructor(DataSource.Factory.class).newInstance(ds) : cls.getConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public SettingsStore(Context context) {
        this.kind = 0;
        // The preferences file is named after the package with "_preferences" appended. The three
        // Type tokens below serve the list getters: List<String> for active tabs, List<Music> for
        // queue and favourites, and List<Sorting> for detail sorting.
        primary = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        Moshi.Builder moshi = new Moshi.Builder();
        secondary = moshi.build();
        tertiary = Types.newParameterizedType(List.class, String.class);
        quaternary = Types.newParameterizedType(List.class, Music.class);
        quinary = Types.newParameterizedType(List.class, Sorting.class);
    }

    public Request buildRequest() {
        HttpUrl url = (HttpUrl) primary;
        // A Request needs a URL, so setUrl must run first; otherwise the call throws
        // IllegalStateException.
        if (url != null) {
            String method = (String) secondary;
            Headers headers = ((Headers.Builder) tertiary).build();
            RequestBody body = (RequestBody) quaternary;
            Map tags = (LinkedHashMap) quinary;
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            tags.getClass();
            Map tagsCopy;
            // The tags are copied into an unmodifiable snapshot, so later edits to the builder's
            // map never reach a built Request. An empty map becomes the shared empty map.
            if (tags.isEmpty()) {
                tagsCopy = MapsKt.emptyMap();
            } else {
                tagsCopy = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                tagsCopy.getClass();
            }
            return new Request(url, method, headers, body, tagsCopy);
        }
        throw new IllegalStateException("url == null");
    }

    public void setUrl(String url) {
        url.getClass();
        // WebSocket schemes are mapped to their HTTP counterparts.
        if (StringsKt.startsWith(url, "ws:", true)) {
            url = "http:" + url.substring(3);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = "https:" + url.substring(4);
        }
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.parse$okhttp(null, url);
        this.primary = builder.build();
    }

    public void setHeader(String name, String value) {
        // A null value throws here, before the headers are touched.
        value.getClass();
        Headers.Builder headers = (Headers.Builder) tertiary;
        headers.getClass();
        new Headers.Builder().add(name, value);
        // removeAll followed by add replaces every earlier value for the name with this single
        // one.
        headers.removeAll(name);
        headers.add(name, value);
    }

    public SettingsStore(Context context, ApplicationHandle firebaseOptions, InstallationSource logger, RpcClient firebaseId, GmsMetadata firebaseApps) {
        this.kind = 3;
        // A new ServiceClient goes into primary. secondary holds the app handle that
        // isInstallationIdEnabled reads, quaternary the RPC client, and quinary the version
        // metadata that getToken checks.
        ServiceClient internalApp = new ServiceClient(context, ServiceClient.SERVICE_API, NoOptions.INSTANCE, ClientSettings.DEFAULT);
        primary = internalApp;
        this.secondary = firebaseOptions;
        this.tertiary = logger;
        this.quaternary = firebaseId;
        this.quinary = firebaseApps;
    }

    public SettingsStore(Map rawMap) {
        kind = 7;
        rawMap.getClass();
        // The caller's map is copied, so later changes to it do not affect the store. secondary,
        // tertiary and quaternary start as empty maps; storeAndNotify reads holders from the last
        // two.
        primary = new LinkedHashMap(rawMap);
        secondary = new LinkedHashMap();
        tertiary = new LinkedHashMap();
        quaternary = new LinkedHashMap();
        // The provider snapshots keys and values as two lists taken from the same map at the same
        // moment, so keys.get(i) pairs with values.get(i).
        quinary = (androidx.savedstate.SavedStateRegistry.SavedStateProvider) () -> {
            Bundle state = new Bundle();
            ArrayList keys = new ArrayList(((Map) primary).keySet());
            ArrayList values = new ArrayList(((Map) primary).values());
            state.putParcelableArrayList("keys", keys);
            state.putParcelableArrayList("values", values);
            return state;
        };
    }

    public SettingsStore(Object prefsDef, Object cabinetIndex, Object fcbLocator, Object invertedFile, Object decodeCache, int flag) {
        // kind is taken as given, so get() and the other methods depend on the caller putting each
        // object in the slot they cast.
        this.kind = flag;
        this.primary = prefsDef;
        this.secondary = cabinetIndex;
        this.tertiary = fcbLocator;
        this.quaternary = invertedFile;
        this.quinary = decodeCache;
    }

    public void validateDestinations() {
        ArrayList destinations = (ArrayList) quinary;
        // Uses the same lookup as buildDeepLink but builds nothing. It throws at the first id
        // missing from the graph, and an empty list passes.
        int size = destinations.size();
        int index = 0;
        while (index < size) {
            Object o = destinations.get(index);
            index++;
            int destinationId = ((PendingDestination) o).destinationId;
            if (findDestination(destinationId) == null) {
                int marker = 0;
                throw new IllegalArgumentException("Navigation destination " + NavDestination.Companion.getDisplayName((Context) primary, destinationId) + " cannot be found in the navigation graph " + (NavGraph) quaternary);
            }
        }
    }

    public SettingsStore(ExtractorsFactory libs, DataSource.Factory decoderFactory) {
        // primary keeps the extractors factory for progressive media, quinary the data source
        // factory, and secondary the Supplier cache.
        this.kind = 1;
        this.primary = libs;
        this.quinary = decoderFactory;
        this.secondary = new HashMap();
        this.tertiary = new HashMap();
    }

    public SettingsStore(NavController host) {
        this.kind = 4;
        Context context = host.getContext();
        primary = context;
        secondary = context.getResources();
        // Looks for a hosting Activity to target with the deep link intent.
        Sequence contexts = SequencesKt.generateSequence(context, c -> c instanceof android.content.ContextWrapper ? ((android.content.ContextWrapper) c).getBaseContext() : null);
        // The sequence follows base contexts until one is not a ContextWrapper, and the first
        // Activity met along the way is used.
        Sequence mapped = SequencesKt.mapNotNull(contexts, c -> c instanceof Activity ? c : null);
        Sequence filtered = mapped;
        Iterator iterator = filtered.iterator();
        Activity activity = (Activity) (!iterator.hasNext() ? null : iterator.next());
        Intent intent;
        if (activity != null) {
            intent = new Intent(context, activity.getClass());
        } else {
            // Without an Activity, the package's launch intent is used, or an empty Intent when
            // there is none. buildDeepLink later resolves that intent's component or builds no
            // parent stack.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        intent.addFlags(268468224);
        tertiary = intent;
        // The pending list starts empty, so buildDeepLink throws until destinations are added. The
        // graph is read now, so the stored reference is whatever graph the controller holds at
        // construction.
        quinary = new ArrayList<>();
        quaternary = host.getGraph();
    }

    public SettingsStore(KClass satDetectStepProgress, Function0 animationTranslationAnimator, Function0 animationAlphaAnimator, Function0 animationReverseSpeedAnimator) {
        // primary names the model class, and the next three slots supply the store, factory and
        // creation extras. quinary stays null until getValue caches a model.
        this.kind = 12;
        this.primary = satDetectStepProgress;
        this.secondary = animationTranslationAnimator;
        this.tertiary = animationAlphaAnimator;
        this.quaternary = animationReverseSpeedAnimator;
    }

    @Override
    public List getCues(long timeUS) {
        TimedTextNode root = (TimedTextNode) primary;
        Map styles = (Map) tertiary;
        HashMap regions = (HashMap) quaternary;
        HashMap images = (HashMap) quinary;
        ArrayList imageEntries = new ArrayList<>();
        // The root gathers image entries (region paired with image id) and text builders active at
        // this time, and then styles are applied to the text. The TreeMap keeps text entries
        // ordered by region id, and every image cue is added before any text cue.
        root.collectImageEntries(timeUS, root.regionId, imageEntries);
        TreeMap textEntries = new TreeMap<>();
        root.collectTextEntries(timeUS, false, root.regionId, textEntries);
        root.applyStyles(timeUS, styles, regions, root.regionId, textEntries);

        ArrayList result = new ArrayList();

        // Image cues: base64 image data referenced by region.
        int n = imageEntries.size();

        for (int i = 0; i < n; i++) {
            Pair entry = (Pair) imageEntries.get(i);
            String bitmapImageDataUri = (String) images.get(entry.second);
            // An image id with no stored data is skipped without error.
            if (bitmapImageDataUri == null) {
                continue;
            }
            byte[] imageData = Base64.decode(bitmapImageDataUri, Base64.DEFAULT);
            Bitmap iconBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            // The region must exist in the map; otherwise getClass throws NullPointerException.
            CueRegion style = (CueRegion) regions.get(entry.first);
            style.getClass();
            float position = style.position;
            float line = style.line;
            int lineAnchor = style.lineAnchor;
            float width = style.width;
            float height = style.height;
            int verticalType = style.verticalType;
            // Line type and position anchor are fixed at 0, and the bitmap height comes from the
            // region.
            result.add(new Cue.Builder().setBitmap(iconBitmap
                    ).setLine(line, 0).setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(0).setSize(width).setBitmapHeight(height).setVerticalType(verticalType).build());
        }

        for (Map.Entry textEntry : (Set<Map.Entry>) textEntries.entrySet()) {
            CueRegion style = (CueRegion) regions.get(textEntry.getKey());
            style.getClass();

            // Strip removed spans and tidy up the whitespace of the text.
            Cue.Builder builder = (Cue.Builder) textEntry.getValue();
            CharSequence text = builder.getText();
            text.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            // Text covered by removed-text spans is deleted before the whitespace pass, so spaces
            // left around the gap are collapsed too.
            RemovedTextSpan[] uvs = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class);
            for (RemovedTextSpan uv : uvs) {
                spannableStringBuilder.replace(
                        spannableStringBuilder.getSpanStart(uv), spannableStringBuilder.getSpanEnd(uv), "");
            }
            // Each run of spaces shrinks to a single space. At the first space of a run, the extra
            // spaces after it are counted and that many characters are deleted from i, keeping
            // one. Example: "a   b" has spaces at 1 to 3; j stops at 4, spacesCount is 2, and
            // delete(1,3) gives "a b".
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int j = i + 1;
                    while (j < spannableStringBuilder.length() && spannableStringBuilder.charAt(j) == ' ') {
                        j++;
                    }
                    int spacesCount = j - (i + 1);
                    if (spacesCount > 0) {
                        spannableStringBuilder.delete(i, i + spacesCount);
                    }
                }
            }
            // Because runs are already single, one deletion per spot suffices in the steps that
            // follow: the leading space, the space after each newline, the trailing space, the
            // space before each newline, and finally a trailing newline.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n' && spannableStringBuilder.charAt(i + 1) == ' ') {
                    spannableStringBuilder.delete(i + 1, i + 2);
                }
            }
            if (spannableStringBuilder.length() > 0
                    && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ' && spannableStringBuilder.charAt(i + 1) == '\n') {
                    spannableStringBuilder.delete(i, i + 1);
                }
            }
            if (spannableStringBuilder.length() > 0
                    && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }

            // Apply the region layout to the builder.
            float line = style.line;
            // The region layout then overrides the builder's line, anchor, position, size, text
            // size and vertical type.
            int lineType = style.lineType;
            builder.setLine(line, lineType);
            builder.setLineAnchor(style.lineAnchor);
            builder.setPosition(style.position);
            builder.setSize(style.width);
            float textSize = style.textSize;
            int textSizeType = style.textSizeType;
            builder.setTextSize(textSize, textSizeType);
            int verticalType = style.verticalType;
            builder.setVerticalType(verticalType);

            // Convert the builder into a cue.
            result.add(builder.build());
        }
        return result;
    }

    public SettingsStore(TimedTextNode webvttNode, HashMap rubyChildNodes, HashMap referredStyles, HashMap imageMap) {
        this.kind = 11;
        this.primary = webvttNode;
        this.quaternary = referredStyles;
        this.quinary = imageMap;
        // The map passed as rubyChildNodes becomes, behind a read-only view, the style map that
        // getCues hands to applyStyles.
        this.tertiary = Collections.unmodifiableMap(rubyChildNodes);
        // The TreeSet sorts the times and drops duplicates, which the binary search in
        // getNextEventTimeIndex needs. Example: {2000, 0, 1000, 2000} becomes [0, 1000, 2000].
        Set<Long> startTimes = new TreeSet<>();
        webvttNode.collectEventTimes(startTimes, false);
        long[] cueTimesUs = new long[startTimes.size()];
        int i = 0;
        for (long startTime : startTimes) {
            cueTimesUs[i++] = startTime;
        }
        this.secondary = cueTimesUs;
    }

    public SettingsStore(Context context, Object provider) {
        this.kind = 9;
        // Three ContextTasks, with selectors 0, 1 and 2, share the application context and
        // provider; requireNonNull throws when there is no application context.
        ContextTask first = new ContextTask(Objects.requireNonNull(context.getApplicationContext()), provider, 0);
        ContextTask second = new ContextTask(Objects.requireNonNull(context.getApplicationContext()), provider, 1);
        LegacyContextTask legacy;
        // The legacy task exists only below API 28. On newer versions, quaternary holds null.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            String name = LegacyTaskNames.NAME;
            legacy = new LegacyContextTask(applicationContext, provider);
        } else {
            legacy = null;
        }
        ContextTask third = new ContextTask(Objects.requireNonNull(context.getApplicationContext()), provider, 2);
        this.primary = context;
        this.secondary = first;
        this.tertiary = second;
        this.quaternary = legacy;
        this.quinary = third;
    }

    public void transformAndEnqueue(TransportEvent ongoingActivityNoti, ScheduleCallback rateLimiterListener) {
        TransportRuntime runtime = (TransportRuntime) quinary;
        TransportTarget target = (TransportTarget) primary;
        String transportName = (String) secondary;
        PayloadTransformer transformer = (PayloadTransformer) quaternary;
        // A null transformer throws NullPointerException "Null transformer", and nothing is
        // scheduled.
        if (transformer != null) {
            PayloadEncoding encoding = (PayloadEncoding) tertiary;
            EventScheduler scheduler = runtime.scheduler;
            // The target is re-derived with the event's own priority.
            TransportTarget prioritized = target.withPriority(ongoingActivityNoti.priority);
            EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap<>();
            // The record takes its wall time and uptime from the runtime's two clocks at the
            // moment of the call. Metadata starts empty, and code is left null.
            builder.eventMillis = runtime.eventClock.getTime();
            builder.uptimeMillis = runtime.uptimeClock.getTime();
            builder.transportName = transportName;
            // The transformer turns the event payload into bytes, which are paired with the
            // encoding in tertiary.
            builder.encodedPayload = new EncodedBytes(encoding, (byte[]) transformer.apply(ongoingActivityNoti.payload));
            builder.code = null;
            ProductData productData = ongoingActivityNoti.productData;
            // The product id is copied only when the event carries product data.
            if (productData != null) {
                builder.productId = productData.productId;
            }
            EventRecord record = builder.build();
            // Scheduling is handed to the scheduler's executor, so this method returns before the
            // record is handled. The callback travels with the task.
            scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, rateLimiterListener, record, 0));
            return;
        }
        throw new NullPointerException("Null transformer");
    }
}
