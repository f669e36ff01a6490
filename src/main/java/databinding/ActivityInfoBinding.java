/*
 * Inflates activity_app_info without a parent and looks up its back button and three text rows
 * once by id, exposing them as fields. The constructor is private, so inflate is the only way to
 * build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/**
 * The older info screen's binding (InfoActivity) of its own layout activity_app_info
 * (activity_info is the Settings tab's, bound by unnamed.ActivityInfoBinding).
 */
public final class ActivityInfoBinding {
    public final View root;
    public final ImageView backButton;
    public final TextView rateAppText;
    public final TextView shareText;
    public final TextView privacyPolicyText;

    private ActivityInfoBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null.
        this.backButton = root.findViewById(R.id.backButton);
        this.rateAppText = root.findViewById(R.id.rateAppText);
        this.shareText = root.findViewById(R.id.shareText);
        this.privacyPolicyText = root.findViewById(R.id.privacyPolicyText);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches the root, for example through
        // setContentView.
        return new ActivityInfoBinding(inflater.inflate(R.layout.activity_app_info, (ViewGroup) null, false));
    }

    public View getRoot() {
        return root;
    }
}
