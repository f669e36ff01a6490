package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;

// R8 merged this class with library classes; of its interfaces only the ads callback (NativeAdLoaderCallback, kind 2) is a real type here:
/*
public final class BookmarkController implements NativeAdLoaderCallback, ValueProvider, ResultContinuation, InputFilterSpec, DisplayListener {
*/
public final class BookmarkController implements NativeAdLoaderCallback {
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase messaging service connection
  /*
  public static ServiceBinder instance;
  */
  public static final Object lock = new Object();
  // Selects which role this instance plays; data and extra depend on it.
  public int kind;
  public Object data;
  public Object extra;

  public BookmarkController(int kind) {
    this.kind = kind;
    switch (kind) {
      case 7:
        data = ByteBuffer.allocateDirect(500);
        return;
      case 17:
        data = new HashMap();
        // library-internal, no public API; the lines that cannot compile are kept as comments: Glide lock pool
        /*
        extra = new ObjectQueue(22);
        */
        return;
      case 18:
        // library-internal, no public API; the lines that cannot compile are kept as comments: Tink field arithmetic
        /*
        data = new SessionNotifier(5);
        */
        extra = new long[10];
        return;
      case 21:
        data = new HashMap();
        // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase installations attributes
        /*
        extra = AttributeMap.DEFAULT;
        */
        return;
      case 26:
        data = new HashMap();
        return;
      case 29:
        data = new AtomicReference();
        // library-internal, no public API; the lines that cannot compile are kept as comments: Glide LRU cache
        /*
        extra = new LruCache(0);
        */
        return;
      default:
        // Choreographer.getInstance() requires a looper on the calling thread.
        data = Choreographer.getInstance();
        extra = Looper.myLooper();
        return;
    }
  }

  /**
   * Two stops are evenly spaced at 0 and 1, and three at 0, 0.5 and 1.
   */
  public BookmarkController(int first, int second) {
    this.kind = 25;
    this.data = new int[]{first, second};
    this.extra = new float[]{0.0F, 1.0F};
  }

  public BookmarkController(int first, int second, int third) {
    this.kind = 25;
    this.data = new int[]{first, second, third};
    this.extra = new float[]{0.0F, 0.5F, 1.0F};
  }

  public BookmarkController(int kind, boolean z) {
    this.kind = kind;
  }

  public BookmarkController(Animator animator) {
    this.kind = 23;
    this.data = null;
    AnimatorSet set = new AnimatorSet();
    this.extra = set;
    set.play(animator);
  }

  /**
   * Kind 15 keeps the application context rather than the one passed in.
   */
  public BookmarkController(Context context, int i) {
    this.kind = i;
    switch (i) {
      case 15:
        // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase components builder
        /*
        FutureResult futureResult = new FutureResult(22);
        */
        this.data = context.getApplicationContext();
        /*
        this.extra = futureResult;
        */
        return;
      default:
        this.data = context;
        // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase messaging executor
        /*
        this.extra = new ActivityCallback(2);
        */
        return;
    }
  }

  /**
   * The tag must be non-empty. Without an intent, a media-button broadcast aimed at
   * mediaButtonReceiver is built. The session wrapper is chosen by API level: 29+, 28, or older.
   */
  public BookmarkController(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
    this.kind = 0;
    this.extra = new ArrayList();
    if (TextUtils.isEmpty(tag)) {
      throw new IllegalArgumentException("tag must not be null or empty");
      /*
      throw null;
      */
    }
    if (mediaButtonIntent == null) {
      Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
      buttonIntent.setComponent(mediaButtonReceiver);
      // FLAG_MUTABLE is passed from API 31 on
      mediaButtonIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
    }
    int sdk = Build.VERSION.SDK_INT;
    // MediaSessionCompat's constructor, inlined by R8 (its per-API session wrappers are package-private): the public constructor does it
    /*
    MediaSessionWrapper wrapper;
    if (sdk >= 29) {
      wrapper = new MediaSessionWrapperApi29(context, tag);
      this.data = wrapper;
    } else if (sdk >= 28) {
      wrapper = new MediaSessionWrapperApi28(context, tag);
      this.data = wrapper;
    } else {
      wrapper = new MediaSessionWrapper(context, tag);
      this.data = wrapper;
    }
    */
    MediaSessionCompat session = new MediaSessionCompat(context, tag, mediaButtonReceiver, mediaButtonIntent);
    this.data = session;
    // Callbacks go to this thread's looper, or to the main looper on a thread without one.
    Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    // done by the public MediaSessionCompat constructor (its default callback and media-button receiver):
    /*
    setCallback(new DefaultSessionCallback(1), handler);
    wrapper.session.setMediaButtonReceiver(mediaButtonIntent);
    */
    MediaSessionCompat.Token token = session.getSessionToken();
    if (token == null) {
      throw new IllegalArgumentException("sessionToken must not be null");
      /*
      throw null;
      */
    }
    Collections.synchronizedSet(new HashSet());
    // MediaControllerCompat's per-API implementations are package-private: its public constructor picks one
    /*
    if (sdk >= 29) {
      new MediaControllerApi29(context, token);
    } else {
      new android.support.v4.media.session.MediaControllerCompat$MediaControllerImplApi21(context, token);
    }
    */
    new MediaControllerCompat(context, token);
  }

