/*
 * Wraps NativeAdNewBinding.inflate as a three-argument function reference, the same as AdCallback,
 * with its own singleton. invoke casts the inflater, the parent and the attach flag and forwards
 * them unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates the full native ad layout (native_ad_new) for the browser's start page. */
public final class AdConfig extends FunctionReferenceImpl implements Function3 {
    public static final AdConfig DEFAULT = new AdConfig();
    private AdConfig() {
        // This reference matches AdCallback in owner, name and descriptor; only the class differs.
        super(3, NativeAdNewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/NativeAdNewBinding;", 0);
    }

    @Override
    public NativeAdNewBinding invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attach flag throws NullPointerException when it is unboxed.
        return NativeAdNewBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
