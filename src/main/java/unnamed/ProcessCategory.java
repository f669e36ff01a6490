/*
 * Multi-role class whose behaviour is selected by kind, with one shared instance for each kind
 * from 1 to 29. It lists the running processes that share the app's uid as ProcessInfo objects and
 * finds the current process, with fallbacks. It also logs under the FirebaseCrashlytics tag at
 * gated levels, takes one of two executors from a component container and wraps it as a
 * dispatcher, and draws a line segment for a PathBuilder.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class ProcessCategory implements InstanceFactory, VariantMarker, FrameListener {
   public static final ProcessCategory VARIANT_1 = new ProcessCategory(1);
   public static final ProcessCategory VARIANT_2 = new ProcessCategory(2);
   public static final ProcessCategory VARIANT_3 = new ProcessCategory(3);
   public static final ProcessCategory VARIANT_4 = new ProcessCategory(4);
   public static final ProcessCategory VARIANT_5 = new ProcessCategory(5);
   public static final ProcessCategory VARIANT_6 = new ProcessCategory(6);
   public static final ProcessCategory VARIANT_7 = new ProcessCategory(7);
   public static final ProcessCategory VARIANT_8 = new ProcessCategory(8);
   public static final ProcessCategory VARIANT_9 = new ProcessCategory(9);
   public static final ProcessCategory VARIANT_10 = new ProcessCategory(10);
   public static final ProcessCategory VARIANT_11 = new ProcessCategory(11);
   public static final ProcessCategory VARIANT_12 = new ProcessCategory(12);
   public static final ProcessCategory VARIANT_13 = new ProcessCategory(13);
   public static final ProcessCategory VARIANT_14 = new ProcessCategory(14);
   public static final ProcessCategory VARIANT_15 = new ProcessCategory(15);
   public static final ProcessCategory VARIANT_16 = new ProcessCategory(16);
   public static final ProcessCategory VARIANT_17 = new ProcessCategory(17);
   public static final ProcessCategory VARIANT_18 = new ProcessCategory(18);
   /**
    * Selects the branch taken by provideExecutor (4 versus any other value) and by toString (8).
    */
   public final int kind;
   public static final ProcessCategory VARIANT_19 = new ProcessCategory(19);
   public static final ProcessCategory VARIANT_20 = new ProcessCategory(20);
   public static final ProcessCategory VARIANT_21 = new ProcessCategory(21);
   public static final ProcessCategory VARIANT_22 = new ProcessCategory(22);
   public static final ProcessCategory VARIANT_23 = new ProcessCategory(23);
   public static final ProcessCategory VARIANT_24 = new ProcessCategory(24);
   public static final ProcessCategory VARIANT_25 = new ProcessCategory(25);
   public static final ProcessCategory VARIANT_26 = new ProcessCategory(26);
   public static final ProcessCategory VARIANT_27 = new ProcessCategory(27);
   public static final ProcessCategory VARIANT_28 = new ProcessCategory(28);
   public static final ProcessCategory VARIANT_29 = new ProcessCategory(29);

   public ProcessCategory(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Returns ProcessInfo entries for running processes that share the app's uid, marking as
    * default the one whose name equals the application's processName.
    */
   public static ArrayList getSameUidProcesses(Context context) {
      context.getClass();
      int uid = context.getApplicationInfo().uid;
      String processName = context.getApplicationInfo().processName;
      // A missing or non-ActivityManager service, or a null process list, yields an empty result
      // instead of failing.
      Object activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager activityManager = null;
      if (activityMgr instanceof ActivityManager) {
         activityManager = (ActivityManager)activityMgr;
      }

      List runningProcesses = null;
      if (activityManager != null) {
         runningProcesses = activityManager.getRunningAppProcesses();
      }
      if (runningProcesses == null) {
         runningProcesses = EmptyListSingleton.INSTANCE;
      }

      // Null entries are dropped before casting, so the uid filter never dereferences null.
      ArrayList nonNullProcesses = new ArrayList();
      for (Object element : (Iterable)runningProcesses) {
         if (element != null) {
            nonNullProcesses.add(element);
         }
      }

      ArrayList sameUidProcesses = new ArrayList();
      for (Object element : nonNullProcesses) {
         if (((ActivityManager.RunningAppProcessInfo)element).uid == uid) {
            sameUidProcesses.add(element);
         }
      }

      // Each builder field is paired with a setFlags bit: 1 after pid, 2 after importance and 4
      // after defaultProcess.
      ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(sameUidProcesses, 10));
      for (Object element : sameUidProcesses) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)element;
         ProcessInfoBuilder builder = new ProcessInfoBuilder();
         String infoProcessName = info.processName;
         // A process without a name aborts the whole listing through ErrorLogger.throwNullPointer;
         // null is returned only if that call returns.
         if (infoProcessName == null) {
            ErrorLogger.throwNullPointer("Null processName");
            return null;
         }

         builder.processName = infoProcessName;
         builder.pid = info.pid;
         builder.setFlags = (byte)(builder.setFlags | 1);
         builder.importance = info.importance;
         builder.setFlags = (byte)(builder.setFlags | 2);
         // Only the process named like the application's default process is flagged; other
         // processes with the same uid are not.
         builder.defaultProcess = ObjectUtils.areEqual(infoProcessName, processName);
         builder.setFlags = (byte)(builder.setFlags | 4);
         result.add(builder.build());
      }

      return result;
   }

   @Override
   public Subscriber getTransformer(DrawableCache drawableCache) {
      return AnyOrFileModelLoader.INSTANCE;
   }

   /**
    * Levels 4 and above (INFO, WARN, ERROR) always pass, while lower levels need the tag enabled
    * through Log.isLoggable. logDebug and logVerbose are therefore silent by default, and
    * logWarning always writes.
    */
   public boolean isLoggable(int level) {
      return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
   }

   public void logDebug(String message) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, (Throwable)null);
      }
   }

   public boolean isCrashlyticsBrand() {
      // True only for BrandedProcessCategory instances.
      return this instanceof BrandedProcessCategory;
   }

   /**
    * Returns the listed entry whose pid equals this process's pid. If none is listed, it builds
    * one from the platform's own process name, with importance 0 and not marked default.
    */
   public ProcessInfo getCurrentProcessInfo(Context context) {
      context.getClass();
      int pid = android.os.Process.myPid();
      ArrayList processes = getSameUidProcesses(context);
      int size = processes.size();

      Object match = null;
      for (int index = 0; index < size; index++) {
         Object element = processes.get(index);
         if (((ProcessDetails)(ProcessInfo)element).pid == pid) {
            match = element;
            break;
         }
      }

      ProcessInfo currentProcess = (ProcessInfo)match;
      if (currentProcess == null) {
         String processName = "";
         // The name comes from Process.myProcessName above API 33 and from
         // Application.getProcessName on API 28 to 33, where null becomes empty; it stays empty on
         // older versions.
         if (Build.VERSION.SDK_INT > 33) {
            processName = android.os.Process.myProcessName();
            processName.getClass();
         } else if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (processName == null) {
               processName = "";
            }
         }

         ProcessInfoBuilder builder = new ProcessInfoBuilder();
         builder.processName = processName;
         builder.pid = pid;
         builder.setFlags = (byte)(builder.setFlags | 1);
         builder.importance = 0;
         builder.defaultProcess = false;
         // Bits 2 and 4 are set together because importance and defaultProcess are both assigned
         // above.
         builder.setFlags = (byte)(builder.setFlags | 2 | 4);
         currentProcess = builder.build();
      }

      return currentProcess;
   }

    /**
     * Produces only a line to (length, 0), whatever center and interpolation are.
     */
    public void moveTo(float length, float center, float interpolation, PathBuilder renderer) {
          renderer.lineTo(length, 0.0F);
    }

   public void logVerbose(String message) {
      if (this.isLoggable(2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }
   }

   public void logWarning(String message, Exception ex) {
      if (this.isLoggable(5)) {
         Log.w("FirebaseCrashlytics", message, ex);
      }
   }

   @Override
   public Object provideExecutor(ComponentLookup container) {
      QualifiedKey key;
      Executor executor;
      // Kind 4 takes the Executor qualified by PrimaryExecutorTag, and every other kind takes the
      // one qualified by SecondaryExecutorTag; a null lookup result throws NullPointerException.
      switch(this.kind) {
      case 4:
         key = new QualifiedKey(PrimaryExecutorTag.class, Executor.class);
         executor = (Executor)container.get(key);
         Objects.requireNonNull(executor);
         return FileOperations.asDispatcher(executor);
      default:
         key = new QualifiedKey(SecondaryExecutorTag.class, Executor.class);
         executor = (Executor)container.get(key);
         Objects.requireNonNull(executor);
         return FileOperations.asDispatcher(executor);
      }
   }

   @Override
   public String toString() {
      // Only kind 8 has its own name; other kinds use Object's default toString.
      switch(this.kind) {
      case 8:
         return "NoDeclaredBrand";
      default:
         return super.toString();
      }
   }
}
