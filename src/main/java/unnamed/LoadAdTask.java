/*
 * A Kotlin one-argument function whose behaviour is chosen by mode; the five stored values mean
 * different things in each mode. Mode 0 receives a NativeAd or null. It either hides the loading
 * shimmer or fills the ad container through NativeAdLoader. Any other mode receives a navigation
 * back-stack entry. It sets a shared flag, advances a shared index past that entry in a list, and
 * navigates to the entry's destination. Both modes return Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class LoadAdTask implements Function1 {
    public final int mode;
    public final Serializable payload;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The parameter order differs from the field meanings: serializable is the per-mode payload,
     * and i, the last argument, is the mode.
     */
    public LoadAdTask(Serializable serializable, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.payload = serializable;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                AdPlacement placement = (AdPlacement) this.payload;
                ViewGroup root = (ViewGroup) this.first;
                ShimmerFrameLayout sf = (ShimmerFrameLayout) this.second;
                Context ctx = (Context) this.third;
                Function3 viewInflater = (Function3) this.fourth;
                NativeAd ad = (NativeAd) obj;
                Map adMap = NativeAdLoader.adStates;
                // A null ad leaves nothing to show, so only the shimmer placeholder is hidden.
                if (ad == null) {
                    Objects.toString(placement);
                    NativeAdLoader.hideLoading(root, sf);
                } else {
                    Objects.toString(placement);
                    NativeAdLoader.populateView(ctx, ad, root, sf, viewInflater);
                }
                return unit;
            }
            default: {
                Ref.BooleanRef handled = (Ref.BooleanRef) this.payload;
                ArrayList list = (ArrayList) this.first;
                Ref.IntRef sortOrderHolder = (Ref.IntRef) this.second;
                NavController navigator = (NavController) this.third;
                Bundle bundle = (Bundle) this.fourth;
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                // The flag is set before the lookup, so the caller sees the entry as handled even
                // when it is not in the list.
                handled.element = true;
                int indexOf = list.indexOf(entry);
                List entries;
                // Example: holder 2 and the entry at index 4 give subList(2, 5), covering indices
                // 2 to 4, and the holder becomes 5 for the next call. subList throws if the holder
                // is already past index + 1. An entry that is not found leaves the holder
                // unchanged.
                if (indexOf != -1) {
                    int start = sortOrderHolder.element;
                    int end = indexOf + 1;
                    entries = list.subList(start, end);
                    sortOrderHolder.element = end;
                } else {
                    entries = CollectionsKt.emptyList();
                }
                // NavController's own back-stack restore is internal to androidx.navigation; its public
                // navigate to the entry's destination stands in for it.
                navigator.navigate(entry.getDestination().getId(), bundle);
                return unit;
            }
        }
    }
}
