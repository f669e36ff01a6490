/*
 * Click handler in a media list's action sheet. It decides whether the user is pro from
 * ConsentSettings or a stored flag. It closes the adapter's dialog when folderClickListener holds
 * one. It then either runs VideoDeleteAction kind 2 at the stored position or navigates to the
 * subscription destination.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.strstudioapps.player.stplayer.R;

/**
 * "Cut" in a video's action sheet: a pro user gets the trimmer on that video (VideoDeleteAction
 * kind 2); anyone else is taken to the subscription screen. The sheet closes either way.
 */
public final class TrackingLifecycleObserver implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final View sheetView;
    public final int position;
    public final int kind;

    public TrackingLifecycleObserver(MediaListAdapter adapter, View sheetView, int position, int kind) {
        this.adapter = adapter;
        this.sheetView = sheetView;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is cast to Activity, so the adapter must be built with an activity
        // context.
        Activity activity = (Activity) adapter.context;
        // Either source is enough: the live pro state (null counts as not pro) or the
        // is_pro_version flag in DOWNLOADER_PREFERENCES, where mode 0 is private.
        boolean pro = Boolean.TRUE.equals(ConsentSettings.instance.isPro())
                || activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false);
        // The instanceof test lets the field hold a non-dialog object without a cast failure.
        if (adapter.folderClickListener instanceof Dialog) {
            ((Dialog) adapter.folderClickListener).dismiss();
        }
        if (pro) {
            new VideoDeleteAction(adapter, position, 2).invoke();
        } else if (activity instanceof FragmentActivity) {
            NavigationUtils.navigateWithArgs((FragmentActivity) activity, R.id.action_global_inAppSubscriptionFragment, null);
        }
    }
}
