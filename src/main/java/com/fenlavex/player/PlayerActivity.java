/*
 * Runs the video player screen around one static ExoPlayer shared through static fields. onCreate
 * wires the views, the double-tap overlay and the control buttons. handleIntent then chooses
 * between a single uri and PlayerState's list and calls playCurrent, which builds or reuses the
 * player, loads the media and offers the saved position. playerListener keeps the title, the
 * loading view, the current index and the error display in step with playback. Positions are
 * stored through prefs on stop, on a new intent, on close and on release, and with backgroundPlay
 * set the player outlives the screen.
 */
package com.fenlavex.player;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.strstudioapps.player.stplayer.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.fenlavex.player.dtpv.youtube.YouTubeOverlay;

import unnamed.BrightnessController;
import unnamed.DispatchTask2;
import unnamed.EventSink;
import unnamed.OverlayCallback;
import unnamed.CustomPlayerView;
import unnamed.LastPlayedLoader;
import unnamed.PlayerState;
import unnamed.PlaylistAdapter;
import unnamed.SubtitleUtil;
import unnamed.TrackerFactory;
import unnamed.VideoItem;

/**
 * The video player. It plays either the list in PlayerState.playlist from the intent's "position",
 * or one uri (extra "currentUri": a uri, a bare path or a network URL; or the intent data), with
 * the title from "video_title". Next / previous move PlayerState.currentIndex; the position of
 * each video is saved and offered again ("resume" plays on from it without asking).
 */
public class PlayerActivity extends AppCompatActivity {
    // The one player alive, shared with BackgroundPlayerService; null when none.
    public static ExoPlayer player;
    /**
     * Bound to the player's current audio session; attachLoudnessEnhancer replaces it when the
     * session changes, and u() releases it.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean controllerVisible;
    /**
     * Read by onPlayerError: errors are shown at once only while this is set, otherwise they wait
     * in pendingError.
     */
    public static boolean controllerFullyVisible;
    // One-shot: the next controller visibility change sets its timeout from the play state.
    public static boolean restoreControllerTimeout;
    /**
     * While this is set, double taps are ignored and do not seek.
     */
    public static boolean controlsLocked;
    public static boolean resumeRequested;
    // Set while BackgroundPlayerService plays on with the screen left.
    public static boolean backgroundPlay;
    // The subtitle picker may browse MediaStore (storage permission held).
    public static boolean mediaStoreEnabled;

    public LastPlayedLoader prefs;
    public AudioManager audioManager;
    public CustomPlayerView playerView;
    public View contentView;
    public View loadingView;
    public TextView titleView;
    public ImageView decoderButton;
    public ImageView resizeButton;
    public View sidePanel;
    public View menuPanel;
    public View playlistPanel;
    public View overlay;
    public RecyclerView playlistView;
    public RecyclerView.Adapter playlistAdapter;
    public SeekBar brightnessSeekBar;
    public BrightnessController brightnessController;
    public ImageView soundButton;
    public TextView soundLabel;
    public View effectsButton;
    public ImageView icon;
    public TextView label;
    public ImageView nightModeButton;
    public TextView nightModeLabel;
    public ImageView hdrButton;
    public View hdrOverlay;
    public View leftPanel;
    public View rightPanel;
    public LottieAnimationView hdrAnimationView;
    public View settingsButton;
    public View overlayView;
    public View adContainer;
    public FrameLayout adFrame;
    public LinearLayout scrollableButtonsLayout;

