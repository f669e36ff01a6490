/*
 * Decides once, at class load, whether code runs on a real Android runtime: the libcore class must
 * load while the Robolectric class must not.
 */
package unnamed;

public abstract class PlatformDetector {

    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class cls;
        Class cls2;
        // Catching Throwable turns any load failure, not only a missing class, into null.
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable th2) {
            cls2 = null;
        }
        isRobolectric = cls2 != null;
    }

    public static boolean isAndroidRuntime() {
        return (memoryClass != null) && (!isRobolectric);
    }
}
