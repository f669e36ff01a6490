/*
 * Holds one of many unrelated helper objects in payload, selected by kind: each method casts
 * payload to the type it needs, so it works only on a holder whose constructor or setter stored
 * that type. For example, putMapValues and toBundleCopy need the LinkedHashMap made for kind 27,
 * setMediaUsage and buildAudioAttributes need the kind-13 audio builder, and isTrustedListener
 * needs the KeyParamsProto that getInstance installs. Only the int constructor, createFactory,
 * toString and onApplyWindowInsets branch on kind; the other methods rely on the caller picking
 * the matching holder. The tree-update methods chain: mergeUpdates calls applyChild per child, and
 * applyChild finishes through applySnapshot, each reading the IndexStrategy held in payload.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}; {@code payload} holds the
 * object the selected behaviour works on.
 */
public class TaggedHolder implements ActionMenuListener, ContentListener, sx2, FrameListener, ViewHolderListener, BundleEventListener2, ProgressListener, NodeVisitor, yh0, StateListener, DisplayListener {
   public static volatile TaggedHolder instance;
   /**
    * Lazily created by getInstance while holding lock; volatile so a holder published by one
    * thread is visible to others.
    */
   public static volatile TaggedHolder sharedInstance;
   /**
    * Used as the message-info factory in the kind-1 constructor when the reflective lookup fails.
    */
   public static final FallbackLoader fallbackLoader = new FallbackLoader(1);

   /**
    * Guards creation of sharedInstance in getInstance.
    */
   public static final Object lock = new Object();

   /**
    * Passed as the child-source argument to updateChild in applyChild; largePool is the second
    * callback part in the kind-4 constructor.
    */
   public static final NoopCallback smallPool = new NoopCallback(8);
   public static final NoopCallback largePool = new NoopCallback(26);
   public static final LockHelper lockHelper = new LockHelper();
   /**
    * Fixed at construction; the int constructor, createFactory, toString and onApplyWindowInsets
    * pick their branch from it.
    */
   public final int kind;
   /**
    * Its runtime type must match what the called method casts to, or a ClassCastException is
    * thrown.
    */
   public Object payload;

