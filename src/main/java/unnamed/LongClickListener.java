/*
 * Handles long clicks, with kind choosing the action and the type that target must be cast to.
 * Kind 0 builds a popup for the link or image under the last touch in a browser fragment's
 * WebView. Kind 1 opens the playback queue from the music player activity. Any other kind shows a
 * toast of the view's content description, using the Fragment target's context. The browser case
 * returns false; the other two consume the click.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.strstudioapps.player.stplayer.R;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(final View v) {
        boolean returnValue;

        switch (this.kind) {
            default: {
                // 0 is Toast.LENGTH_SHORT; target must be a Fragment here.
                Toast.makeText(((androidx.fragment.app.Fragment)this.target).requireContext(), v.getContentDescription(), 0).show();
                returnValue = true;
                break;
            }
            case 0: {
                final BrowserFragment browserFragment = (BrowserFragment)this.target;
                // The fragment's recorded touch-down coordinates become the popup's position.
                final float touchX = browserFragment.touchDownX;
                final float touchY = browserFragment.touchDownY;
                final View inflate = LayoutInflater.from(browserFragment.getContext()).inflate(R.layout.popup_menu, null);

                // -2 is WRAP_CONTENT for both dimensions, and true makes the popup focusable.
                final PopupWindow popup_window = new PopupWindow(inflate, -2, -2, true);

                final WebView.HitTestResult hit_result = browserFragment.webView.getHitTestResult();
                // The extra carries the URL of the hit link or image; for other hit types it may
                // be null.
                final String url = hit_result.getExtra();
                final int type = hit_result.getType();

                final TextView new_tab_text_view = (TextView)inflate.findViewById(R.id.openInNewTab);
                final TextView new_incognito_text_view = (TextView)inflate.findViewById(R.id.openInNewIncognitoTab);
                final TextView text_view2 = (TextView)inflate.findViewById(R.id.openImageInNewTab);
                final TextView download_image_text_view = (TextView)inflate.findViewById(R.id.download_image);
                final TextView copy_link_text_view = (TextView)inflate.findViewById(R.id.copy_link_address);
                final TextView copy_image_text_view = (TextView)inflate.findViewById(R.id.copy_image_address);
                final TextView share_link_text_view = (TextView)inflate.findViewById(R.id.share_link);

                // 8 is View.GONE. Every item starts hidden, and the hit type below decides which
                // ones return.
                new_tab_text_view.setVisibility(8);
                new_incognito_text_view.setVisibility(8);
                text_view2.setVisibility(8);
                download_image_text_view.setVisibility(8);
                copy_link_text_view.setVisibility(8);
                copy_image_text_view.setVisibility(8);
                share_link_text_view.setVisibility(8);

                boolean link_flag = false;
                // WebView hit types 7 and 8 (SRC_ANCHOR_TYPE, SRC_IMAGE_ANCHOR_TYPE) count as
                // links, while 5 and 8 (IMAGE_TYPE, SRC_IMAGE_ANCHOR_TYPE) count as images. An
                // image inside a link therefore shows both groups.
                if (type == 7 || type == 8) {
                    link_flag = true;
                }

                boolean image_flag = false;
                if (type == 5 || type == 8) {
                    image_flag = true;
                }

                if (link_flag) {
                    // 0 is View.VISIBLE.
                    new_tab_text_view.setVisibility(0);
                    new_incognito_text_view.setVisibility(0);
                    copy_link_text_view.setVisibility(0);
                    share_link_text_view.setVisibility(0);
                }

                if (image_flag) {
                    text_view2.setVisibility(0);
                    download_image_text_view.setVisibility(0);
                    copy_image_text_view.setVisibility(0);
                }

                if (link_flag || image_flag) {
                    // All seven items get listeners, even hidden ones. Each listener receives the
                    // same URL and popup, and the trailing number tells the items apart.
                    new_tab_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 0));
                    new_incognito_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 1));
                    text_view2.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 2));
                    download_image_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 3));
                    copy_link_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 4));
                    copy_image_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 5));
                    share_link_text_view.setOnClickListener(new PopupItemClickListener(browserFragment, url, popup_window, 6));

                    // Gravity 0 places the popup at the raw touch coordinates, truncated to whole
                    // pixels.
                    popup_window.showAtLocation(v, 0, (int)touchX, (int)touchY);
                }
                else {
                    // With nothing to offer, no popup appears.
                    popup_window.dismiss();
                }
                // Returning false leaves the long click unconsumed, so the WebView's own handling
                // can still run.
                returnValue = false;
                break;
            }
            case 1: {
                final MusicPlayerActivity music_player_activity = (MusicPlayerActivity)this.target;
                int state = MusicPlayerActivity.sharedState;
                // The queue opens only if ensureReady(true) succeeds and the playback task's queue
                // holds at least one entry.
                if (music_player_activity.ensureReady(true) && !MediaPlaybackTask.getInstance().queue.isEmpty()) {
                    ViewContainer.openQueue(music_player_activity, null);
                }
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }
}
