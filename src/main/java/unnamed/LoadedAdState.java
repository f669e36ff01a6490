/*
 * The loaded case of AdState; it only carries the NativeAd and leaves showing and destroying it to
 * its holder.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

/** A loaded ad kept for the placement until it is shown again or destroyed. */
public final class LoadedAdState implements AdState {
    public final NativeAd ad;

    public LoadedAdState(NativeAd ad) {
        this.ad = ad;
    }
}
