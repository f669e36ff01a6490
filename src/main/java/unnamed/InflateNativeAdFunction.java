/*
 * Kotlin three-argument function reference that forwards to NativeAdNewBinding.inflate. This lets
 * the binding's inflate method be passed wherever a Function3 of inflater, parent and attach flag
 * is expected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateNativeAdFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3 and the JVM signature string describe the referenced static method to Kotlin
     * reflection; one shared instance is enough because it holds no state.
     */
    public static final InflateNativeAdFunction INSTANCE = new InflateNativeAdFunction(3, NativeAdNewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/NativeAdNewBinding;", 0);


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        // Unboxing throws if the third argument is null.
        boolean attachToParent = (Boolean)p3;
        return NativeAdNewBinding.inflate(inflater, parent, attachToParent);
    }

    public InflateNativeAdFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