  public BookmarkController(MediaCodec.CryptoInfo cryptoInfo) {
    this.kind = 14;
    this.data = cryptoInfo;
    this.extra = new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

  public BookmarkController(Animation animation) {
    this.kind = 23;
    this.data = animation;
    this.extra = null;
  }

  /**
   * this(18) already allocated the notifier and long[10]. The products below fill them the same
   * way mergeState does.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Tink (Ed25519 point arithmetic)
  /*
  public BookmarkController(AdLoadListener source) {
    this(18);
    this.kind = 18;
    SessionNotifier sessionNotifier = (SessionNotifier) this.data;
    SessionNotifier sessionNotifier2 = (SessionNotifier) source.point;
    PlaybackSpeeds.multiply((long[]) sessionNotifier.x, (long[]) sessionNotifier2.x, (long[]) source.t);
    PlaybackSpeeds.multiply((long[]) sessionNotifier.y, (long[]) sessionNotifier2.y, (long[]) sessionNotifier2.z);
    PlaybackSpeeds.multiply((long[]) sessionNotifier.z, (long[]) sessionNotifier2.z, (long[]) source.t);
    PlaybackSpeeds.multiply((long[]) this.extra, (long[]) sessionNotifier2.x, (long[]) sessionNotifier2.y);
  }
  */

  public BookmarkController(Object obj, int i, Object obj2) {
    this.kind = i;
    this.data = obj;
    this.extra = obj2;
  }

  public BookmarkController(Object obj, Object obj2, int i, boolean z) {
    this.kind = i;
    this.extra = obj;
    this.data = obj2;
  }

  /**
   * The lock path is the given path plus ".lck", so "db" becomes "db.lck".
   */
  public BookmarkController(String str) {
    this.kind = 22;
    this.data = str.concat(".lck");
  }

  /**
   * The two lists are read in parallel. The second must be at least as long as the first, and a
   * null element fails on unboxing.
   */
  public BookmarkController(ArrayList arrayList, ArrayList arrayList2) {
    this.kind = 25;
    int size = arrayList.size();
    this.data = new int[size];
    this.extra = new float[size];
    for (int i = 0; i < size; i++) {
      ((int[]) this.data)[i] = ((Integer) arrayList.get(i)).intValue();
      ((float[]) this.extra)[i] = ((Float) arrayList2.get(i)).floatValue();
    }
  }

  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase realtime database (event generator)
  /*
  public BookmarkController(QueryDescriptor query) {
    this.kind = 20;
    this.data = query;
    this.extra = query.params.index;
  }
  */

  public BookmarkController(byte[] bytes) {
    this.kind = 27;
    this.data = bytes;
  }

  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase components
  /*
  public BookmarkController(LinkedComponent component) {
    this.kind = 16;
    this.extra = component;
  }
  */

  /**
   * A null app logs a banner and fails instead of building a controller.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase realtime database (FirebaseDatabase for an app)
  /*
  public BookmarkController(AppInstance app) {
    this.kind = 4;
    new HashSet();
    this.extra = app;
    if (app != null) {
      app.ensureNotDeleted();
      this.data = app.core;
      return;
    }
    String message1 = "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
    String message2 = "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.";
    Log.e("FirebaseDatabase", message1);
    Log.e("FirebaseDatabase", message2);
    Log.e("FirebaseDatabase", message1);
    ErrorLogger.fail("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
    throw null;
  }
  */

  /**
   * The result holds exactly the keys of events, in their order. Each key must map to a non-null
   * snapshot, or getClass throws.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: media3 Player.Events
  /*
  public BookmarkController(EventFlags events, SparseArray sparseArray) {
    this.kind = 3;
    this.data = events;
    SparseArray sparseArray2 = new SparseArray(events.flags.size());
    for (int i = 0; i < events.flags.size(); i++) {
      int key = events.keyAt(i);
      EventSnapshot snapshot = (EventSnapshot) sparseArray.get(key);
      snapshot.getClass();
      sparseArray2.append(key, snapshot);
    }
    this.extra = sparseArray2;
  }
  */

  /**
   * Creates the binder once under lock and keeps the first context given. In wakeful mode, the
   * intent is marked so that a wake lock is acquired only the first time it passes through.
   * Wakeful mode returns -1 immediately, without waiting for delivery.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase messaging (WakeLockHolder / service connection)
  /*
  public static PendingTask startWakefulService(Context context, Intent intent, boolean wakeful) {
    if (Log.isLoggable("FirebaseMessaging", 3)) {
      Log.d("FirebaseMessaging", "Binding to service");
    }
    ServiceBinder binder;
    synchronized (lock) {
      if (instance == null) {
        instance = new ServiceBinder(context);
      }
      binder = instance;
    }
    if (wakeful) {
      if (EmojiMetadataRepo.getInstance().hasPermission(context)) {
        synchronized (MediaUtils.lock) {
          MediaUtils.initialize(context);
  */
          // The flag is read before it is set, so a re-sent intent does not acquire a second wake
          // lock.
          /*
          boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
          intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
          if (!booleanExtra) {
            MediaUtils.client.acquire();
          }
          binder.sendIntent(intent).addListener(new TaggedDispatcher(15, intent));
        }
      } else {
        binder.sendIntent(intent);
      }
      return DatabaseTransactions.forResult(-1);
    }
    return binder.sendIntent(intent).continueWith(new ActivityCallback(2), new ResultMapper(16));
  }
          */

  /**
   * Returns null for concrete classes, and a message for interfaces and abstract classes.
   */
  public static String getInstantiationError(Class cls) {
    int modifiers = cls.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
    } else if (!Modifier.isAbstract(modifiers)) {
      return null;
    } else {
      return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
    }
  }