   /**
    * Builds the payload that kind i needs; any kind not listed in the switch gets an empty
    * HashSet.
    */
   public TaggedHolder(int i) {
      this.kind = i;
      switch (i) {
         case 1: {
            DefaultRegistry registry = DefaultRegistry.instance;
            MessageInfoFactory descriptorFactory;
            // Prefer the descriptor-based factory when it is on the classpath.
            try {
               descriptorFactory = (MessageInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
               // Any exception from the reflective lookup, including a missing class, falls back
               // to the shared loader, so construction never fails here.
               descriptorFactory = fallbackLoader;
            }
            // Order matters: the default factory is tried first and the descriptor or fallback
            // factory second.
            MessageInfoFactory[] factories = {FallbackLoader.defaultFactory, descriptorFactory};
            FactoryHolder holder = new FactoryHolder();
            holder.factories = factories;
            Charset utf8 = CharsetConstants.UTF_8;
            this.payload = holder;
            return;
         }
         case 4: {
            int version = ParserConstants.VERSION;
            CallbackPart[] parts = {MetadataDecoderHelper.defaultPart, largePool};
            MultiTypeHolder holder = new MultiTypeHolder(11, parts);
            this.payload = holder;
            return;
         }
         case 6:
            // API 26 and above get ModernHelper, lower levels LegacyHelper; both receive this
            // holder.
            if (Build.VERSION.SDK_INT >= 26) {
               this.payload = new ModernHelper(this);
            } else {
               this.payload = new LegacyHelper(this);
            }
            return;
         case 13:
            this.payload = new AudioAttributes.Builder();
            return;
         case 18:
            this.payload = new LinkedBlockingQueue<>();
            return;
         case 27:
            this.payload = new LinkedHashMap<>();
            return;
         case 28:
            // Capacity 15; createFactory's default branch reads this RingBuffer back out of
            // payload.
            this.payload = new RingBuffer(15);
            return;
         default:
            this.payload = new HashSet<>();
            return;
      }
   }

   /**
    * Always kind 22, whatever i is; i and j go to a TimedCache driven by the system time source.
    */
   public TaggedHolder(int i, long j) {
      this.kind = 22;
      TimeUnit timeUnit = TimeUnit.MINUTES;
      timeUnit.getClass();
      TimedCache lazyValue = new TimedCache(TimeSources.SYSTEM, i, j);
      this.payload = lazyValue;
   }

   /**
    * Generic constructor: stores obj2 unchecked, so the caller must pass the type that kind's
    * methods cast to.
    */
   public TaggedHolder(int i, Object obj2) {
      this.kind = i;
      this.payload = obj2;
   }

   /**
    * Leaves payload null; the caller assigns it afterwards, as getInstance does for kind 2.
    */
   public TaggedHolder(int i, boolean b) {
      this.kind = i;
   }

   /**
    * Rejects a negative inset on any side of rect through checkNonNegative; of the arguments only
    * the shape model is stored.
    */
   public TaggedHolder(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearanceModel shapeAppearanceModel, Rect rect) {
      this.kind = 19;
      GlobalLoader.checkNonNegative(rect.left);
      GlobalLoader.checkNonNegative(rect.top);
      GlobalLoader.checkNonNegative(rect.right);
      GlobalLoader.checkNonNegative(rect.bottom);
      this.payload = shapeAppearanceModel;
   }

   /**
    * obj.getClass() throws NullPointerException for a null ContentInfo before anything is stored.
    */
   public TaggedHolder(ContentInfo obj) {
      this.kind = 23;
      obj.getClass();
      this.payload = (ContentInfo) obj;
   }

   /**
    * Links both ways: the writer's owner points back here, and writeGroupField passes that owner
    * to the field writer.
    */
   public TaggedHolder(ProtoWriter messageInfoObj) {
      this.kind = 20;
      Charset utf8 = CharsetConstants.UTF_8;
      this.payload = messageInfoObj;
      messageInfoObj.owner = this;
   }

   /**
    * The label is not stored; only the reporter holder is kept for then().
    */
   public TaggedHolder(ReporterHolder holder, String label) {
      this.kind = 24;
      this.payload = holder;
   }

   /**
    * Nests every bundle entry under "parameters"; for name "buy" and a bundle {qty=2} the result
    * is {"name":"buy","parameters":{"qty":2}}.
    */
   public static String serializeEvent(String s, Bundle bundle) throws JSONException {
      JSONObject json_object = new JSONObject();
      JSONObject json_object2 = new JSONObject();
      for (String key : bundle.keySet()) {
         json_object2.put(key, bundle.get(key));
      }
      json_object.put("name", s);
      json_object.put("parameters", json_object2);
      return json_object.toString();
   }

   /**
    * Prints a timestamped line to standard error, but only when logData.d is set.
    */
   public static void logError(String message, tw6 logData) {
      StringBuilder builder = new StringBuilder();
      // Divided by 1,000,000 because Date takes milliseconds; for example 2,500,000,000 becomes
      // 2,500 ms.
      long timestamp = logData.b / 1000000L;
      Date date = new Date(timestamp);
      builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
      builder.append(": logging error [");
      if (logData.d != null) {
         LogFormatter.appendSite(1, logData.d, builder);
         StringBuilder line = builder.append("]: ").append(message);
         System.err.println(line);
         System.err.flush();
         return;
      } else {
         // With logData.d null the message is not printed; only this text is passed to i9.p.
         i9.p("cannot request log site information prior to postProcess()");
         return;
      }
   }

   /**
    * Reads a calendar item style from resource i and wraps the result as a kind-19 holder.
    */
   public static TaggedHolder fromStyleResource(Context context, int i) {
      // A style id of 0 fails the state check before any attributes are read.
      GlobalLoader.checkState("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
      TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableRes.CalendarItemStyleable);
      int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
      int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
      int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
      int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
      // Attribute indices map as left 0, top 2, right 1, bottom 3; offsets 4, 2, 6, 8 therefore
      // give Rect(4, 6, 2, 8).
      Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
      ColorStateList resolveColorStateList = CoroutineUtils.resolveColorStateList(context, obtainStyledAttributes, 4);
      ColorStateList resolveColorStateList2 = CoroutineUtils.resolveColorStateList(context, obtainStyledAttributes, 9);
      ColorStateList resolveColorStateList3 = CoroutineUtils.resolveColorStateList(context, obtainStyledAttributes, 7);
      int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
      ShapeAppearanceModel build = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
      // Recycled only after every value, including the shape model resource ids, has been read.
      obtainStyledAttributes.recycle();
      return new TaggedHolder(resolveColorStateList, resolveColorStateList2, resolveColorStateList3, dimensionPixelSize, build, rect);
   }

   /**
    * Creates the shared kind-2 holder once; later calls return it whatever context they pass.
    */
   public static TaggedHolder getInstance(Context context) {
      synchronized (TaggedHolder.lock) {
         if (TaggedHolder.sharedInstance == null) {
            // Stores the application context, not the caller's, plus its content resolver, which
            // isTrustedListener reads later.
            Context localAppContext = context.getApplicationContext();
            TaggedHolder wrapper = new TaggedHolder(2, false);
            KeyParamsProto innerObj = new KeyParamsProto(26, false);
            innerObj.context = localAppContext;
            innerObj.contentResolver = localAppContext.getContentResolver();
            wrapper.payload = innerObj;
            TaggedHolder.sharedInstance = wrapper;
         }
         return TaggedHolder.sharedInstance;
      }
   }

   /**
    * Hides the view only when it has a parent, but always resets the StateHolder in payload to
    * state 0.
    */
   public void hideAndReset(View updateState) {
      View parent = updateState;
      if (parent.getParent() != null) {
         parent.setVisibility(8);
      }
      ((StateHolder) this.payload).setState(0);
   }

   @Override
   public ModelLoader createFactory(DrawableCache drawableFactory) {
      switch (this.kind) {
         case 12:
            return new zi((AssetManager) this.payload, 0, this);
         default:
            return new ValueHolder(1, (RingBuffer) this.payload);
      }
   }

   /**
    * Always declines the action, whatever the command.
    */
   public boolean onCustomAction(int command, int extras, Bundle data) {
      return false;
   }

   /**
    * Copies map entries into the LinkedHashMap payload, boxing primitive arrays so every stored
    * array has object elements.
    */
   public void putMapValues(HashMap map) {
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         Object newVal = entry.getValue();
         // getClass() throws NullPointerException on a null key, stopping the copy at that entry.
         key.getClass();
         Map values = (LinkedHashMap) this.payload;
         if (newVal == null) {
            newVal = null;
         } else {
            m80 valueType = dw3.a(newVal.getClass());
            // Values whose type, as mapped by dw3.a, matches one of these scalar, String or
            // boxed-array types are stored unchanged.
            if (!valueType.equals(dw3.a(boolean.class)) && !valueType.equals(dw3.a(byte.class)) && !valueType.equals(dw3.a(int.class))
                  && !valueType.equals(dw3.a(long.class)) && !valueType.equals(dw3.a(float.class))
                  && !valueType.equals(dw3.a(double.class)) && !valueType.equals(dw3.a(String.class))
                  && !valueType.equals(dw3.a(Boolean[].class)) && !valueType.equals(dw3.a(Byte[].class))
                  && !valueType.equals(dw3.a(Integer[].class)) && !valueType.equals(dw3.a(Long[].class))
                  && !valueType.equals(dw3.a(Float[].class)) && !valueType.equals(dw3.a(Double[].class))
                  && !valueType.equals(dw3.a(String[].class))) {
               // Primitive arrays are stored as their boxed counterparts.
               boolean isBooleanArray = valueType.equals(dw3.a(boolean[].class));
               // One counter serves whichever boxing loop runs; it starts at 0 for each entry.
               int counter = 0;
               Object[] converted;
               // Example: boolean[]{true,false} becomes Boolean[]{true,false} with the same length
               // and order.
               if (isBooleanArray) {
                  boolean[] tmpValue = (boolean[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Boolean[] boxed = new Boolean[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               } else if (valueType.equals(dw3.a(byte[].class))) {
                  byte[] tmpValue = (byte[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Byte[] boxed = new Byte[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               } else if (valueType.equals(dw3.a(int[].class))) {
                  int[] tmpValue = (int[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Integer[] boxed = new Integer[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               } else if (valueType.equals(dw3.a(long[].class))) {
                  long[] tmpValue = (long[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Long[] boxed = new Long[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               } else if (valueType.equals(dw3.a(float[].class))) {
                  float[] tmpValue = (float[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Float[] boxed = new Float[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               } else {
                  if (!valueType.equals(dw3.a(double[].class))) {
                     // An unsupported type aborts the whole call; entries already copied stay in
                     // the map and later ones are skipped.
                     ErrorThrower.fail("Key ", key, " has invalid type ", valueType);
                     return;
                  }
                  double[] tmpValue = (double[]) newVal;
                  String tag = DataTags.TAG;
                  int length = tmpValue.length;
                  Double[] boxed = new Double[length];
                  converted = boxed;
                  for (; counter < length; counter++) {
                     boxed[counter] = tmpValue[counter];
                  }
               }
               newVal = converted;
            }
         }
         // A key that is already present is overwritten, and a null value is stored as null.
         values.put(key, newVal);
      }
   }

   /**
    * Sets usage 1 on the audio builder that kind 13 creates, and returns this so calls can chain.
    */
   public TaggedHolder setMediaUsage() {
      ((AudioAttributes.Builder) this.payload).setUsage(1);
      return this;
   }

   /**
    * Same effect as setMediaUsage.
    */
   public TaggedHolder useMediaUsage() {
      return setMediaUsage();
   }

   /**
    * Frames the body between a start-group tag (wire type 3) and an end-group tag (wire type 4)
    * with the same field number, as protobuf groups require.
    */
   public void writeGroupField(int fieldNumber, Object data, FieldWriter writer) {
      ProtoWriter outputWriter = (ProtoWriter) this.payload;
      com.google.crypto.tink.shaded.protobuf.a serializable = (com.google.crypto.tink.shaded.protobuf.a) data;
      outputWriter.writeTag(fieldNumber, 3);
      writer.writeTo(serializable, outputWriter.owner);
      outputWriter.writeTag(fieldNumber, 4);
   }

   /**
    * Writes a wire-type-2 tag, then the value returned by message.b(fieldWriter), then the body
    * written through this holder.
    */
   public void writeMessageField(int i, Object obj, FieldWriter fieldWriter) {
      com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) obj;
      ProtoWriter outputWriter = (ProtoWriter) this.payload;
      outputWriter.writeTag(i, 2);
      outputWriter.writeBytes(message.b(fieldWriter));
      fieldWriter.writeTo(message, this);
   }

   @Override
   public void onPrepare(Menu2 menu) {
      ActionMenuListener callback = ((ActionMenuView) this.payload).v;
      if (callback != null) {
         callback.onPrepare(menu);
      }
   }

   @Override
   public void onMenuStateChanged(Menu2 menu, boolean opening) {
      ((ContextHolder) this.payload).closeActionMenu(menu);
   }

   @Override
   public Object applyTransform(Path path, Object obj, Object obj2) {
      Node node = (Node) obj;
      return ((TreeOverlay) obj2).addWrite(((Path) this.payload).child(path), node);
   }

   @Override
   public void setEventReceiver(AnalyticsBridge analyticsConnector) {
      this.payload = analyticsConnector;
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
      }
   }

   @Override
   public void onEvent(String string, Bundle bundle) {
      AnalyticsBridge receiver = (AnalyticsBridge) this.payload;
      if (receiver != null) {
         try {
            // Analytics events are recorded as breadcrumbs with a "$A$:" prefix.
            String breadcrumb = "$A$:" + TaggedHolder.serializeEvent(string, bundle);
            CrashContext crashContext = receiver.core;
            crashContext.getClass();
            // The breadcrumb time is milliseconds since crashContext.startTime, not wall-clock
            // time.
            long millis = System.currentTimeMillis() - crashContext.startTime;
            ((SerialExecutor2) crashContext.workers.executor).submit(new BreadcrumbTask(crashContext, millis, breadcrumb));
            return;
         } catch (JSONException unused) {
            // A bundle value that JSON cannot hold only logs a warning; no breadcrumb is
            // submitted.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            return;
         }
      }
   }

   @Override
   public int getFlags2() {
      return ((ContentInfo) this.payload).getFlags();
   }

   @Override
   public ClipData getClip2() {
      return ((ContentInfo) this.payload).getClip();
   }

   /**
    * Applies a multi-child merge to the server side of viewCache, one child at a time through
    * applyChild.
    */
   public h43 mergeUpdates(h43 viewCache, Path path, TreeOverlay childTree, DispatchHolder writesCache, Node source, boolean filterServerNode, UpdateCallback revert) {
      h43 newViewCache = viewCache;
      TreeOverlay curTree = childTree;
      NodeState serverState = (NodeState) viewCache.c;
      // An empty server node that is not fully initialized has nothing to merge into, so the cache
      // is returned unchanged.
      if (serverState.indexedNode.node.isEmpty() && !serverState.fullyInitialized) {
         return viewCache;
      }
      // A value at the root of the merge tree would be a full overwrite, which this path does not
      // accept.
      DurationFormatter.checkArgument("Can't have a merge that is an overwrite", (Node) childTree.tree.value == null);
      if (!path.isEmpty()) {
         // Re-roots the merge tree at path so its children line up with the server node's
         // children.
         curTree = TreeOverlay.EMPTY.addWrites(path, childTree);
      }
      Node serverNode = serverState.indexedNode.node;
      curTree.getClass();
      HashMap children = new HashMap<>();
      // Each child of the merge tree becomes its own overlay keyed by child name.
      for (Map.Entry entry : (Iterable<Map.Entry>) curTree.tree.children) {
         children.put((NodeName) entry.getKey(), new TreeOverlay((OverlayTree) entry.getValue()));
      }
      // Children the server node already has are applied first, the remaining ones afterwards.
      for (Map.Entry entry : (Set<Map.Entry>) children.entrySet()) {
         NodeName key = (NodeName) entry.getKey();
         if (serverNode.hasChild(key)) {
            Node childServerSnap = serverNode.getImmediateChild(key);
            Node newChildNode = ((TreeOverlay) entry.getValue()).apply(childServerSnap);
            newViewCache = this.applyChild(newViewCache, new Path(key), newChildNode, writesCache, source, filterServerNode, revert);
         }
      }
      for (Map.Entry entry : (Set<Map.Entry>) children.entrySet()) {
         NodeName key = (NodeName) entry.getKey();
         TreeOverlay overlayChildNode = (TreeOverlay) entry.getValue();
         // n is 1 when the server is incomplete for the child and the overlay has no root value,
         // so that child is skipped.
         int n = !serverState.isCompleteForChild(key) && (Node) overlayChildNode.tree.value == null ? 1 : 0;
         if (!serverNode.hasChild(key) && n == 0) {
            Node childServerSnap = serverNode.getImmediateChild(key);
            Node newChildNode = ((TreeOverlay) entry.getValue()).apply(childServerSnap);
            newViewCache = this.applyChild(newViewCache, new Path(key), newChildNode, writesCache, source, filterServerNode, revert);
         }
      }
      return newViewCache;
   }

   @Override
   public Object get() {
      Context delayedRes = (Context) ((ContextSource) this.payload).context;
      ObjectPool timedRes = new ObjectPool(8);
      ObjectPool timedRes2 = new ObjectPool(4);
      DrawableCache drawableRes = new DrawableCache(0);
      drawableRes.context = delayedRes;
      drawableRes.primaryPool = timedRes;
      drawableRes.secondaryPool = timedRes2;
      return drawableRes;
   }

   /**
    * Writes changedSnap at changePath into the server cache, then recomputes the event cache
    * through applySnapshot.
    */
   public h43 applyChild(h43 viewCache, Path changePath, Node changedSnap, DispatchHolder writesCache, Node optCompleteCache, boolean filterServerNode, UpdateCallback accumulator) {
      NodeState oldState = (NodeState) viewCache.c;
      IndexedNode oldServerSnap = oldState.indexedNode;
      IndexStrategy filter = (IndexStrategy) this.payload;
      // With filterServerNode false the strategy's indexed filter is used instead of the strategy
      // itself.
      IndexStrategy childFilter = !filterServerNode ? filter.getIndexedFilter() : filter;
      boolean emptyPath = changePath.isEmpty();
      boolean childRemoved = true;
      IndexedNode newServerCache;
      // An empty path replaces the whole server snapshot.
      if (emptyPath) {
         IndexType index = childFilter.getIndex();
         newServerCache = childFilter.applyOverwrite(oldServerSnap, new IndexedNode(changedSnap, index), null);
      } else if (childFilter.filtersNodes() && !oldState.filtered) {
         DurationFormatter.checkArgument("An empty path should have been caught in the other branch", !changePath.isEmpty());
         NodeName front = changePath.getFront();
         Path remainingPath = changePath.popFront();
         newServerCache = childFilter.applyOverwrite(oldServerSnap, oldServerSnap.updateChild(front, oldServerSnap.node.getImmediateChild(front).updateChild(remainingPath, changedSnap)), null);
      } else {
         NodeName front = changePath.getFront();
         // A deep path (size above 1) into data not complete for that path cannot be applied, so
         // the cache is returned unchanged.
         if (!oldState.isCompleteForPath(changePath) && changePath.size() > 1) {
            return viewCache;
         }
         Path remainingPath = changePath.popFront();
         Node updatedNode = oldServerSnap.node.getImmediateChild(front).updateChild(remainingPath, changedSnap);
         boolean isPriority = front.equals(NodeName.PRIORITY);
         IndexedNode currentSnap = oldState.indexedNode;
         // The priority key goes through updatePriority; any other key uses updateChild with the
         // shared smallPool.
         newServerCache = isPriority ? childFilter.updatePriority(currentSnap, updatedNode) : childFilter.updateChild(currentSnap, front, updatedNode, remainingPath, smallPool, null);
      }
      // The new server state counts as complete if the old one was fully initialized or the whole
      // node was overwritten.
      childRemoved = oldState.fullyInitialized || changePath.isEmpty();
      boolean filtersNodes = childFilter.filtersNodes();
      h43 newState = new h43((NodeState) viewCache.b, 16, new NodeState(newServerCache, childRemoved, filtersNodes));
      // The ChildChangeCallback wraps the new state so the event update can complete children from
      // it.
      return applySnapshot(newState, changePath, writesCache, new ChildChangeCallback(19, writesCache, newState, optCompleteCache), accumulator);
   }

   @Override
   public PendingTask then(Object object) {
      AppSettings appSettings = (AppSettings) object;
      CrashReporter crashReporter = ((ReporterHolder) this.payload).reporter;
      // Null settings yield an already-completed null result; no reports are sent.
      if (appSettings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
         return DatabaseTransactions.forResult(null);
      }
      AudioFileFilter audioFileFilter = CrashReporter.fileFilter;
      // Completes once both the analytics logging task and the report-sending task finish.
      return DatabaseTransactions.whenAll((List) Arrays.asList(new Task[]{crashReporter.logAnalyticsEvents(), crashReporter.coordinator.sendReports(null, (SerialExecutor2) crashReporter.workers.executor)}));
   }

   @Override
   public boolean onMenuItemSelected(Menu2 menu, MenuItem item) {
      MenuCallbackHolder menuCallbackHolder = ((ActionMenuView) this.payload).A;
      if (menuCallbackHolder != null) {
         Toolbar toolbar = (Toolbar) ((MenuCallbackWrapper) menuCallbackHolder).target;
         Iterator iterator = toolbar.G.b.iterator();
         boolean bl;
         // Menu providers are asked in order and the first to return true ends the loop; the
         // toolbar's click listener is asked only if none did.
         while (true) {
            if (!iterator.hasNext()) {
               MenuItemClickListener menuItemClickListener = toolbar.I;
               bl = menuItemClickListener != null ? menuItemClickListener.onMenuItemClick(item) : false;
               break;
            }
            if (((MenuProvider) iterator.next()).onMenuItemSelected(item)) {
               bl = true;
               break;
            }
         }
         if (bl) {
            return true;
         }
         return false;
      }
      return false;
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo) this.payload;
   }

   @Override
   public int getSource2() {
      return ((ContentInfo) this.payload).getSource();
   }

   /**
    * Applies a user write of source at path to the event cache, leaving the server cache alone.
    */
   public h43 mergeWithChild(h43 viewCache, Path path, Node source, DispatchHolder writesCache, Node optCompleteServerData, UpdateCallback revert) {
      h43 unchanged = viewCache;
      Node newChild = source;
      IndexStrategy strategy = (IndexStrategy) this.payload;
      NodeState oldEventNode = (NodeState) viewCache.b;
      boolean oldSnapComplete = oldEventNode.fullyInitialized;
      IndexedNode oldEventSnap = oldEventNode.indexedNode;
      ChildChangeCallback accumulator = new ChildChangeCallback(19, writesCache, viewCache, optCompleteServerData);
      // An empty path overwrites the whole event snapshot and marks it complete.
      if (path.isEmpty()) {
         IndexType indexedFilter = strategy.getIndex();
         return viewCache.G(strategy.applyOverwrite(oldEventSnap, new IndexedNode(source, indexedFilter), revert), true, strategy.filtersNodes());
      }
      NodeName childKey = path.getFront();
      NodeName priorityKey = NodeName.PRIORITY;
      boolean isPriority = childKey.equals(priorityKey);
      IndexedNode currentSnap = oldEventNode.indexedNode;
      // Priority changes keep the old completeness and filtered flags.
      if (isPriority) {
         return viewCache.G(strategy.updatePriority(currentSnap, source), oldSnapComplete, oldEventNode.filtered);
      }
      Path childPath = path.popFront();
      Node childSnap = currentSnap.node.getImmediateChild(childKey);
      // For a deeper path the current child is first completed from the event cache, or otherwise
      // from writesCache using the best server data.
      if (!childPath.isEmpty()) {
         if (oldEventNode.isCompleteForChild(childKey)) {
            newChild = oldEventSnap.node.getImmediateChild(childKey);
         } else {
            newChild = writesCache.completeChild(childKey, optCompleteServerData != null ? new NodeState(new IndexedNode(optCompleteServerData, IndexHolder.DEFAULT), true, false) : (NodeState) viewCache.c);
         }
         if (newChild != null) {
            // A priority write under a parent that is empty is not applied, so an empty node never
            // receives a priority.
            if (!childPath.getBack().equals(priorityKey) || !newChild.getChild(childPath.getParent()).isEmpty()) {
               newChild = newChild.updateChild(childPath, source);
            }
         } else {
            // When no complete child can be built the child becomes the empty node.
            newChild = DefaultNodeType.EMPTY;
         }
      }
      // An unchanged child returns viewCache itself, which avoids an update pass.
      return !childSnap.equals(newChild) ? viewCache.G(strategy.updateChild(oldEventNode.indexedNode, childKey, newChild, childPath, accumulator, revert), oldSnapComplete, strategy.filtersNodes()) : unchanged;
   }

   /**
    * Wraps the kind-27 LinkedHashMap and validates the wrapper before handing it out.
    */
   public ArrayMapWrapper toBundleCopy() {
      ArrayMapWrapper bundle = new ArrayMapWrapper((LinkedHashMap) this.payload);
      ReadOnlyMarker.validate(bundle);
      return bundle;
   }

   /**
    * Builds from the kind-13 builder, so setMediaUsage must be called first for its usage to take
    * effect.
    */
   public AudioAttributesImpl buildAudioAttributes() {
      return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.payload).build());
   }

   /**
    * Always null for any position.
    */
   public TabLike createTab(int position) {
      return null;
   }

   /**
    * Returns a new FontLoader on every call; nothing is cached here.
    */
   @Override
   public FontResult loadFont(AssetManager assetManager, String cacheKey) {
      return new FontLoader(assetManager, cacheKey, 0);
   }

   /**
    * Always null, like createTab.
    */
   public TabLike findTab(int position) {
      return null;
   }

   /**
    * Recomputes the event cache at changePath after the server cache has changed.
    */
   public h43 applySnapshot(h43 viewCache, Path changePath, DispatchHolder writesCache, ChildSource source, UpdateCallback accumulator) {
      IndexStrategy strategy = (IndexStrategy) this.payload;
      NodeState oldEventNode = (NodeState) viewCache.b;
      IndexedNode newEventCache = oldEventNode.indexedNode;
      NodeState serverNode = (NodeState) viewCache.c;
      IndexedNode serverSnap = serverNode.indexedNode;
      // A user write shadowing this path already decides what is shown, so the server change is
      // ignored.
      if (writesCache.shadowingWrite(changePath) != null) {
         return viewCache;
      }
      boolean emptyPath = changePath.isEmpty();
      boolean complete = false;
      if (emptyPath) {
         DurationFormatter.checkArgument("If change path is empty, we must have complete server data", serverNode.fullyInitialized);
         Node eventNode;
         // For a filtered server node the event children come from writesCache; otherwise the full
         // event cache is computed from the write tree with no excluded writes.
         if (serverNode.filtered) {
            Node completeServerSnap = viewCache.l();
            eventNode = writesCache.completeEventChildren(!(completeServerSnap instanceof ParentNode) ? DefaultNodeType.EMPTY : completeServerSnap);
         } else {
            Node completeServerSnap = viewCache.l();
            List list = Collections.EMPTY_LIST;
            eventNode = ((DrawableCache) writesCache.writeTree).calcEventCache((Path) writesCache.path, completeServerSnap, list, false);
         }
         IndexType index = strategy.getIndex();
         IndexedNode indexed = new IndexedNode(eventNode, index);
         newEventCache = strategy.applyOverwrite(oldEventNode.indexedNode, indexed, accumulator);
      } else {
         NodeName childKey = changePath.getFront();
         if (childKey.equals(NodeName.PRIORITY)) {
            // A priority change must target the priority key directly, with no deeper segments.
            DurationFormatter.checkArgument("Can't have a priority with additional path components", changePath.size() == 1);
            Node updatedPriority = writesCache.eventCacheAfterServerOverwrite(changePath, newEventCache.node, serverSnap.node);
            if (updatedPriority != null) {
               newEventCache = strategy.updatePriority(newEventCache, updatedPriority);
            }
         } else {
            Path childChangePath = changePath.popFront();
            Node newEventChild;
            // Where the event cache is complete for the child, only the overwritten part is
            // patched; otherwise the child is rebuilt from the server node.
            if (oldEventNode.isCompleteForChild(childKey)) {
               Node serverData = serverSnap.node;
               Node eventChildUpdate = writesCache.eventCacheAfterServerOverwrite(changePath, newEventCache.node, serverData);
               Node eventData = newEventCache.node;
               newEventChild = eventChildUpdate != null ? eventData.getImmediateChild(childKey).updateChild(childChangePath, eventChildUpdate) : eventData.getImmediateChild(childKey);
            } else {
               newEventChild = writesCache.completeChild(childKey, serverNode);
            }
            // A null child means it cannot be completed yet, so the event cache is left as it was.
            if (newEventChild != null) {
               newEventCache = strategy.updateChild(oldEventNode.indexedNode, childKey, newEventChild, childChangePath, source, accumulator);
            }
         }
      }
      // complete stays false, so the flag is true only when the old event node was fully
      // initialized or the path was empty.
      return viewCache.G(newEventCache, oldEventNode.fullyInitialized || changePath.isEmpty() ? true : complete, strategy.filtersNodes());
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 23:
            return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
         default:
            return super.toString();
      }
   }

   @Override
   public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
      switch (this.kind) {
         case 10: {
            AppBarLayout appBarLayout = (AppBarLayout) this.payload;
            InsetsSnapshot newInsets;
            // Insets are kept only when the bar fits system windows; otherwise null is stored.
            if (appBarLayout.getFitsSystemWindows()) {
               newInsets = insets;
            } else {
               newInsets = null;
            }
            // Relayout happens only when the stored insets actually change.
            if (!Objects.equals(appBarLayout.g, newInsets)) {
               appBarLayout.g = newInsets;
               // Drawing stays enabled only while appBarLayout.w is non-null and the top inset is
               // positive.
               appBarLayout.setWillNotDraw(!(appBarLayout.w != null && appBarLayout.getTopInset() > 0));
               appBarLayout.requestLayout();
            }
            return insets;
         }
         default: {
            SheetDialog dialog = (SheetDialog) this.payload;
            EdgeCallback oldCallback = dialog.edgeCallback;
            // The previous callback is removed first, so repeated inset passes never leave stale
            // callbacks registered.
            if (oldCallback != null) {
               dialog.behavior.a0.remove(oldCallback);
            }
            (dialog.edgeCallback = new EdgeCallback(dialog.container, insets)).setWindow(dialog.getWindow());
            BottomSheetBehavior behavior = dialog.behavior;
            EdgeCallback newCallback = dialog.edgeCallback;
            ArrayList callbacks = behavior.a0;
            // The contains check keeps a callback from being added twice.
            if (!callbacks.contains(newCallback)) {
               callbacks.add(newCallback);
            }
            return insets;
         }
      }
   }

   /**
    * Decides whether a remote caller may control media sessions, using the KeyParamsProto that
    * getInstance stores in payload.
    */
   public boolean isTrustedListener(su2 remoteUser) {
      KeyParamsProto sessionManager = (KeyParamsProto) this.payload;
      vu2 userInfo = remoteUser.a;
      sessionManager.getClass();
      int uid = userInfo.c;
      String packageName = userInfo.a;
      try {
         ApplicationInfo applicationInfo = ((Context) sessionManager.context).getPackageManager().getApplicationInfo(packageName, 0);
         // A missing application record counts as untrusted.
         if (applicationInfo == null) {
            return false;
         }
         // Below API 28 the reported uid must match the installed app's uid, or the caller is
         // rejected. From 28 on, the reported uid is kept. A package that cannot be found is
         // rejected.
         if (Build.VERSION.SDK_INT < 28 && applicationInfo.uid != uid) {
            return false;
         }
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {
         Logger2.warn("MediaSessionManager", "Package " + packageName + " doesn't exist");
         return false;
      }
      // uid 1000, this process's uid, or either listed permission makes the caller trusted at
      // once.
      if (uid != 1000 && uid != android.os.Process.myUid() && !sessionManager.hasPermission(userInfo, "android.permission.STATUS_BAR_SERVICE")
            && !sessionManager.hasPermission(userInfo, "android.permission.MEDIA_CONTENT_CONTROL")) {
         String flat = Settings.Secure.getString((ContentResolver) sessionManager.contentResolver, "enabled_notification_listeners");
         if (flat != null) {
            // The setting is a colon-separated list of flattened component names; a match on
            // package name grants trust.
            String[] names = flat.split(":");
            for (int n = 0; n < names.length; ++n) {
               ComponentName componentName = ComponentName.unflattenFromString(names[n]);
               if (componentName != null && componentName.getPackageName().equals(packageName)) {
                  return true;
               }
            }
            return false;
         }
         // A missing setting means no enabled listener can match, so the caller is rejected.
         return false;
      }
      return true;
   }

   @Override
   public boolean onMenuOpen(Menu2 menu) {
      Window.Callback callback = ((ContextHolder) this.payload).window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }
      return true;
   }

   public void onServiceDisconnected() {
      BillingClientHolder billingClientHolder = (BillingClientHolder) this.payload;
      billingClientHolder.log("onBillingServiceDisconnected");
   }

   /**
    * Result code 0 is treated as success and anything else as failure; both outcomes are posted to
    * the main looper.
    */
   public void onBillingSetupFinished(BillingResult billingResult) {
      billingResult.getClass();
      BillingClientHolder billingClientHolder = (BillingClientHolder) this.payload;
      billingClientHolder.log("onBillingSetupFinishedOkay: billingResult: " + billingResult);
      int responseCode = billingResult.a;
      if (responseCode == 0) {
         new Handler(Looper.getMainLooper()).post(new ResultPoster(billingClientHolder, true, responseCode));
         // Product details are queried only after a successful setup, for the stored product ids
         // as "inapp" items.
         billingClientHolder.queryDetails((List) billingClientHolder.productIds, "inapp", new BillingSetupLambda(billingClientHolder, 0));
      } else {
         new Handler(Looper.getMainLooper()).post(new ResultPoster(billingClientHolder, false, responseCode));
      }
   }
}
