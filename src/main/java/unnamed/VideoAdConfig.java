/*
 * Wraps NativeAdSmallBinding.inflate as a Kotlin three-argument function object, so code that
 * takes a Function3 of inflater, parent and attach flag can use INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates the compact native ad layout (native_ad_small) shown among the home tab's videos. */
public final class VideoAdConfig extends FunctionReferenceImpl implements Function3 {
    public static final VideoAdConfig INSTANCE = new VideoAdConfig();
    private VideoAdConfig() {
        // Arity, owner class, method name and JVM signature describe the referenced inflate
        // method.
        super(3, NativeAdSmallBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/NativeAdSmallBinding;", 0);
    }

    @Override
    public NativeAdSmallBinding invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed, so a null there throws NullPointerException.
        return NativeAdSmallBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