  /**
   * Returns a new map holding only the listed keys that are present in attributes. Listed keys
   * that are missing are not added, and an empty list gives an empty map. The input is not
   * modified.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase installations attributes
  /*
  public static AttributeMap filterKeys(AttributeMap attributes, List<String> list) {
    attributes.getClass();
    HashMap hashMap = new HashMap(attributes.values);
    HashSet hashSet = new HashSet(list);
    Iterator iterator = attributes.values.keySet().iterator();
    while (iterator.hasNext()) {
      String str = (String) iterator.next();
      if (!hashSet.contains(str)) {
        hashMap.remove(str);
      }
    }
    return new AttributeMap(hashMap);
  }
  */

  public static void ensureClassLoader(Bundle bundle) {
    if (bundle != null) {
      bundle.setClassLoader(BookmarkController.class.getClassLoader());
    }
  }

  // library-internal, no public API; the lines that cannot compile are kept as comments: Tink (Ed25519 point arithmetic)
  /*
  public static void mergeState(BookmarkController target, AdLoadListener source) {
    SessionNotifier sessionNotifier = (SessionNotifier) target.data;
    PlaybackSpeeds.multiply((long[]) sessionNotifier.x, (long[]) ((SessionNotifier) source.point).x, (long[]) source.t);
    PlaybackSpeeds.multiply((long[]) sessionNotifier.y, (long[]) ((SessionNotifier) source.point).y, (long[]) ((SessionNotifier) source.point).z);
    PlaybackSpeeds.multiply((long[]) sessionNotifier.z, (long[]) ((SessionNotifier) source.point).z, (long[]) source.t);
    PlaybackSpeeds.multiply((long[]) target.extra, (long[]) ((SessionNotifier) source.point).x, (long[]) ((SessionNotifier) source.point).y);
  }
  */

  /**
   * Returns null for a null bundle or one whose contents cannot be unparcelled. The class loader
   * is set first so that app Parcelables resolve.
   */
  public static Bundle unparcel(Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    ensureClassLoader(bundle);
    try {
      // Touching the bundle forces it to unparcel its contents
      if (bundle.isEmpty()) {
      }
      return bundle;
    } catch (BadParcelableException unused) {
      Log.e("MediaSessionCompat", "Could not unparcel the data.");
      return null;
    }
  }

