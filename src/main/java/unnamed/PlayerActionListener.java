/*
 * Handles clicks on several PlayerFragment controls, with the kind code choosing the action. Every
 * branch that touches playback uses the one MediaPlaybackTask instance from its Companion, so all
 * branches see and change the same queue, current song and player. Code 0 resyncs and redraws the
 * controls, 1 leaves the player or hands off to PlayerFragmentCallback, 2 reorders the playing
 * list, 3 opens a queue sheet, and 4 pops up a speed menu. Any other code launches the system
 * audio effect panel for the player's session.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import android.view.Menu;
import android.view.MenuInflater;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.Collections;
import java.util.List;

public final class PlayerActionListener implements View.OnClickListener {

    /**
     * Codes 0 through 4 pick their own branch in onClick; every other value opens the audio effect
     * panel.
     */
    public final int kind;
    public final PlayerFragment fragment;

    public PlayerActionListener(PlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless code 3 finds an existing QueueDialogFragment.
        Object obj = null;
        MediaPlaybackTask.Companion playbackHolder = MediaPlaybackTask.Companion;
        PlayerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                MediaPlaybackTask playbackTask = playbackHolder.getInstance();
                // Feeds the task its own current state back, then redraws the fragment's controls
                // so they match it.
                playbackTask.applyState(playbackTask.currentState());
                fragment.refreshControls();
                return;
            case 1:
                try {
                    // This branch runs when DurationFormatter.enabled is set and
                    // ConsentSettings.state is not exactly Boolean.TRUE, and a null state also
                    // counts as not true. It then pauses playback, raises PermissionUtils2.showing
                    // and runs PlayerFragmentCallback through AppUtils.runAction. Otherwise the
                    // fragment's parent back stack is popped. Any exception, such as
                    // requireActivity failing on a detached fragment, is printed and swallowed.
                    if (DurationFormatter.enabled && !Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE)) {
                        playbackHolder.getInstance().pausePlayback();
                        PermissionUtils2.showing = true;
                        AppUtils.runAction(fragment.requireActivity(), new PlayerFragmentCallback(fragment, 0));
                    } else {
                        fragment.getParentFragmentManager().popBackStack();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // The playing list (the queue while it plays, else the current list) is shuffled
                // in place, and the adapter gets that same list, so notifyDataSetChanged shows the
                // new order.
                MediaPlaybackTask task = playbackHolder.getInstance();
                List<Music> list = task.hasPending() ? task.queue : task.items;
                Collections.shuffle(list);
                QueueAdapter queueAdapter = fragment.queueAdapter;
                if (queueAdapter != null) {
                    queueAdapter.items = list;
                    queueAdapter.notifyDataSetChanged();
                }
                // After the shuffle, the pager jumps without animation to where the current song
                // now sits. indexOf compares with equals, and -1 (song not in the list) or a null
                // binding leaves the pager unchanged.
                Music music = playbackHolder.getInstance().currentSong;
                int indexOf = list.indexOf(music);
                if (indexOf != -1) {
                    PlayerBinding binding = fragment.binding;
                    if (binding != null) {
                        ((ViewPager2) binding.viewPager).setCurrentItem(indexOf, false);
                    }
                    return;
                }
                return;
            case 3:
                // Everything hangs on the tag "MODAL_RV". A new queue sheet opens only when no
                // QueueDialogFragment has that tag or the existing one's modalType is not
                // "MODAL_QUEUE", so repeated taps do not stack queue sheets.
                Fragment existing = fragment.getParentFragmentManager().findFragmentByTag("MODAL_RV");
                if (existing instanceof QueueDialogFragment) {
                    obj = existing;
                }
                QueueDialogFragment queueDialogFragment = (QueueDialogFragment) obj;
                if (queueDialogFragment == null || !Intrinsics.areEqual(queueDialogFragment.modalType, "MODAL_QUEUE")) {
                    QueueDialogFragment queueDialogFragment2 = new QueueDialogFragment();
                    // The sheet learns its type from the MODAL_RV_TYPE argument and is shown under
                    // the same tag the check above looks for.
                    queueDialogFragment2.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("MODAL_RV_TYPE", "MODAL_QUEUE")));
                    queueDialogFragment2.callback = new Consumer2(14, fragment);
                    queueDialogFragment2.show(fragment.getParentFragmentManager(), "MODAL_RV");
                    return;
                }
                return;
            case 4:
                Context context = fragment.requireContext();
                PopupMenu emojiMetadataRepo = new PopupMenu(context, view);
                MenuInflater menuInflater = new MenuInflater(context);
                Menu menu = emojiMetadataRepo.getMenu();
                menuInflater.inflate(R.menu.popup_speed, menu);
                // PopupMenu internals (its MenuPopupHelper is not public), kept as recovered
                /*
                PopupHelper popupHelper = (PopupHelper) emojiMetadataRepo.popupHelper;
                */
                // 8388613 is Gravity.END, so the popup lines up with the anchor's end edge.
                emojiMetadataRepo.setGravity(8388613);
                // The current speed is highlighted only when "playback_vel_pref" holds something
                // other than its default "0". In that case the stored "latest_playback_vel_pref"
                // (1.0 when absent) is mapped to its menu item by SpeedMenuHelper and tinted with
                // app_color.
                if (!Intrinsics.areEqual(((SharedPreferences) SettingsStore.getInstance().primary).getString("playback_vel_pref", "0"), "0")) {
                    float speed = ((SharedPreferences) SettingsStore.getInstance().primary).getFloat("latest_playback_vel_pref", 1.0f);
                    MenuItem findItem = menu.findItem(SpeedMenuHelper.menuIdForSpeed(speed));
                    MenuTint.applyColor(context.getColor(R.color.app_color), findItem);
                }
                // Item clicks go to a TaskDispatcher built from the popup, code 26 and the
                // context.
                emojiMetadataRepo.setOnMenuItemClickListener(new TaskDispatcher(emojiMetadataRepo, 26, context));
                // An already-showing popup is left alone; showing needs an anchor view, and
                // without one illegalState is called.
                // PopupMenu internals (its MenuPopupHelper is not public), kept as recovered; PopupMenu.show() does the same
                /*
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchorView != null) {
                        popupHelper.showPopup(0, 0, false, false);
                        return;
                    } else {
                        StateChecks.illegalState("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                */
                emojiMetadataRepo.show();
                return;
            default:
                // mUIControlInterface, and below it mediaPlayer, must have been assigned; reaching
                // either unset throws UninitializedPropertyAccessException.
                MusicPlayerActivity musicPlayerActivity = fragment.mUIControlInterface;
                if (musicPlayerActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUIControlInterface");
                    throw null;
                }
                // Nothing happens in this branch unless canControlPlayback(true) returns true.
                if (musicPlayerActivity.canControlPlayback(true)) {
                    MediaPlaybackTask playbackTask2 = playbackHolder.getInstance();
                    ActivityResultLauncher<Intent> equalizerHelper = musicPlayerActivity.equalizerLauncher;
                    MediaPlayer mediaPlayer = playbackTask2.mediaPlayer;
                    if (mediaPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    // When the player's audio session id is -4, only the error_bad_id toast is
                    // shown and no panel is launched.
                    if (mediaPlayer.getAudioSessionId() == -4) {
                        Toast.makeText(musicPlayerActivity, R.string.error_bad_id, 0).show();
                    } else {
                        try {
                            // Asks the system audio effect panel to open for this player's session
                            // with content type 0, through the activity's equalizer launcher.
                            Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                            MediaPlayer mediaPlayer2 = playbackTask2.mediaPlayer;
                            if (mediaPlayer2 != null) {
                                intent.putExtra("android.media.extra.AUDIO_SESSION", mediaPlayer2.getAudioSessionId());
                                intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
                                equalizerHelper.launch(intent, null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                                throw null;
                            }
                        } catch (Exception e) {
                            // If the launch throws, for example because no app handles the intent,
                            // error_sys_eq is shown. "eq_pref" is then stored as true through
                            // apply, which writes asynchronously.
                            Toast.makeText(musicPlayerActivity, R.string.error_sys_eq, 0).show();
                            SharedPreferences sharedPreferences = (SharedPreferences) SettingsStore.getInstance().primary;
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("eq_pref", true);
                            editor.apply();
                            e.printStackTrace();
                        }
                    }
                    // Whichever way the launch went, the activity's current fragment, if any, is
                    // popped from its parent back stack.
                    Fragment currentFragment = musicPlayerActivity.getCurrentFragment();
                    if (currentFragment != null) {
                        currentFragment.getParentFragmentManager().popBackStack();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
