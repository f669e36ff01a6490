/*
 * Wraps NativeAdNewBinding.inflate as a three-argument Kotlin function reference, so that Kotlin
 * code can take the inflater as a value. invoke casts its untyped arguments and forwards them, and
 * the constructor records the target's name and JVM signature.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates the full native ad layout (native_ad_new) for the onboarding and permission screens (NativeAdNewBinding::inflate). */
public final class AdCallback extends FunctionReferenceImpl implements Function3 {
    public static final AdCallback DEFAULT = new AdCallback();
    /**
     * instance and DEFAULT are one shared object.
     */
    public static final AdCallback instance = DEFAULT;
    private AdCallback() {
        // The arguments are the arity of 3, the owner class, the method name and its JVM
        // descriptor; FunctionReferenceImpl uses them for the reference's name and equality.
        super(3, NativeAdNewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/NativeAdNewBinding;", 0);
    }

    @Override
    public NativeAdNewBinding invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null there throws NullPointerException.
        return NativeAdNewBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