  // library-internal, no public API; the lines that cannot compile are kept as comments: emoji2 EmojiProcessor callback
  /*
  @Override
  public Object getValue() {
    return (WrappedSpannable) this.data;
  }
  */

  /**
   * When bit 4 of the metadata flags is set, no span is added, but the method still returns true.
   * The text is wrapped once and reused by later calls. Non-Spannable text is copied into a
   * SpannableString.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: emoji2 EmojiProcessor span callback
  /*
  @Override
  public boolean filter(CharSequence charSequence, int start, int end, KeySelector metadata) {
    if (((metadata.flags & 4) > 0)) {
      return true;
    }
    if (((WrappedSpannable) this.data) == null) {
      this.data = new WrappedSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
    }
    ((CompatHelper) this.extra).getClass();
    GlyphSpan span = new GlyphSpan(metadata);
    ((WrappedSpannable) this.data).setSpan(span, start, end, 33);
    return true;
  }
  */

  // library-internal, no public API; the lines that cannot compile are kept as comments: media3 Player.Events
  /*
  public boolean isSet(int i) {
    return ((EventFlags) this.data).flags.get(i);
  }
  */

  // library-internal, no public API; the lines that cannot compile are kept as comments: datatransport backend registry provider
  /*
  @Override
  public Object get() {
    Context context = (Context) ((InstanceHolder) this.data).instance;
    Object obj = ((TaggedHolder) this.extra).get();
    return new TransportBackendCache(context, (DrawableCache) obj);
  }
  */

  /**
   * Unboxing a null token throws here. A true token completes the token source and sends once the
   * data task succeeds. A false token deletes the cached files and every report directory, then
   * completes unsentReportsAction.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase Crashlytics (send or delete unsent reports)
  /*
  @Override
  public PendingTask handleCollectionToken(Object obj) {
    Boolean bool = (Boolean) obj;
    CrashReporter reporter = (CrashReporter) this.extra;
  */

    /*
    if (bool) {
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable) null);
      }
    */

      /*
      boolean hasValidDataCollectionToken = bool.booleanValue();
      DataCollectionState crashlyticsCore = reporter.dataCollection;
      */

      /*
      if (hasValidDataCollectionToken) {
        CompletionSource tokenSource = (CompletionSource) crashlyticsCore.tokenSource;
        tokenSource.complete(null);
      */

        /*
        return ((Task) this.data).onSuccessTask(
            (SerialExecutor2) reporter.workers.executor,
            new ObjectQueue(this)
        );
      }
        */

      /*
      Preconditions.illegalState("An invalid data collection token was used.");
    } else {
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable) null);
      }
      */

      /*
      FileHolder handler = reporter.fileStore;
      CrashFileFilter filter = CrashReporter.FILE_FILTER;
      File basePersistedDirectory = (File) handler.baseDir;
      */

      /*
      for (File f : (List<File>) FileHolder.asList(basePersistedDirectory.listFiles(filter))) {
        f.delete();
      }
      */

      /*
      FileHolder reportFiles = ((ReportStore) reporter.reportCoordinator.store).files;
      ReportStore.deleteAll(FileHolder.asList(((File) reportFiles.reportsDir).listFiles()));
      ReportStore.deleteAll(FileHolder.asList(((File) reportFiles.priorityReportsDir).listFiles()));
      ReportStore.deleteAll(FileHolder.asList(((File) reportFiles.nativeReportsDir).listFiles()));
      */

      /*
      reporter.unsentReportsAction.complete(null);
      return DatabaseTransactions.forResult(null);
    }
      */

    /*
    return null;
  }
    */

  /**
   * Keeps only changes matching the mask, sorts them, and adds one event per change for each
   * listener that responds to the mask. The change loop is outer, so events are grouped by change.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase realtime database (EventGenerator)
  /*
  public void filterAndAddChanges(ArrayList list, int mask, ArrayList<ChildChange> changedChildren, List<EventRegistration> repoUpdateListeners, IndexedNode oldDataNode) {
    List<ChildChange> filteredChanges = new ArrayList<>();
  */

    /*
    for (ChildChange change : changedChildren) {
      if (LayoutInflater2.matches(change.type, mask)) {
        filteredChanges.add(change);
      }
    }
    */

    /*
    Collections.sort(filteredChanges, new ChangeComparator(this));
    */

    /*
    for (ChildChange change : filteredChanges) {
      for (EventRegistration update : repoUpdateListeners) {
        if (update.respondsTo(mask)) {
          ChildChange updatedChange = change;
          int type = change.type;
    */

