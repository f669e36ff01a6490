/*
 * Finds the calling class through dalvik.system.VMStack and creates a shared LogHandler when the
 * class loads. getCallerClassName returns the name of the class VMStack.getStackClass2 reports, or
 * null when the call throws, for example where VMStack does not exist.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class VmStackHelper extends StackInspector {
   public static final LogHandler compatHandler;

   static {
      // the probe results below are not used
      try {
         Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", (Class[])null);
         String callerClassName = getCallerClassName();
         NavigationUtils.class.getName().equals(callerClassName);
      } catch (Throwable e) {
      }

      String fingerprint = Build.FINGERPRINT;
      if (fingerprint != null) {
         "robolectric".equals(fingerprint);
      }

      // Created with variant 23 whatever the checks above found.
      compatHandler = new LogHandler(23);
   }

   public static String getCallerClassName() {
      try {
         return VMStack.getStackClass2().getName();
      } catch (Throwable e) {
         return null;
      }
   }
}
