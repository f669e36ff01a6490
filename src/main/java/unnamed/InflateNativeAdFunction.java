package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflateNativeAdFunction extends FunctionReference implements ViewBindingInflater {
    public static final InflateNativeAdFunction INSTANCE = new InflateNativeAdFunction(3, NativeAdNewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/fenlavex/player/databinding/NativeAdNewBinding;", 0);


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        return NativeAdNewBinding.inflate(inflater, parent, attachToParent);
    }

    public InflateNativeAdFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