          /*
          if (!LayoutInflater2.matches(type, 5) && !LayoutInflater2.matches(updatedChange.type, 1)) {
            IndexedNode oldChange = change.node;
            ChildKey childKey = change.childKey;
            Node newNode = oldChange.node;
            NodeIndex idx = (NodeIndex) this.extra;
            NodeIndex oldIdx = oldDataNode.index;
          */

            // Only the default index or this view's own index is accepted. Otherwise this returns
            // early, and events already added stay in the list.
            /*
            if (oldIdx.equals(DefaultIndexes.DEFAULT_INDEX) || oldIdx.equals(idx)) {
              oldDataNode.ensureIndexed();
            */

              /*
              if (ThemeAttrs.areEqual(oldDataNode.children, IndexedNode.EMPTY_CHILDREN)) {
                oldDataNode.node.getChild(childKey);
              } else {
                SortedChildren root = oldDataNode.children;
                NamedNode newChild = new NamedNode(childKey, newNode);
                NamedNode oldChild = (NamedNode) root.entries.findEntry(newChild);
              }
            } else {
              Preconditions.illegalArgument("Index not available in IndexedNode!");
              return;
            }
              */

            /*
            updatedChange = new ChildChange(type, oldChange, childKey, updatedChange.previousKey);
          }
            */

          /*
          list.add(update.createEvent(updatedChange, (QueryDescriptor) this.data));
        }
      }
    }
  }
          */

  /**
   * Tries sources in a fixed order: registered creators keyed by exact type, then by raw class;
   * enum collections; the no-arg constructor; default collection and map types; an error
   * constructor; and last, unsafe allocation. Reordering changes which constructor wins.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Gson ConstructorConstructor
  /*
  public ObjectConstructor createAdapter(TypeToken token, boolean useUnsafe) {
    Type type = token.type;
    Class cls = token.rawType;
    Map map = (Map) this.data;
    if (map.get(type) != null) {
      ErrorLog.raise();
      return null;
    }
    if (map.get(cls) != null) {
      ErrorLog.raise();
      return null;
    }
  */

    /*
    EnumCollectionConstructor enumConstructor = null;
    */

    /*
    if (EnumSet.class.isAssignableFrom(cls)) {
      enumConstructor = new EnumCollectionConstructor(type, 0);
    } else if (cls == EnumMap.class) {
      enumConstructor = new EnumCollectionConstructor(type, 1);
    }
    */

    /*
    if (enumConstructor != null) {
      return enumConstructor;
    }
    */

    /*
    SubtitleUtil.assertEmpty((List) this.extra);
    */

    /*
    ObjectConstructor constructor;
    if (Modifier.isAbstract(cls.getModifiers())) {
      constructor = null;
    } else {
      try {
        Constructor constructor2 = cls.getDeclaredConstructor((Class[]) null);
        ReflectionAccessor accessor = ReflectionHelper.ACCESSOR;
        String error;
        try {
    */
          // If setAccessible fails, the error is stored in a constructor that reports it when
          // used, rather than failing here.
          /*
          constructor2.setAccessible(true);
          error = null;
        } catch (Exception e) {
          error = "Failed making constructor '" + ReflectionHelper.describe(constructor2)
              + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
              + e.getMessage() + ReflectionHelper.troubleshootingHint(e);
        }
        if (error != null) {
          constructor = new StateToken(error, 7);
        } else {
          constructor = new TabConfigurator(10, constructor2);
        }
      } catch (NoSuchMethodException e) {
        constructor = null;
      }
    }
          */

    /*
    if (constructor != null) {
      return constructor;
    }
    */

    /*
    ObjectConstructor result = null;
    */

