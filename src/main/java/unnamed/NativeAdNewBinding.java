/*
 * Inflates or wraps the larger native ad layout. It keeps the root NativeAdView and the headline,
 * body, call to action and icon views, so ad code reaches them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.strstudioapps.player.stplayer.R;

/** View binding of layout native_ad_new (a native ad: NativeAdView root and its asset views). */
public final class NativeAdNewBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final TextView adHeadline;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final ImageView adAppIcon;

    private NativeAdNewBinding(NativeAdView rootView, TextView adHeadline, TextView adBody, TextView adCallToAction, ImageView adAppIcon) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adAppIcon = adAppIcon;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand, so root is the layout's NativeAdView even
        // when attachToParent is true. Given true, LayoutInflater would return the parent, which
        // bind cannot cast. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.native_ad_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdNewBinding bind(View root) {
        // The root must be a NativeAdView, or the cast throws ClassCastException. An asset view
        // the layout lacks comes back null.
        return new NativeAdNewBinding((NativeAdView) root, root.findViewById(R.id.ad_headline), root.findViewById(R.id.ad_body),
                root.findViewById(R.id.ad_call_to_action), root.findViewById(R.id.ad_app_icon));
    }
}