    /**
     * Captured by createPlayer's codec selector when the player is built, so a change takes effect
     * only on a newly built player.
     */
    public Boolean hardwareDecoding = Boolean.TRUE;
    public boolean hdrOff;
    public Boolean nightMode = Boolean.FALSE;
    public boolean soundOn = true;
    /**
     * Index into resizeModes; the starting value 1 selects RESIZE_MODE_FIT.
     */
    public int resizeIndex = 1;
    // Fill, fit, zoom, fixed width (16:9), fixed height (9:16).
    public final List<Integer> resizeModes = Arrays.asList(AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
    // Shown once the controller is fully visible.
    public ExoPlaybackException pendingError;

    // One uri played without a list; null when the list plays.
    public Uri currentUri;
    public String currentTitle;
    public boolean isFromStream;
    public boolean resumeAsked;

    /**
     * Added to the player whenever this screen plays on it, and removed in u() and onDestroy
     * because it touches this screen's views.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // The screen stays awake only while video is actually playing, not while it is paused
            // or buffering.
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (state == Player.STATE_ENDED) {
                // Played to the end: start from the beginning next time.
                prefs.savePosition(prefs.lastUri, 0L);
            }
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            if (mediaItem == null) {
                return;
            }
            // Only in list mode is the player's item index copied back, so
            // PlayerState.currentIndex follows the player's own moves to the next video.
            if (PlayerState.playlist != null && currentUri == null && player != null) {
                PlayerState.currentIndex = player.getCurrentMediaItemIndex();
            }
            if (mediaItem.localConfiguration != null) {
                // Items without a local configuration are not recorded.
                prefs.saveUri(mediaItem.localConfiguration.uri);
            }
            CharSequence title = mediaItem.mediaMetadata.title;
            titleView.setText(title);
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
            attachLoudnessEnhancer(audioSessionId);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            loadingView.setVisibility(View.GONE);
            // Errors of any other kind get the generic message right away.
            if (!(error instanceof ExoPlaybackException)) {
                showError(getString(R.string.player_error_other), error.getMessage());
                return;
            }
            if (controllerFullyVisible) {
                showError((ExoPlaybackException) error);
            } else {
                // The error is kept, and the controller is brought up so that it can reach the
                // fully visible state in which the error is shown.
                pendingError = (ExoPlaybackException) error;
                playerView.showController();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen as the current one; onDestroy clears it only if no newer screen
        // has replaced it.
        PlayerState.playerActivity = this;
        setContentView(R.layout.activity_player);
        this.prefs = new LastPlayedLoader(this);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.contentView = findViewById(R.id.playerRoot);
        this.playerView = findViewById(R.id.playerView);
        this.loadingView = findViewById(R.id.loadingView);
        this.titleView = findViewById(R.id.videoTitle);
        this.decoderButton = findViewById(R.id.decoderButton);
        this.resizeButton = findViewById(R.id.resizeButton);
        this.sidePanel = findViewById(R.id.sidePanel);
        this.menuPanel = findViewById(R.id.menuPanel);
        this.playlistPanel = findViewById(R.id.playlistPanel);
        this.overlay = findViewById(R.id.overlay);
        this.playlistView = findViewById(R.id.playlistView);
        this.brightnessSeekBar = findViewById(R.id.brightnessSeekBar);
        this.soundButton = findViewById(R.id.soundButton);
        this.soundLabel = findViewById(R.id.soundLabel);
        this.effectsButton = findViewById(R.id.effectsButton);
        this.icon = findViewById(R.id.effectsIcon);
        this.label = findViewById(R.id.effectsLabel);
        this.nightModeButton = findViewById(R.id.nightModeButton);
        this.nightModeLabel = findViewById(R.id.nightModeLabel);
        this.hdrButton = findViewById(R.id.hdrButton);
        this.hdrOverlay = findViewById(R.id.hdrOverlay);
        this.leftPanel = findViewById(R.id.leftPanel);
        this.rightPanel = findViewById(R.id.rightPanel);
        this.hdrAnimationView = findViewById(R.id.hdrAnimationView);
        this.settingsButton = findViewById(R.id.settingsButton);
        this.adContainer = findViewById(R.id.adContainer);
        this.adFrame = findViewById(R.id.adFrame);
        this.scrollableButtonsLayout = findViewById(R.id.scrollableButtonsLayout);
        // The double-tap seek overlay: shown over the video while seeking, hidden after the taps stop.
        final YouTubeOverlay youtubeOverlay = findViewById(R.id.youtubeOverlay);
        this.overlayView = youtubeOverlay;
        youtubeOverlay.callback = new OverlayCallback(this);
        youtubeOverlay.hideRunnable = new DispatchTask2(6, youtubeOverlay);
        final GestureDetector doubleTap = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap is consumed only when controls are unlocked and the overlay takes
                // the tap.
                return !controlsLocked && youtubeOverlay.onDoubleTap(e.getX(), e.getY());
            }
        });
        // Returning false lets the player view handle every touch as well; the detector only
        // watches for double taps.
        this.playerView.setOnTouchListener((view, event) -> {
            doubleTap.onTouchEvent(event);
            return false;
        });

        // Any decoder preference other than 1 selects software decoding.
        this.hardwareDecoding = this.prefs.decoder == 1;
        this.decoderButton.setImageResource(this.hardwareDecoding ? R.drawable.ic_hw : R.drawable.ic_sw);
        this.playerView.setResizeMode(this.resizeModes.get(this.resizeIndex));
        // From API 33 video access has its own permission; older versions check the storage
        // permission.
        mediaStoreEnabled = Build.VERSION.SDK_INT >= 33
                ? ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

        this.brightnessController = new BrightnessController(this);
        this.brightnessSeekBar.setMax(100);
        // A negative saved brightness means none was chosen and nothing is applied; a saved 40,
        // for example, is passed on as 0.4f and puts the bar at 40.
        if (this.prefs.brightness >= 0) {
            this.brightnessController.brightness = this.prefs.brightness;
            this.brightnessController.setBrightness(this.prefs.brightness / 100.0f);
            this.brightnessSeekBar.setProgress(this.prefs.brightness);
        }
        this.brightnessSeekBar.setOnSeekBarChangeListener(new TrackerFactory(0, this));

        // The controls: each button runs its kind of PlayerControlListener (the "more" sheet, 12,
        // wires its own rows); the controller's visibility drives the scrollable buttons row.
        int[][] controls = {{R.id.resumeYes, 0}, {R.id.resumeNo, 1}, {R.id.exo_play_pause, 2}, {R.id.nextBtn, 3},
                {R.id.prevBtn, 4}, {R.id.closeBtn, 5}, {R.id.resizeButton, 6}, {R.id.orientationBtn, 7}, {R.id.lockBtn, 8},
                {R.id.settingsButton, 10}, {R.id.playlistBtn, 11}, {R.id.moreBtn, 12}, {R.id.backgroundPlayBtn, 13},
                {R.id.hdrButton, 14}, {R.id.shareBtn, 16}, {R.id.nightModeButton, 17}, {R.id.decoderButton, 25}};
        // Ids absent from the current layout give null and are skipped, so a layout without some
        // of these buttons still loads.
        for (int[] control : controls) {
            View button = findViewById(control[0]);
            if (button != null) {
                button.setOnClickListener(new unnamed.PlayerControlListener(this, control[1]));
            }
        }
        this.playerView.setControllerVisibilityListener(new unnamed.TaskDispatcher(this, 0, this.scrollableButtonsLayout));

        this.playlistView.setLayoutManager(new LinearLayoutManager(this));
        PlayerState.setOrientation(this, this.prefs.orientation);

        // With nothing to play, the screen closes at once.
        if (!handleIntent(getIntent())) {
            finish();
        }
    }

    /** Reads what to play from the intent; false when it names nothing. */
    public boolean handleIntent(Intent intent) {
        this.isFromStream = intent.getBooleanExtra("isFromStream", false);
        String title = intent.getStringExtra("video_title");
        String uriText = intent.getStringExtra("currentUri");
        Uri data = intent.getData();
        // Sources are tried in order: pending notification items (only when the intent names no
        // uri), then a single uri, then the list already in PlayerState; when none applies the
        // result is false.
        if (intent.getBooleanExtra("opened_from_notification", false) && uriText == null && data == null && PlayerState.pendingItems != null) {
            // Several new videos: the list comes from the notification's worker.
            PlayerState.playlist = new ArrayList<>(PlayerState.pendingItems);
            // The items are consumed here, so a later intent does not replay them.
            PlayerState.pendingItems = null;
            PlayerState.currentIndex = 0;
            this.currentUri = null;
        } else if (uriText != null || data != null) {
            // The currentUri extra wins over the intent data.
            this.currentUri = uriText != null ? toUri(uriText) : data;
            this.currentTitle = title != null ? title : PlayerState.queryDisplayName(this, this.currentUri);
            // The single item sits at index 0, which the resume seek in playCurrent relies on.
            PlayerState.currentIndex = 0;
        } else if (PlayerState.playlist != null && !PlayerState.playlist.isEmpty()) {
            this.currentUri = null;
            int position = intent.getIntExtra("position", 0);
            // The position is clamped into the list: position 7 in a list of 5 plays index 4, and
            // a negative position plays index 0.
            PlayerState.currentIndex = Math.max(0, Math.min(position, PlayerState.playlist.size() - 1));
        } else {
            return false;
        }
        if (title != null) {
            this.titleView.setText(title);
        }
        // A single uri has no neighbours, so the previous, next and playlist buttons are hidden.
        boolean single = this.currentUri != null;
        findViewById(R.id.prevBtn).setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.nextBtn).setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.playlistBtn).setVisibility(single ? View.GONE : View.VISIBLE);
        // One-shot: playCurrent clears it, so later moves to other videos ask again.
        this.resumeAsked = intent.getBooleanExtra("resume", false);
        playCurrent();
        return true;
    }

    /** A bare path becomes a file uri; anything with a scheme is parsed. */
    public static Uri toUri(String text) {
        if (text.startsWith("/")) {
            return Uri.fromFile(new File(text));
        }
        return Uri.parse(text);
    }

    public boolean isStream(Uri uri) {
        String scheme = uri.getScheme();
        // Streams are never resumed and their positions are never saved; isFromStream makes any
        // uri count as a stream.
        return this.isFromStream || "http".equals(scheme) || "https".equals(scheme) || "rtsp".equals(scheme);
    }

    public MediaItem toMediaItem(Uri uri, String title) {
        return new MediaItem.Builder().setUri(uri).setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build()).build();
    }

    public static Uri uriOf(VideoItem item) {
        return toUri(item.path);
    }

    public void createPlayer() {
        // Copied into a local, so the selector keeps the choice made when this player was built.
        final boolean hardware = this.hardwareDecoding;
        // Software decoding puts the codecs that run on the CPU first.
        MediaCodecSelector selector = (mimeType, secure, tunneling) -> {
            List<MediaCodecInfo> infos = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
            if (hardware) {
                return infos;
            }
            List<MediaCodecInfo> sorted = new ArrayList<>();
            // Software-only decoders go first and the others follow, each group keeping its order:
            // [hwA, swB, hwC] becomes [swB, hwA, hwC].
            for (MediaCodecInfo info : infos) {
                if (info.softwareOnly) {
                    sorted.add(info);
                }
            }
            for (MediaCodecInfo info : infos) {
                if (!info.softwareOnly) {
                    sorted.add(info);
                }
            }
            return sorted;
        };
        // Decoder fallback lets the next decoder in the selector's order be tried when one fails
        // to start.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this).setMediaCodecSelector(selector).setEnableDecoderFallback(true);
        // The player is stored in the static field without releasing an earlier one; playCurrent
        // calls this only when the field is null. Passing true lets the player handle audio focus,
        // and a noisy-audio event such as unplugged headphones pauses playback.
        player = new ExoPlayer.Builder(this, renderersFactory).setAudioAttributes(AudioAttributes.DEFAULT, true).setHandleAudioBecomingNoisy(true).build();
        player.addListener(this.playerListener);
        this.playerView.setPlayer(player);
        attachLoudnessEnhancer(player.getAudioSessionId());
    }

    public void attachLoudnessEnhancer(int audioSessionId) {
        try {
            // The previous enhancer is released before a new one is made, so at most one is ever
            // held.
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = null;
            // An unset session id leaves no enhancer.
            if (audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            }
        } catch (Throwable e) {
            // No audio effects on this device.
            loudnessEnhancer = null;
        }
    }

    /** Plays the single uri, or the list from PlayerState.currentIndex. */
    public void playCurrent() {
        // A player still running, for example after background play, is reused; it is linked again
        // only when this view does not show it yet.
        if (player == null) {
            createPlayer();
        } else if (this.playerView.getPlayer() != player) {
            player.addListener(this.playerListener);
            this.playerView.setPlayer(player);
        }
        Uri uri;
        if (this.currentUri != null) {
            uri = this.currentUri;
            this.titleView.setText(this.currentTitle);
            try {
                player.setMediaItem(toMediaItem(uri, this.currentTitle));
            } catch (IllegalStateException e) {
                // A stream format this build has no module for (HLS, DASH, SmoothStreaming).
                showError(getString(R.string.player_error_source), e.getMessage());
                return;
            }
        } else {
            List list = PlayerState.playlist;
            if (list == null || list.isEmpty()) {
                return;
            }
            // Clamped so that an out-of-range index still plays: with 3 items and index 5,
            // playback starts at item 2.
            int index = Math.max(0, Math.min(PlayerState.currentIndex, list.size() - 1));
            PlayerState.currentIndex = index;
            List<MediaItem> items = new ArrayList<>();
            for (Object o : list) {
                VideoItem item = (VideoItem) o;
                items.add(toMediaItem(uriOf(item), item.displayName));
            }
            // The whole list is loaded so the player moves on to the next item by itself; playback
            // starts at the chosen item from 0 ms.
            player.setMediaItems(items, index, 0L);
            uri = uriOf((VideoItem) list.get(index));
            this.titleView.setText(((VideoItem) list.get(index)).displayName);
        }
        // Recorded before getSavedPosition below, which takes no uri.
        this.prefs.saveUri(uri);
        player.prepare();
        View resume = findViewById(R.id.resumeLastPosition);
        // A stream always counts as having no saved position, so it gets neither a prompt nor a
        // seek.
        long saved = isStream(uri) ? 0L : this.prefs.getSavedPosition();
        // With a saved time and resumeAsked, playback seeks straight to it. With a saved time
        // alone, the prompt shows it as elapsed time (125000 ms reads 02:05) while playback starts
        // from 0. With no saved time, the prompt is hidden.
        if (saved > 0L && this.resumeAsked) {
            // The resume button of the Home tab: play on without asking.
            player.seekTo(PlayerState.currentIndex, saved);
            resume.setVisibility(View.GONE);
        } else if (saved > 0L) {
            ((TextView) findViewById(R.id.resumeText)).setText(getString(R.string.player_resume_question, DateUtils.formatElapsedTime(saved / 1000L)));
            resume.setVisibility(View.VISIBLE);
        } else {
            resume.setVisibility(View.GONE);
        }
        this.resumeAsked = false;
        player.setPlayWhenReady(true);
    }

    /** Keeps the position of what plays (not for streams; the end counts as not started). */
    public void savePosition() {
        if (player == null || this.prefs == null) {
            return;
        }
        MediaItem item = player.getCurrentMediaItem();
        if (item == null || item.localConfiguration == null) {
            return;
        }
        Uri uri = item.localConfiguration.uri;
        if (isStream(uri)) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Within the last second counts as finished: with a 600000 ms duration, 599500 ms is
        // stored as 0; an unknown duration keeps the raw position.
        if (duration != C.TIME_UNSET && position >= duration - 1000L) {
            position = 0L;
        }
        this.prefs.savePosition(uri, position);
    }

    public void closePlayer() {
        savePosition();
        finish();
    }

    /** Restarts the controller's hide timer. */
    public void resetControlsTimeout() {
        // The controller hides after 3500 ms while playing; -1 keeps it up while paused or
        // stopped.
        this.playerView.setControllerShowTimeoutMs(player != null && player.isPlaying() ? 3500 : -1);
        this.playerView.showController();
    }

    /** Keeps the chosen orientation mode for the next videos. */
    public void applyOrientation() {
        this.prefs.saveOrientation();
    }

    public void togglePanel() {
        // A second call closes the open side panel together with the dim overlay.
        if (this.sidePanel.getVisibility() == View.VISIBLE) {
            this.sidePanel.setVisibility(View.GONE);
            this.overlay.setVisibility(View.GONE);
            return;
        }
        // The other panels and the controller are hidden, so only one panel shows at a time.
        this.menuPanel.setVisibility(View.GONE);
        this.playlistPanel.setVisibility(View.GONE);
        this.playerView.hideController();
        this.overlay.setVisibility(View.VISIBLE);
        this.sidePanel.setVisibility(View.VISIBLE);
        showPanel(this.sidePanel);
    }

    /** Slides a side panel in from the end. */
    public void showPanel(View panel) {
        panel.setVisibility(View.VISIBLE);
        // The panel starts fully transparent and fades in over 200 ms.
        panel.setAlpha(0.0f);
        panel.animate().alpha(1.0f).setDuration(200L).start();
    }

    public void updatePlaylist() {
        // The adapter is made on the first call only; later calls leave it as it is.
        if (this.playlistAdapter == null) {
            this.playlistAdapter = new PlaylistAdapter(this);
            this.playlistView.setAdapter(this.playlistAdapter);
        }
    }

    public void updateSoundButton() {
        // White when sound is on and the primary colour when it is off, for both the icon and the
        // label.
        int color = getResources().getColor(this.soundOn ? android.R.color.white : R.color.primary);
        this.soundButton.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        this.soundLabel.setTextColor(color);
    }

    public void showDialog(DialogFragment dialog) {
        // Tagged with the dialog's simple class name.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** The document picker takes the screen: keep the place and pause. */
    public void prepareForPicker() {
        // The player is paused rather than released, so it is still there when the picker returns.
        savePosition();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void showError(String message, String detail) {
        // Shows the message as a long snackbar on the player root.
        Snackbar snackbar = Snackbar.make(this.contentView, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void showError(ExoPlaybackException error) {
        String message;
        // Source errors, renderer errors and all others each get their own message.
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            message = getString(R.string.player_error_source);
        } else if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            message = getString(R.string.player_error_renderer);
        } else {
            message = getString(R.string.player_error_other);
        }
        Throwable cause = error.getCause();
        // The cause's text is preferred as the detail, otherwise the error's own message.
        showError(message, cause != null ? cause.toString() : error.getMessage());
    }

    /** Releases the player after keeping its position. */
    public void u() {
        // The position is saved first, since savePosition reads it from the player that is about
        // to be released.
        savePosition();
        if (player != null) {
            // The listener is removed before release so no further callbacks reach this screen;
            // nulling the field makes the next playCurrent build a new player.
            player.removeListener(this.playerListener);
            player.release();
            player = null;
        }
        if (loudnessEnhancer != null) {
            try {
                loudnessEnhancer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loudnessEnhancer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Back from the player settings: read them again.
            this.prefs = new LastPlayedLoader(this);
        } else if ((requestCode == 21 || requestCode == 2) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A subtitle from the MediaStore chooser (21) or the document picker (2).
            addSubtitle(data.getData());
        }
    }

    /** Adds a chosen subtitle file (converted to UTF-8 when it is not) to what plays, from where it is. */
    public void addSubtitle(Uri picked) {
        // A current item is needed to attach the subtitle to; without one the pick is ignored.
        if (player == null || player.getCurrentMediaItem() == null) {
            return;
        }
        Uri subtitle = picked;
        try (InputStream stream = new BufferedInputStream(getContentResolver().openInputStream(picked))) {
            // The charset check reads ahead; the mark lets the conversion read from the start again.
            stream.mark(2000000);
            // A null result means no conversion was made, and the picked uri is used as it is.
            Uri converted = EventSink.convertToUtf8Uri(this, picked, stream);
            if (converted != null) {
                subtitle = converted;
            }
        } catch (Exception e) {
            // A read failure only drops the conversion; the picked uri is still added.
            e.printStackTrace();
        }
        MediaItem.SubtitleConfiguration configuration = SubtitleUtil.createSubtitleSource(this, subtitle, null, true);
        int index = player.getCurrentMediaItemIndex();
        long position = player.getCurrentPosition();
        List<MediaItem> items = new ArrayList<>();
        // All items are copied, so the list can be set again with only the current one changed.
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            items.add(player.getMediaItemAt(i));
        }
        // The subtitle list is replaced, so a subtitle added earlier to this item is dropped.
        items.set(index, items.get(index).buildUpon().setSubtitleConfigurations(Collections.singletonList(configuration)).build());
        // Reloads at the same item and time, so that item 2 at 45000 ms, for example, resumes
        // there with the subtitle.
        player.setMediaItems(items, index, position);
        player.prepare();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns this latest intent.
        setIntent(intent);
        // Back from the background notification: the playback goes on as it is.
        if (intent.getExtras() == null && intent.getData() == null) {
            return;
        }
        // The old video's place is kept before the new intent replaces it.
        savePosition();
        handleIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        savePosition();
        // With background play on, playback goes on after the screen is hidden.
        if (!backgroundPlay && player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PlayerState.playerActivity == this) {
            PlayerState.playerActivity = null;
        }
        // Pending clearText runs on the view are dropped, so none of them fires after destruction.
        this.playerView.removeCallbacks(this.playerView.clearText);
        // Without background play the player is released; with it, only this screen's listener is
        // removed and the player keeps running.
        if (!backgroundPlay) {
            u();
        } else if (player != null) {
            player.removeListener(this.playerListener);
        }
    }
}