    /*
    if (Collection.class.isAssignableFrom(cls)) {
      if (cls.isAssignableFrom(ArrayList.class)) {
        result = new Preconditions(23);
      } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
        result = new Preconditions(26);
      } else if (cls.isAssignableFrom(TreeSet.class)) {
        result = new Preconditions(27);
      } else if (cls.isAssignableFrom(ArrayDeque.class)) {
        result = new Preconditions(28);
      }
    } else if (Map.class.isAssignableFrom(cls)) {
    */
      // OrderedTreeMap is used only for a raw map type or one whose first type argument is String.
      // Other key types fall through to LinkedHashMap.
      /*
      if (cls.isAssignableFrom(OrderedTreeMap.class)
          && (!(type instanceof ParameterizedType)
          || (((ParameterizedType) type).getActualTypeArguments().length != 0
          && ObjectPool.getRawType(((ParameterizedType) type).getActualTypeArguments()[0]) == String.class))) {
        result = new Preconditions(29);
      } else if (cls.isAssignableFrom(LinkedHashMap.class)) {
        result = new MapConstructor(0);
      } else if (cls.isAssignableFrom(TreeMap.class)) {
        result = new MapConstructor(1);
      } else if (cls.isAssignableFrom(ConcurrentHashMap.class)) {
        result = new Preconditions(24);
      } else if (cls.isAssignableFrom(ConcurrentSkipListMap.class)) {
        result = new Preconditions(25);
      }
    }
      */

    /*
    if (result != null) {
      return result;
    }
    */

    /*
    String instantiationError = getInstantiationError(cls);
    if (instantiationError != null) {
      return new StateToken(instantiationError, 7);
    }
    */

    // Without unsafe allocation, a concrete class with no usable constructor gets an error
    // constructor instead of an instance.
    /*
    if (!useUnsafe) {
      String msg = "Unable to create instance of " + cls + "; Register an InstanceCreator or a TypeAdapter for this type.";
      return new StateToken(msg, 7);
    }
    */

    /*
    return new TabConfigurator(11, cls);
  }
    */

  /**
   * The copy is taken on the first call and cached. Later changes to data are not reflected.
   * Synchronization ensures only one copy is built.
   */
  public synchronized Map getUnmodifiableMap() {
    Map map = (Map) this.extra;
    if (map == null) {
      map = Collections.unmodifiableMap(new HashMap((HashMap) this.data));
      this.extra = map;
    }
    return map;
  }

