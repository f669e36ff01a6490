/*
 * Handles clicks across the player screen, with one listener class covering many buttons: the int
 * actionId given at construction picks one branch of a switch in onClick. Each branch reads or
 * changes shared state, namely the static player, playlist and index in PlayerActivity and
 * PlayerState, plus fields and views of the owning activity. Opening the menu (id 12) attaches new
 * instances with other ids to the menu's buttons and to the overlay. Overlay taps route to id 15
 * or to the default branch, which close panels. Many branches catch and print exceptions so that a
 * failing action ends the click without crashing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.Formatter;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenlavex.player.MediaStoreChooserActivity;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.SettingsActivity;
import com.fenlavex.player.service.BackgroundPlayerService;
import com.strstudioapps.player.stplayer.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is bound per view, and the fixed actionId selects what onClick does, so new actions
 * are added as new switch cases and wired with their id.
 */
public final class PlayerControlListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerActivity activity;

    public PlayerControlListener(PlayerActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    /**
     * Flips between hardware decoding (prefs.decoder 1) and software decoding (0). It pauses
     * playback, shows the loading view, and updates the icon, preference and flag. After one
     * second it runs PlayerTask 5 or 6 to apply the change. With no player nothing happens, and
     * any exception is printed and dropped.
     */
    private final void toggleHardwareDecoding(View view) {
        PlayerActivity activity = this.activity;
        try {
            ExoPlayer mediaController = PlayerActivity.player;
            if (mediaController != null) {
                mediaController.setPlayWhenReady(false);
                activity.loadingView.setVisibility(0);
                boolean z = activity.hardwareDecoding;
                if (!z) {
                    activity.decoderButton.setImageResource(R.drawable.ic_hw);
                    activity.prefs.decoder = 1;
                    activity.hardwareDecoding = true;
                    // new Handler() binds to the calling thread's looper, which is the UI thread
                    // for a click, so the task runs there after 1000 ms.
                    new Handler().postDelayed(new PlayerTask(activity, 5), 1000L);
                    return;
                }
                activity.decoderButton.setImageResource(R.drawable.ic_sw);
                activity.prefs.decoder = 0;
                activity.hardwareDecoding = false;
                new Handler().postDelayed(new PlayerTask(activity, 6), 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads activity and static player state fresh on each click, then dispatches on actionId.
     * Every branch returns, and an id with no case, such as 26, falls to default.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = true;
        int i2 = this.actionId;
        PlayerActivity activity = this.activity;
        int i3 = 0;
        switch (i2) {
            case 0:
                try {
                    // Seeks within the current playlist item to the position stored in prefs, then
                    // hides the resume prompt. A null player throws here and is caught, so the
                    // prompt stays visible.
                    PlayerActivity.player.seekTo(PlayerState.currentIndex, activity.prefs.getSavedPosition());
                    activity.findViewById(R.id.resumeLastPosition).setVisibility(8);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                LoudnessEnhancer loudnessEnhancer = PlayerActivity.loudnessEnhancer;
                // Dismisses the resume prompt without touching the player.
                activity.findViewById(R.id.resumeLastPosition).setVisibility(8);
                return;
            case 2:
                LoudnessEnhancer loudnessEnhancer2 = PlayerActivity.loudnessEnhancer;
                View findViewById = activity.findViewById(R.id.closeAd);
                // The close-ad view is rebound on every play/pause click.
                findViewById.setOnClickListener(new ActionClickListener(7, activity));
                ExoPlayer mediaController = PlayerActivity.player;
                if (mediaController != null) {
                    int state = mediaController.getPlaybackState();
                    AdPlacement adPlacement = AdPlacement.PlayerPause;
                    // States 1 and 4 are Player.STATE_IDLE and STATE_ENDED. In those states, or
                    // whenever the player is not playing, the click counts as play; otherwise it
                    // counts as pause.
                    if (state == 1 || state == 4 || !PlayerActivity.player.isPlaying()) {
                        PlayerActivity.resumeRequested = true;
                        Util.handlePlayButtonAction(PlayerActivity.player);
                        // Playing hides the pause ad. If a loaded ad exists for PlayerPause and
                        // the loader is ready, that ad is cleared and a new load for the same
                        // placement starts.
                        activity.adContainer.setVisibility(8);
                        if (NativeAdLoader.isReady() && (NativeAdLoader.adStates.get(adPlacement) instanceof LoadedAdState)) {
                            adPlacement.toString();
                            NativeAdLoader.clear(adPlacement);
                            NativeAdLoader.load(adPlacement, activity);
                            return;
                        }
                        return;
                    }
                    // Pausing shows the PlayerPause native ad inside adFrame using the player ad
                    // layout, with adContainer as its host.
                    Util.handlePauseButtonAction(PlayerActivity.player);
                    NativeAdLoader.show(adPlacement, activity, activity.adFrame, R.layout.native_ad_for_player, (androidx.constraintlayout.widget.ConstraintLayout) activity.adContainer);
                    return;
                }
                return;
            case 3:
                LoudnessEnhancer loudnessEnhancer3 = PlayerActivity.loudnessEnhancer;
                try {
                    // The save runs while currentIndex still names the item being left.
                    activity.savePosition();
                    List list = PlayerState.playlist;
                    if (list != null) {
                        // At the last index the index stays put and playCurrent still runs; with 5
                        // items and index 4 there is no advance. A null playlist skips both steps,
                        // though the save has already happened.
                        if (PlayerState.currentIndex < list.size() - 1) {
                            PlayerState.currentIndex++;
                        }
                        activity.playCurrent();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                LoudnessEnhancer loudnessEnhancer4 = PlayerActivity.loudnessEnhancer;
                activity.savePosition();
                // Previous track: index 0 stays 0, and playCurrent plays the same item again.
                int i4 = PlayerState.currentIndex;
                if (i4 > 0) {
                    PlayerState.currentIndex = i4 - 1;
                }
                activity.playCurrent();
                return;
            case 5:
                LoudnessEnhancer loudnessEnhancer5 = PlayerActivity.loudnessEnhancer;
                activity.closePlayer();
                return;
            case 6:
                LoudnessEnhancer loudnessEnhancer6 = PlayerActivity.loudnessEnhancer;
                activity.resetControlsTimeout();
                // Cycles resize modes by wrapping the next index modulo the list size; with five
                // modes, index 4 becomes 0. The mode comes from resizeModes, but the icon and text
                // below are chosen by index, so both must stay in the same order.
                int i5 = activity.resizeIndex + 1;
                List list2 = activity.resizeModes;
                int size = i5 % list2.size();
                activity.resizeIndex = size;
                int intValue = ((Integer) list2.get(size)).intValue();
                activity.playerView.setResizeMode(intValue);
                int i6 = activity.resizeIndex;
                // Indices 1 to 4 map to fit, zoom, fixed width (16:9) and fixed height (9:16), and
                // index 0 falls through to fill. Any index above 4 leaves the icon and text
                // unchanged.
                if (i6 != 0) {
                    if (i6 == 1) {
                        activity.resizeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mode_fit));
                        PlayerState.showText(activity.playerView, activity.getString(R.string.video_resize_fit));
                        return;
                    } else if (i6 == 2) {
                        activity.resizeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mode_zoom));
                        PlayerState.showText(activity.playerView, activity.getString(R.string.video_resize_zoom));
                        return;
                    } else if (i6 == 3) {
                        activity.resizeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mode_fixed_width));
                        PlayerState.showText(activity.playerView, activity.getString(R.string.video_resize_16_9));
                        return;
                    } else if (i6 != 4) {
                        return;
                    } else {
                        activity.resizeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mode_fixed_height));
                        PlayerState.showText(activity.playerView, activity.getString(R.string.video_resize_9_16));
                        return;
                    }
                }
                activity.resizeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mode_fill));
                PlayerState.showText(activity.playerView, activity.getString(R.string.video_resize_fill));
                return;
            case 7:
                LoudnessEnhancer loudnessEnhancer7 = PlayerActivity.loudnessEnhancer;
                LastPlayedLoader prefs = activity.prefs;
                int i7 = prefs.orientation;
                String str = PlayerState.TAG;
                // Toggles orientation: a stored 1 becomes 2, and any other value, such as 2 or 3,
                // becomes 1.
                prefs.orientation = i7 - 1 != 0 ? 1 : 2;
                // The new value is pushed to PlayerState and applied to the activity before the
                // message is picked.
                PlayerState.setOrientation(activity, activity.prefs.orientation);
                activity.applyOrientation();
                CustomPlayerView playerView = activity.playerView;
                int orientation = activity.prefs.orientation;
                int messageId;
                // Orientation 1 picks the video-orientation text and 2 or 3 the system-orientation
                // text. Any other value reaches throw null, which raises a NullPointerException.
                if (orientation != 1) {
                    messageId = R.string.video_orientation_system;
                    if (orientation != 2 && orientation != 3) {
                        throw null;
                    }
                } else {
                    messageId = R.string.video_orientation_video;
                }
                PlayerState.showTextFor(playerView, activity.getString(messageId), 2500L);
                activity.resetControlsTimeout();
                return;
            case 8:
                // The lock flag is a static field of PlayerActivity, so it is shared state rather
                // than part of this listener. The lock icon is shown and the controller hidden.
                PlayerActivity.controlsLocked = true;
                activity.playerView.setIconLock(true);
                activity.playerView.hideController();
                return;
            case 9:
                LoudnessEnhancer loudnessEnhancer8 = PlayerActivity.loudnessEnhancer;
                // Hides all three panels and the overlay, the same work as the default branch.
                activity.sidePanel.setVisibility(8);
                activity.menuPanel.setVisibility(8);
                activity.playlistPanel.setVisibility(8);
                activity.overlay.setVisibility(8);
                return;
            case 10:
                LoudnessEnhancer loudnessEnhancer9 = PlayerActivity.loudnessEnhancer;
                activity.togglePanel();
                return;
            case 11:
                LoudnessEnhancer loudnessEnhancer10 = PlayerActivity.loudnessEnhancer;
                // Shows the playlist panel on its own, with the menu and side panels hidden. The
                // overlay gets id 26, which has no case and so takes the default branch that hides
                // every panel.
                activity.showPanel(activity.playlistPanel);
                activity.menuPanel.setVisibility(8);
                activity.sidePanel.setVisibility(8);
                activity.overlay.setVisibility(0);
                activity.playlistPanel.setVisibility(0);
                activity.updatePlaylist();
                activity.overlay.setOnClickListener(new PlayerControlListener(activity, 26));
                // Configuration orientation 1 is ORIENTATION_PORTRAIT, so z stays true only in
                // portrait. It goes to PlaylistTask together with i3, which is still 0 here.
                if (activity.getResources().getConfiguration().orientation != 1) {
                    z = false;
                }
                activity.playlistPanel.post(new PlaylistTask(activity, z, i3));
                RecyclerView.Adapter recyclerAdapter = activity.playlistAdapter;
                // With an adapter, the list is refreshed and scrolled to the playing item. Without
                // one, the panel shows as it is.
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                    activity.playlistView.scrollToPosition(PlayerState.currentIndex);
                    return;
                }
                return;
            case 12:
                LoudnessEnhancer loudnessEnhancer11 = PlayerActivity.loudnessEnhancer;
                activity.overlay.setVisibility(0);
                activity.menuPanel.setVisibility(0);
                activity.playerView.hideController();
                // Stream 3 is STREAM_MUSIC. A nonzero volume marks sound on and refreshes the
                // button, while zero leaves soundOn as it was.
                if (activity.audioManager.getStreamVolume(3) > 0) {
                    activity.soundOn = true;
                    activity.updateSoundButton();
                }
                // The brightness slider is synced to the controller's current value each time the
                // menu opens.
                activity.brightnessSeekBar.setProgress(activity.brightnessController.brightness);
                activity.showPanel(activity.menuPanel);
                // Tapping the overlay now runs id 15, which closes the menu and side panels but
                // leaves the playlist panel as it is.
                activity.overlay.setOnClickListener(new PlayerControlListener(activity, 15));
                View findViewById2 = activity.findViewById(R.id.infoImage);
                // Each menu button gets a listener with its own id: 18 trimmer, 19 properties, 20
                // settings, 21 subtitles, 22 sound, 23 effects, 24 screenshot, 25 decoder, 16
                // share, 17 night mode. Reopening the menu replaces these listeners with new
                // instances.
                findViewById2.setOnClickListener(new PlayerControlListener(activity, 18));
                View findViewById3 = activity.findViewById(R.id.cut_pro_badge);
                if (findViewById3 != null) {
                    // The badge ends up hidden on both paths.
                    if (!Intrinsics.areEqual(ConsentSettings.instance.getValue(), Boolean.TRUE)) {
                        activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false);
                        if (true) {
                            i3 = 8;
                        }
                    } else {
                        i3 = 8;
                    }
                    findViewById3.setVisibility(i3);
                }
                View findViewById4 = activity.findViewById(R.id.infoImage1);
                findViewById4.setOnClickListener(new PlayerControlListener(activity, 19));
                View findViewById5 = activity.findViewById(R.id.settingBtn);
                findViewById5.setOnClickListener(new PlayerControlListener(activity, 20));
                ImageView imageView3 = (ImageView) activity.findViewById(R.id.subtitlePickerBtn);
                imageView3.setOnClickListener(new PlayerControlListener(activity, 21));
                activity.soundButton.setOnClickListener(new PlayerControlListener(activity, 22));
                activity.effectsButton.setOnClickListener(new PlayerControlListener(activity, 23));
                EffectsDialog.state.observe(activity, new ModalProgressCallback(7, activity));
                View findViewById6 = activity.findViewById(R.id.screenShootBtn);
                findViewById6.setOnClickListener(new PlayerControlListener(activity, 24));
                if (activity.decoderButton != null) {
                    // decoderButton may be null, in which case both the icon update and the
                    // listener are skipped. Otherwise the icon reflects the current decoding flag.
                    activity.decoderButton.setImageResource(activity.hardwareDecoding.booleanValue() ? R.drawable.ic_hw : R.drawable.ic_sw);
                    ImageView imageView4 = activity.decoderButton;
                    imageView4.setOnClickListener(new PlayerControlListener(activity, 25));
                }
                View shareButton = activity.findViewById(R.id.shareBtn);
                shareButton.setOnClickListener(new PlayerControlListener(activity, 16));
                activity.nightModeButton.setOnClickListener(new PlayerControlListener(activity, 17));
                return;
            case 13:
                try {
                    // Hands playback to BackgroundPlayerService. The intent carries the playlist
                    // index and, when a player exists, its current position in milliseconds.
                    PlayerActivity.backgroundPlay = true;
                    Intent intent = new Intent(activity, BackgroundPlayerService.class);
                    intent.putExtra("currentPosition", PlayerState.currentIndex);
                    ExoPlayer mediaController2 = PlayerActivity.player;
                    if (mediaController2 != null) {
                        intent.putExtra("currentSeek", mediaController2.getCurrentPosition());
                    }
                    // From API 26 the service starts as a foreground service, which must then call
                    // startForeground within the system time limit. Older versions use plain
                    // startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                    // moveTaskToBack(true) sends the whole task to the background instead of
                    // finishing the activity.
                    activity.moveTaskToBack(true);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 14:
                try {
                    ExoPlayer mediaController3 = PlayerActivity.player;
                    if (mediaController3 != null) {
                        // The HDR toggle pauses first in both directions. With hdrOff set, the
                        // effect is switched on: the loading view shows, the icon changes, and
                        // PlayerTask 2 runs after one second.
                        mediaController3.setPlayWhenReady(false);
                        if (activity.hdrOff) {
                            activity.loadingView.setVisibility(0);
                            activity.hdrButton.setImageResource(R.drawable.hdr_on);
                            activity.hdrOff = false;
                            new Handler().postDelayed(new PlayerTask(activity, 2), 1000L);
                            return;
                        }
                        // Otherwise it is switched off. hdrOverlay is brought to the front at
                        // alpha 0, both side panels are reset to translation 0, and the animation
                        // starts. PlayerTask 3 then runs after one second on the animation view's
                        // queue.
                        activity.hdrButton.setImageResource(R.drawable.hdr_off);
                        activity.hdrOff = true;
                        activity.playerView.hideController();
                        activity.hdrOverlay.setVisibility(0);
                        activity.hdrOverlay.bringToFront();
                        activity.hdrOverlay.setAlpha(0.0f);
                        activity.leftPanel.setTranslationX(0.0f);
                        activity.rightPanel.setTranslationX(0.0f);
                        activity.hdrAnimationView.setVisibility(0);
                        activity.hdrAnimationView.playAnimation();
                        activity.hdrAnimationView.postDelayed(new PlayerTask(activity, 3), 1000L);
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 15:
                LoudnessEnhancer loudnessEnhancer12 = PlayerActivity.loudnessEnhancer;
                // Closes the side panel, the menu panel and the overlay; the playlist panel keeps
                // its visibility.
                activity.sidePanel.setVisibility(8);
                activity.menuPanel.setVisibility(8);
                activity.overlay.setVisibility(8);
                return;
            case 16:
                LoudnessEnhancer loudnessEnhancer13 = PlayerActivity.loudnessEnhancer;
                try {
                    activity.overlay.setVisibility(8);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("video/*");
                    intent2.putExtra("android.intent.extra.STREAM", activity.prefs.lastUri);
                    activity.startActivity(Intent.createChooser(intent2, "Share Video via"));
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 17:
                LoudnessEnhancer loudnessEnhancer14 = PlayerActivity.loudnessEnhancer;
                // When night mode is off, the nightMode view is shown and the button and label are
                // tinted primary. When it is on, the view is hidden and both are tinted white.
                if (!activity.nightMode) {
                    activity.findViewById(R.id.nightMode).setVisibility(0);
                    activity.nightModeButton.setColorFilter(activity.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
                    activity.nightModeLabel.setTextColor(activity.getResources().getColor(R.color.primary));
                    PlayerState.showText(activity.playerView, activity.getString(R.string.night_mode));
                    activity.nightMode = Boolean.TRUE;
                    return;
                }
                activity.findViewById(R.id.nightMode).setVisibility(8);
                activity.nightModeButton.setColorFilter(activity.getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
                activity.nightModeLabel.setTextColor(activity.getResources().getColor(R.color.white));
                PlayerState.showText(activity.playerView, activity.getString(R.string.normal_mode));
                activity.nightMode = Boolean.FALSE;
                return;
            case 18:
                LoudnessEnhancer loudnessEnhancer15 = PlayerActivity.loudnessEnhancer;
                try {
                    // Without the permission, the click only requests it, so the user has to tap
                    // again after granting.
                    if (!PermissionUtils.hasPermission(activity)) {
                        PermissionUtils.requestPermission(activity);
                        return;
                    }
                    // An exception here, for example from a null playlist or an index out of
                    // range, only calls getStackTrace, so nothing is logged.
                    MediaMetadataReader.startVideoTrimmer(activity, ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).path);
                    return;
                } catch (Exception e6) {
                    e6.getStackTrace();
                    return;
                }
            case 19:
                LoudnessEnhancer loudnessEnhancer16 = PlayerActivity.loudnessEnhancer;
                try {
                    activity.overlay.setVisibility(8);
                    List list3 = PlayerState.playlist;
                    // The properties dialog is built only when a playlist exists and the index is
                    // inside it.
                    if (list3 != null && PlayerState.currentIndex < list3.size()) {
                        // A null duration counts as 0. Otherwise the string is parsed as a double
                        // and truncated to a long for DurationFormatter.
                        double parseDouble = ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).duration != null ? Double.parseDouble(((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).duration) : 0.0d;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(R.string.properties));
                        String string2 = activity.getString(R.string.label_file, ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).displayName);
                        // The path label is the parent directory, meaning the text before the last
                        // '/'. A path with no '/' gives lastIndexOf -1, substring throws, the
                        // catch absorbs it, and no dialog appears.
                        String string3 = activity.getString(R.string.label_path, ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).path.substring(0, ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).path.lastIndexOf("/")));
                        // size is stored as a string and parsed as a long; a non-numeric value
                        // throws and likewise cancels the dialog.
                        String string4 = activity.getString(R.string.label_size, Formatter.formatFileSize(activity, Long.parseLong(((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).size)));
                        String string5 = activity.getString(R.string.label_length, DurationFormatter.format(Long.valueOf((long) parseDouble)));
                        // The format is the text after the last '.': 'clip.mp4' gives 'mp4'. A
                        // name with no dot gives the whole name, since -1 + 1 is 0.
                        String string6 = activity.getString(R.string.label_format, ((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).displayName.substring(((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).displayName.lastIndexOf(".") + 1));
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(((VideoItem) PlayerState.playlist.get(PlayerState.currentIndex)).path);
                        // Metadata keys 18 and 19 are METADATA_KEY_VIDEO_WIDTH and
                        // METADATA_KEY_VIDEO_HEIGHT, so 1920 and 1080 give 1920x1080. A missing
                        // key prints as null.
                        builder.setMessage(string2 + "\n\n" + string3 + "\n\n" + string4 + "\n\n" + string5 + "\n\n" + string6 + "\n\n" + activity.getString(R.string.label_resolution, mediaMetadataRetriever.extractMetadata(18) + "x" + mediaMetadataRetriever.extractMetadata(19)));
                        builder.setPositiveButton(R.string.ok, new DismissListener(6));
                        builder.show();
                        return;
                    }
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            case 20:
                LoudnessEnhancer loudnessEnhancer17 = PlayerActivity.loudnessEnhancer;
                activity.menuPanel.setVisibility(8);
                activity.overlay.setVisibility(8);
                // Request code 100 identifies the settings result when it comes back to the
                // activity.
                activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 100);
                return;
            case 21:
                LoudnessEnhancer loudnessEnhancer18 = PlayerActivity.loudnessEnhancer;
                activity.menuPanel.setVisibility(8);
                activity.overlay.setVisibility(8);
                Uri uri = activity.prefs.lastUri;
                Toast.makeText(activity, R.string.open_subtitles, 0).show();
                int i9 = activity.getApplicationContext().getApplicationInfo().targetSdkVersion;
                // Since && binds tighter than ||, the MediaStore chooser is used in two cases. The
                // first is when MediaStore is enabled, device and target SDK are both 30 or above,
                // and storage mode is auto. The second is whenever storage mode is mediastore,
                // whatever the SDK.
                if (PlayerActivity.mediaStoreEnabled && Build.VERSION.SDK_INT >= 30 && i9 >= 30 && activity.prefs.storageMode.equals("auto") || activity.prefs.storageMode.equals("mediastore")) {
                    Intent intent3 = new Intent(activity, MediaStoreChooserActivity.class);
                    // The SUBTITLES extra and request code 21 mark the returned result as a
                    // subtitle pick.
                    intent3.putExtra("SUBTITLES", true);
                    activity.startActivityForResult(intent3, 21);
                    return;
                }
                // The other path uses the document picker, whose result comes back with request
                // code 2.
                activity.prepareForPicker();
                Intent intent4 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent4.putExtra("android.content.extra.SHOW_ADVANCED", true);
                int i10 = Build.VERSION.SDK_INT;
                // EXTRA_INITIAL_URI is available from API 26 and makes the picker start at the
                // last opened URI when one exists.
                if (i10 >= 26 && uri != null) {
                    intent4.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
                intent4.addCategory("android.intent.category.OPENABLE");
                intent4.setType("*/*");
                intent4.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/x-subrip", "", "", "application/ttml+xml", "text/*", "application/octet-stream"});
                if (i10 < 30) {
                    String str2 = PlayerState.TAG;
                    // Use the system picker directly when exactly one system app can handle the request.
                    List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent4, 0);
                    ComponentName componentName = null;
                    // With fewer than two handlers nothing is pinned. Otherwise system apps
                    // (FLAG_SYSTEM, bit 1) are counted in i3, which starts at 0 here. Three
                    // handlers with one system app pin that app. Two system apps reset
                    // componentName to null, so the normal resolver shows.
                    if (queryIntentActivities.size() >= 2) {
                        for (ResolveInfo resolveInfo : queryIntentActivities) {
                            if ((resolveInfo.activityInfo.applicationInfo.flags & 1) != 0) {
                                componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                                i3++;
                            }
                        }
                        if (i3 != 1) {
                            componentName = null;
                        }
                    }
                    if (componentName != null) {
                        intent4.setComponent(componentName);
                    }
                }
                // If no activity resolves the intent, an error naming it is shown, since starting
                // it would throw ActivityNotFoundException.
                if (intent4.resolveActivity(activity.getPackageManager()) == null) {
                    activity.showError(activity.getText(R.string.error_files_missing).toString(), intent4.toString());
                    return;
                } else {
                    activity.startActivityForResult(intent4, 2);
                    return;
                }
            case 22:
                LoudnessEnhancer loudnessEnhancer19 = PlayerActivity.loudnessEnhancer;
                // soundOn flips first, so the branch below acts on the new state: false mutes and
                // true unmutes.
                boolean z2 = !activity.soundOn;
                activity.soundOn = z2;
                if (!z2) {
                    try {
                        AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                        if (audioManager != null) {
                            // -100 is AudioManager.ADJUST_MUTE and 100 is ADJUST_UNMUTE, and flag
                            // 4 is FLAG_PLAY_SOUND.
                            audioManager.adjustVolume(-100, 4);
                        }
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                    // Muted shows the primary tint on button and label; unmuted shows white.
                    activity.soundButton.setColorFilter(activity.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
                    activity.soundLabel.setTextColor(activity.getResources().getColor(R.color.primary));
                    return;
                }
                try {
                    AudioManager audioManager2 = (AudioManager) activity.getSystemService("audio");
                    if (audioManager2 != null) {
                        audioManager2.adjustVolume(100, 4);
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                activity.soundButton.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                activity.soundLabel.setTextColor(activity.getResources().getColor(R.color.white));
                return;
            case 23:
                try {
                    ExoPlayer mediaController4 = PlayerActivity.player;
                    // A null player throws here and is caught. A session id of 0 is media3's unset
                    // value, so no dialog opens until audio has a session.
                    int intValue2 = mediaController4.getAudioSessionId();
                    if (intValue2 != 0) {
                        // The overlay is shown behind the effects dialog, which receives the
                        // session id through its arguments bundle.
                        activity.overlay.setVisibility(0);
                        MutableLiveData musicLiveData = EffectsDialog.state;
                        Bundle bundle = new Bundle();
                        bundle.putInt("audio_session_idd", intValue2);
                        EffectsDialog effectsDialog = new EffectsDialog();
                        effectsDialog.setArguments(bundle);
                        activity.showDialog(effectsDialog);
                        return;
                    }
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 24:
                LoudnessEnhancer loudnessEnhancer20 = PlayerActivity.loudnessEnhancer;
                // The overlay closes even when there is no player to capture.
                activity.overlay.setVisibility(8);
                try {
                    if (PlayerActivity.player != null) {
                        // The video surface must be a SurfaceView or the cast throws, and a zero
                        // width or height makes createBitmap throw. Both cases are caught.
                        SurfaceView surfaceView = (SurfaceView) activity.playerView.getVideoSurfaceView();
                        ScreenshotSaver screenshotSaver = new ScreenshotSaver(activity);
                        Bitmap createBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                        // PixelCopy delivers its result on a dedicated HandlerThread's looper, not
                        // the UI thread. The listener is given that thread together with the
                        // bitmap and the saver.
                        HandlerThread handlerThread = new HandlerThread("PixelCopier");
                        handlerThread.start();
                        PixelCopy.request(surfaceView, createBitmap, new ScreenshotCopyListener(screenshotSaver, createBitmap, handlerThread), new Handler(handlerThread.getLooper()));
                        return;
                    }
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return;
                }
            case 25:
                toggleHardwareDecoding(view);
                return;
            default:
                // Reached by any id without a case, including 26 from the playlist overlay. It
                // hides every panel and the overlay.
                LoudnessEnhancer loudnessEnhancer21 = PlayerActivity.loudnessEnhancer;
                activity.sidePanel.setVisibility(8);
                activity.menuPanel.setVisibility(8);
                activity.playlistPanel.setVisibility(8);
                activity.overlay.setVisibility(8);
                return;
        }
    }
}
