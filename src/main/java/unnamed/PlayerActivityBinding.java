/*
 * inflate builds the activity_network_stream view tree, and the constructor fills a slot array
 * through mapBindings using the id-to-slot table in sViewsWithIds, keeping the ad views as fields.
 * mDirtyFlags is guarded by this object's lock: the constructor leaves it at 1, invalidateAll sets
 * it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.strstudioapps.player.stplayer.R;

/** Views of the stream URL screen (activity_network_stream), hand-written for the generated data binding. */
public final class PlayerActivityBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 13, with 0 reserved for
     * the root, which is why mapBindings is asked for 14 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View root;
    public final TextView body;
    public final NativeAdView nativeAdView;
    public final MediaView mediaView;
    public final AppCompatButton callToAction;
    public final TextView headline;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMainActivity, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.adViewLayout, 6);
        sViewsWithIds.put(R.id.Ad_image, 7);
        sViewsWithIds.put(R.id.ad_notification_view, 8);
        sViewsWithIds.put(R.id.guide1, 9);
        sViewsWithIds.put(R.id.primary, 10);
        sViewsWithIds.put(R.id.ad_body, 11);
        sViewsWithIds.put(R.id.cta, 12);
        sViewsWithIds.put(R.id.streamButton, 13);
    }

    public PlayerActivityBinding(View root) {
        // data-binding base (no public API here):
        /*
        super(null, root, 0);
        final Object[] bindings = BindingBase.mapBindings(root, 14, sViewsWithIds);
        */
        this.root = root;
        // Slot numbers below must match sViewsWithIds, e.g. R.id.cta goes to slot 12 and becomes
        // callToAction; a view missing from the layout leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(root, 14, sViewsWithIds);
        this.mediaView = (MediaView) bindings[7];
        this.body = (TextView) bindings[11];
        TextView adNotificationView = (TextView) bindings[8];
        this.nativeAdView = (NativeAdView) bindings[6];
        ImageView backButton = (ImageView) bindings[2];
        this.callToAction = (AppCompatButton) bindings[12];
        EditText editText = (EditText) bindings[5];
        Guideline guide1 = (Guideline) bindings[9];
        this.headline = (TextView) bindings[10];
        TextView streamButton = (TextView) bindings[13];
        TextView textView2 = (TextView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        AppBarLayout toolbarMainActivity = (AppBarLayout) bindings[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // data-binding base (no public API here):
        /* setRootTag(root); */
        synchronized (this) {
            // Leaves a flag bit set, so hasPendingBindings returns true until invalidateAll runs.
            mDirtyFlags = 1L;
        }
        /* requestRebind(); */
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public static PlayerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand only when asked; parent
        // must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_network_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlayerActivityBinding(root);
    }

    /** The views by binding index: 0 is the root, the others are looked up by their ids. */
    private static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        // Walks the table's entries, so adding an id-to-slot pair there is enough as long as count
        // exceeds every slot; a larger slot would overflow the array.
        for (int i = 0; i < viewsWithIds.size(); i++) {
            bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
        }
        return bindings;
    }
}