  /**
   * Does nothing if a channel is already held. channel.lock() blocks until the exclusive lock is
   * granted.
   */
  public void lockFile() throws IOException {
    String str = (String) this.data;
    if (((FileChannel) this.extra) == null) {
      try {
        File file = new File(str);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
          parentFile.mkdirs();
        }
        FileChannel channel = new FileOutputStream(file).getChannel();
        this.extra = channel;
        if (channel != null) {
          channel.lock();
        }
      } catch (Throwable th) {
        // On any failure the channel is closed and cleared, so a later call starts over.
        if (((FileChannel) this.extra) != null) {
          ((FileChannel) this.extra).close();
        }
        this.extra = null;
        throw new IllegalStateException("Unable to lock file: '" + str + "'.", th);
      }
    }
  }

  /**
   * Acts only when the held record's id equals i. A positive i2 renumbers the record, and zero or
   * less drops it.
   */
  public void updateCount(int i, int i2) {
    BookmarkRecord record = (BookmarkRecord) this.data;
    if (record != null && record.id == i) {
      if (i2 > 0) {
        record.id = i2;
      } else {
        this.data = null;
      }
    }
  }

  /**
   * The wrapped callback is notified first. Any running fade is cancelled before the fade-out
   * starts, so fadeAnim always tracks the single active animation.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: appcompat AppCompatDelegateImpl action mode callback
  /*
  public void onDestroyActionMode2(SupportActionMode mode) {
    ViewModelProvider provider = (ViewModelProvider) this.data;
    ((ActionMode.Callback) provider.callback).onDestroyActionMode(provider.wrapMode(mode));
    ContextHolder holder = (ContextHolder) this.extra;
    if (holder.actionModePopup != null) {
      holder.window.getDecorView().removeCallbacks(holder.showActionModePopup);
    }
    if (holder.actionModeView != null) {
      ViewAnimation previous = holder.fadeAnim;
      if (previous != null) {
        previous.cancel();
      }
      ViewAnimation fadeOut = ViewHelper.animate(holder.actionModeView);
      fadeOut.alpha(0.0f);
      holder.fadeAnim = fadeOut;
      fadeOut.setListener(new AnimationEndListener(2, this));
    }
    holder.actionMode = null;
    ViewGroup viewGroup = holder.subDecor;
    WeakHashMap animators = ViewHelper.animatorMap;
    InsetsHelper.requestApplyInsets(viewGroup);
    holder.updateState();
  }
  */

  /**
   * Throws on a null error. The failure callback comes from extra and runs on the main thread.
   */
  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    loadAdError.getClass();
    Handler handler = MainThread.HANDLER;
    Function1 callback = (Function1) this.extra;
    MainThread.post(new AdFailureRunnable(callback, loadAdError, 0));
  }

  /**
   * Throws on a null ad. The success callback comes from data, not extra.
   */
  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    nativeAd.getClass();
    Handler handler = MainThread.HANDLER;
    Function1 callback = (Function1) this.data;
    MainThread.post(new AdLoadedRunnable(callback, 2, nativeAd));
  }

  /**
   * Replacement is allowed only when every entry in the copied map has a null key, and the new
   * snapshot agrees with the current one on that entry's listed keys. A non-null key raises an
   * error and leaves the snapshot unchanged.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase installations attributes
  /*
  public void restoreSnapshot(AttributeMap snapshot) {
    for (Iterator it = new HashMap((HashMap) this.data).entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      if (entry.getKey() == null) {
        List keys = (List) entry.getValue();
        if (!filterKeys(snapshot, keys).equals(filterKeys((AttributeMap) this.extra, keys))) {
          throw null;
        }
        continue;
      }
      ErrorLog.raise();
      return;
    }
    this.extra = snapshot;
  }
  */

  /**
   * Menu wrappers are cached per menu, so repeated prepares reuse the same wrapper.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: appcompat AppCompatDelegateImpl action mode callback
  /*
  public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
    ViewGroup viewGroup = ((ContextHolder) this.extra).subDecor;
    WeakHashMap animators = ViewHelper.animatorMap;
    InsetsHelper.requestApplyInsets(viewGroup);
    ViewModelProvider provider = (ViewModelProvider) this.data;
    ActionMode.Callback callback = (ActionMode.Callback) provider.callback;
    ActionModeWrapper wrappedMode = provider.wrapMode(mode);
    SimpleMap menus = (SimpleMap) provider.menus;
    Menu wrappedMenu = (Menu) menus.get(menu);
    if (wrappedMenu == null) {
      wrappedMenu = new MenuWrapper((Context) provider.context, (SupportMenu) menu);
      menus.put(menu, wrappedMenu);
    }
    return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
  }
  */

  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase components
  /*
  @Override
  public Component createFactory() {
    return new ContextComponent((Context) this.data, ((FutureResult) this.extra).build());
  }
  */

  /**
   * Code 0 delivers the typeface. Any other code is forwarded as a failure on the same executor.
   */
  public void onTypefaceRetrieved(TypefaceHolder result) {
    // library-internal, no public API; the lines that cannot compile are kept as comments: androidx.core FontsContractCompat callback
    /*
    CallbackExecutor executor = (CallbackExecutor) this.extra;
    MultiTypeHolder callback = (MultiTypeHolder) this.data;
    */
    int code = result.code;
    if (code == 0) {
      Typeface typeface = result.typeface;
      /*
      executor.execute(new MultiTaskRunnable(callback, 3, typeface));
      */
    } else {
      /*
      FailureRunnable failure = new FailureRunnable(code, 1, callback);
      executor.execute(failure);
      */
    }
  }

  /**
   * A copied record stays in data so it can be pasted again, while a moved record is cleared. Any
   * exception is printed and reported as false.
   */
  public boolean persistRecord(int newIdInDestFolder) {
    try {
      BookmarkRecord record = (BookmarkRecord) this.data;
      if (record != null) {
        if (!record.cut) {
          ((BookmarkStore) this.extra).insertItem(((BookmarkStore) this.extra).currentFolder, newIdInDestFolder, record.type, record.icon, record.title, record.link);
          // A folder's contents live under "<folder>_<id>". For example, folder "root" with id 7
          // maps to "root_7".
          if (((BookmarkRecord) this.data).type.equals("folder")) {
            ((BookmarkStore) this.extra).copyFolderContents(((BookmarkRecord) this.data).folder + "_" + ((BookmarkRecord) this.data).id, ((BookmarkStore) this.extra).currentFolder + "_" + newIdInDestFolder);
          }
          return true;
        } else {
          ((BookmarkStore) this.extra).moveItem(((BookmarkRecord) this.data).id, ((BookmarkRecord) this.data).folder, newIdInDestFolder);
          this.data = null;
          return true;
        }
      } else {
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 12:
        return ((Map) this.data).toString();
      default:
        return super.toString();
    }
  }

  /**
   * Replaces the base64 "gcm.rawData64" extra with decoded bytes under "rawData", so receivers see
   * only the decoded form.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: Firebase messaging (FcmBroadcastProcessor)
  /*
  public PendingTask handleIntent(Intent intent) {
    String stringExtra = intent.getStringExtra("gcm.rawData64");
    if (stringExtra != null) {
      intent.putExtra("rawData", Base64.decode(stringExtra, 0));
      intent.removeExtra("gcm.rawData64");
    }
  */

    /*
    Context context = (Context) this.data;
    ActivityCallback executor = (ActivityCallback) this.extra;
    */

    /*
    boolean targetsO = ViewBindings.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
    boolean isForeground = (intent.getFlags() & 268435456) != 0;
    */

    // Non-foreground intents for apps targeting 26+ on O or later go through the binder. All
    // others are handled on this object's executor.
    /*
    if (targetsO && !isForeground) {
      return startWakefulService(context, intent, isForeground);
    }
    */

    /*
    return DatabaseTransactions.call(new IntentCallable(context, 3, intent), executor)
        .continueWithTask(executor, new IntentContinuation(context, intent, isForeground));
  }
    */

  /**
   * Decrements the holder count under this object's monitor and releases the underlying lock only
   * after leaving it. A missing entry fails the null check, and a count already below 1 throws.
   * When the count reaches zero, the entry is removed and offered back to the pool, which keeps at
   * most 10.
   */
  public void unlock(String str) {
    // library-internal, no public API; the lines that cannot compile are kept as comments: Glide DiskCacheWriteLocker
    /*
    LockEntry entry;
    synchronized (this) {
      entry = (LockEntry) ((HashMap) this.data).get(str);
      Checks.checkNotNull(entry, "Argument must not be null");
      int i = entry.interestedThreads;
      if (i < 1) {
        throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + entry.interestedThreads);
      }
      int i2 = i - 1;
      entry.interestedThreads = i2;
      if (i2 == 0) {
        LockEntry removed = (LockEntry) ((HashMap) this.data).remove(str);
        if (!removed.equals(entry)) {
          throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + str);
        }
        ObjectQueue pool = (ObjectQueue) this.extra;
        synchronized ((ArrayDeque) pool.queue) {
          if (((ArrayDeque) pool.queue).size() < 10) {
            ((ArrayDeque) pool.queue).offer(removed);
          }
        }
      }
    }
    */

    /*
    entry.lock.unlock();
    */
  }

  /**
   * A null callback also clears the handler. A null handler becomes a Handler on the calling
   * thread's looper.
   */
  // library-internal, no public API; the lines that cannot compile are kept as comments: MediaSessionCompat.setCallback on its package-private session wrapper
  /*
  public void setCallback(SessionCallback callback, Handler handler) {
    MediaSessionWrapper wrapper = (MediaSessionWrapper) this.data;
    if (callback == null) {
      wrapper.setCallback((SessionCallback) null, (Handler) null);
      return;
    }
    wrapper.setCallback(callback, handler == null ? new Handler() : handler);
  }
  */

  /**
   * The record's folder is the store's current folder at load time. persistRecord later uses it as
   * the source folder.
   */
  public void loadRecord(int newFolderId) {
    BookmarkStore store = (BookmarkStore) this.extra;

    Cursor cursor = store.database.query(store.currentFolder, null, "oid = " + newFolderId, null, null, null, null);
    cursor.moveToNext();

    BookmarkRecord record = new BookmarkRecord();

    this.data = record;
    record.folder = store.currentFolder;
    record.id = newFolderId;
    record.type = cursor.getString(cursor.getColumnIndex("type"));
    record.icon = cursor.getBlob(cursor.getColumnIndex("icon"));
    record.title = cursor.getString(cursor.getColumnIndex("title"));
    record.link = cursor.getString(cursor.getColumnIndex("link"));

    cursor.close();
  }

  /**
   * extra ends up holding the wrapper for the last entry of kind 1. A format error on that entry
   * leaves null, replacing any earlier wrapper.
   */
  public void wrapEntries(ArrayList arrayList) {
    // library-internal, no public API; the lines that cannot compile are kept as comments: media3 (ID3/metadata entries)
    /*
    for (int i = 0; i < arrayList.size(); i++) {
      if (((EntryDescriptor) arrayList.get(i)).kind == 1) {
        EntryDescriptor descriptor = (EntryDescriptor) arrayList.get(i);
        EntryWrapper wrapper = null;
        try {
          wrapper = new EntryWrapper(descriptor);
        } catch (EntryFormatException unused) {
        }
        this.extra = wrapper;
      }
    }
    */
  }
}
