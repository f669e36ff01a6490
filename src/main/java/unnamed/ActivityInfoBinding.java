/*
 * Gives typed access to every view of the Settings tab layout: the scroll container, the header,
 * the ad slot, the collapsible section, the version text and 22 numbered rows. inflate hands
 * whatever LayoutInflater returns to bind, and the constructor then looks up each id once under
 * that root. Unlike the Home binding, it does not implement ViewBinding, and it has no alias
 * fields or data-binding variable. Each field is null when its id is not found under root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import com.strstudioapps.player.stplayer.R;

/**
 * Binding of activity_info, the Settings tab: the 22 rows (settingRow0..21), the hidden row, the
 * collapsible section, the version text, the header bar with the pro badge and the ad slot (a
 * placeholder image and the native ad view with its headline, body, media and call to action).
 */
public final class ActivityInfoBinding {
    /**
     * The view the lookups start from. After inflate this is the new layout when not attaching,
     * and the parent when attaching, because that is what LayoutInflater returns in each case.
     */
    public final View root;
    public final ScrollView scrollView;
    public final View headerBar;
    public final ImageView proBadge;
    /**
     * The ad placeholder, typed as an image, shown apart from nativeAdView.
     */
    public final ImageView adContainer;
    public final View adDivider;
    /**
     * The native ad container. headline, body, mediaView and callToAction are looked up from the
     * same root, so they are expected to sit inside it.
     */
    public final NativeAdView nativeAdView;
    public final TextView headline;
    public final TextView body;
    public final MediaView mediaView;
    public final AppCompatButton callToAction;
    public final LinearLayout collapsibleLayout;
    public final View hiddenRow;
    public final TextView versionText;
    /**
     * The rows are addressed only by index; moving a row in the layout changes which setting a
     * given index means to the code that reads these fields.
     */
    public final View settingRow0;
    public final View settingRow1;
    public final View settingRow2;
    public final View settingRow3;
    public final View settingRow4;
    public final View settingRow5;
    public final View settingRow6;
    public final View settingRow7;
    public final View settingRow8;
    public final View settingRow9;
    public final View settingRow10;
    public final View settingRow11;
    public final View settingRow12;
    public final View settingRow13;
    public final View settingRow14;
    public final View settingRow15;
    public final View settingRow16;
    public final View settingRow17;
    public final View settingRow18;
    public final View settingRow19;
    public final View settingRow20;
    public final View settingRow21;

    /**
     * Each lookup searches the whole subtree, so ids nested inside the ad view or the collapsible
     * section are found as well.
     */
    private ActivityInfoBinding(View root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.scrollView);
        this.headerBar = root.findViewById(R.id.headerBar);
        this.proBadge = root.findViewById(R.id.proBadge);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adDivider = root.findViewById(R.id.adDivider);
        this.nativeAdView = root.findViewById(R.id.nativeAdView);
        this.headline = root.findViewById(R.id.headline);
        this.body = root.findViewById(R.id.body);
        this.mediaView = root.findViewById(R.id.mediaView);
        this.callToAction = root.findViewById(R.id.callToAction);
        this.collapsibleLayout = root.findViewById(R.id.collapsibleLayout);
        this.hiddenRow = root.findViewById(R.id.hiddenRow);
        this.versionText = root.findViewById(R.id.versionText);
        this.settingRow0 = root.findViewById(R.id.settingRow0);
        this.settingRow1 = root.findViewById(R.id.settingRow1);
        this.settingRow2 = root.findViewById(R.id.settingRow2);
        this.settingRow3 = root.findViewById(R.id.settingRow3);
        this.settingRow4 = root.findViewById(R.id.settingRow4);
        this.settingRow5 = root.findViewById(R.id.settingRow5);
        this.settingRow6 = root.findViewById(R.id.settingRow6);
        this.settingRow7 = root.findViewById(R.id.settingRow7);
        this.settingRow8 = root.findViewById(R.id.settingRow8);
        this.settingRow9 = root.findViewById(R.id.settingRow9);
        this.settingRow10 = root.findViewById(R.id.settingRow10);
        this.settingRow11 = root.findViewById(R.id.settingRow11);
        this.settingRow12 = root.findViewById(R.id.settingRow12);
        this.settingRow13 = root.findViewById(R.id.settingRow13);
        this.settingRow14 = root.findViewById(R.id.settingRow14);
        this.settingRow15 = root.findViewById(R.id.settingRow15);
        this.settingRow16 = root.findViewById(R.id.settingRow16);
        this.settingRow17 = root.findViewById(R.id.settingRow17);
        this.settingRow18 = root.findViewById(R.id.settingRow18);
        this.settingRow19 = root.findViewById(R.id.settingRow19);
        this.settingRow20 = root.findViewById(R.id.settingRow20);
        this.settingRow21 = root.findViewById(R.id.settingRow21);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater.inflate, so with true and a non-null
        // parent, bind receives the parent rather than the layout root.
        return bind(inflater.inflate(R.layout.activity_info, parent, attachToParent));
    }

    public static ActivityInfoBinding bind(View root) {
        return new ActivityInfoBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
