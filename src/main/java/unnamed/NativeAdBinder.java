/*
 * Loads native ads by unit id and fills a native ad view from a loaded ad. loadNativeAd builds a
 * request restricted to the NATIVE type and passes both callbacks to the loader through one
 * NativeAdCallback. bindAdView looks up the headline, body, call-to-action, icon and media views
 * by resource id. It fills or hides each one, hands each to the ad view, and registers the ad with
 * the media view last. Any exception is logged, not thrown.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.common.Image;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.strstudioapps.player.stplayer.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class NativeAdBinder {
    public static final void loadNativeAd(String adUnitId, Function1 onNativeAdLoaded, Function1 onAdFailedToLoad) {
        // getClass() throws NullPointerException for a null id before any request is built.
        adUnitId.getClass();
        NativeAdRequest request = (new NativeAdRequest.Builder(adUnitId, CollectionsKt.listOf(NativeAd.NativeAdType.NATIVE))).build();
        NativeAdLoader.Companion_2.load(request, new NativeAdCallback(onNativeAdLoaded, onAdFailedToLoad));
    }

    public static final void bindAdView(NativeAdView adView, NativeAd nativeAd) {

        try {
            TextView headlineTextView = adView.findViewById(R.id.ad_headline);
            if (headlineTextView != null) {
                String headline = nativeAd.getHeadline();
                headlineTextView.setText(headline);
            }
            adView.setHeadlineView(headlineTextView);

            TextView body = (TextView) adView.findViewById(R.id.ad_body);
            if (body != null) {
                if (nativeAd.getBody() != null) {
                    body.setText(nativeAd.getBody());
                    // Visibility 0 shows the view and 8 hides it without keeping its space, so
                    // fields the ad lacks collapse.
                    body.setVisibility(0);
                } else {
                    body.setVisibility(8);
                }
            }
            adView.setBodyView(body);

            TextView cta = (TextView) adView.findViewById(R.id.ad_call_to_action);
            if (cta != null) {
                if (nativeAd.getCallToAction() != null) {
                    cta.setText(nativeAd.getCallToAction());
                    cta.setVisibility(0);
                } else {
                    cta.setVisibility(8);
                }
            }
            adView.setCallToActionView(cta);

            ImageView icon = (ImageView) adView.findViewById(R.id.ad_app_icon);
            if (icon != null) {
                Image iconImage = nativeAd.getIcon();
                if (iconImage != null) {
                    // The icon's drawable is set directly on the image view; with no icon, the
                    // view is hidden.
                    icon.setImageDrawable(iconImage.getDrawable());
                    icon.setVisibility(0);
                } else {
                    icon.setVisibility(8);
                }
            }
            adView.setIconView(icon);

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            // Without a media view the ad is never registered, although the text and icon views
            // were already set.
            if (mediaView != null) {
                adView.registerNativeAd(nativeAd, mediaView);
            }

        } catch (Exception e) {
            // Failures are only logged under the AdsNextGen tag, so the view may be left partly
            // bound.
            Log.e("AdsNextGen", "bindNativeAdView failed", e);
        }
    }
}
