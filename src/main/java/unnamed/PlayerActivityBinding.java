package unnamed;

import android.util.SparseIntArray;
import android.view.View;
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

public final class PlayerActivityBinding extends BindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final TextView adBody;
    public final NativeAdView adView;
    public final MediaView mediaView;
    public final AppCompatButton ctaButton;
    public final TextView primaryText;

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
        super(null, root, 0);
        final Object[] bindings = BindingBase.mapBindings(root, 14, sViewsWithIds);
        this.mediaView = (MediaView) bindings[7];
        this.adBody = (TextView) bindings[11];
        TextView adNotificationView = (TextView) bindings[8];
        this.adView = (NativeAdView) bindings[6];
        ImageView backButton = (ImageView) bindings[2];
        this.ctaButton = (AppCompatButton) bindings[12];
        EditText editText = (EditText) bindings[5];
        Guideline guide1 = (Guideline) bindings[9];
        this.primaryText = (TextView) bindings[10];
        TextView streamButton = (TextView) bindings[13];
        TextView textView2 = (TextView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        AppBarLayout toolbarMainActivity = (AppBarLayout) bindings[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
