/*
 * Reads the video URI from the intent, binds the preview player and the eight frame views, and
 * wires the done and close buttons. Two lifecycle-scoped coroutines then do the rest of the setup.
 * The fields are public so those coroutines and the click listeners can share them. togglePlayback
 * drives the preview, and onDestroy stops pending handler work and releases the player, the cutter
 * and the progress dialog.
 */
package com.fenlavex.player.video_cutter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fenlavex.player.video_cutter.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedin.android.litr.MediaTransformer;
import com.strstudioapps.player.stplayer.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.SuspendBlock;
import unnamed.SwitchingSuspendLambda;
import unnamed.TrimmerClickListener;

/**
 * The video cutter ("trim_video_uri", "trim_video_option"): a preview with a play button, eight
 * frames under a range box, a seek bar that follows playback, and the cut into app files, then
 * into the destination folder. Times are in seconds.
 */
public class VideoTrimmerActivity extends AppCompatActivity {
    /**
     * The field is static, so its value is shared by every instance of the activity.
     */
    public static int launchMode;

    public boolean canTrim = true;
    public String outputPrefix = "trimmed_video_";
    public String outputPath;
    public Uri sourceUri;
    public Uri videoUri;
    public Uri frameSourceUri;
    public ExoPlayer player;
    public PlayerView playerView;
    public ImageView playButton;
    public ImageView[] imageViews;
    public MovableRangeBoxView rangeBox;
    public CrystalSeekbar seekbar;
    /**
     * A main-thread handler. All its pending callbacks and messages are dropped in onDestroy.
     */
    public Handler handler;
    public long currentPosition;
    public long endPosition;
    public long startSeconds;
    public long endSeconds;
    public long videoDuration;
    public long minDuration;
    public long maxDuration;
    public int trimType;
    public String destination;
    public boolean hideSeekBar;
    public boolean accurateCut;
    public String trimTaskId;
    /**
     * Released in onDestroy when set.
     */
    public MediaTransformer trimRunner;
    public BottomSheetDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        this.playerView = findViewById(R.id.trimPlayerView);
        this.playButton = findViewById(R.id.trimPlayButton);
        this.rangeBox = findViewById(R.id.trimRangeBox);
        this.seekbar = findViewById(R.id.trimSeekbar);
        // The frames are listed in fixed order frame1 to frame8, so index i is the i-th frame
        // slot.
        this.imageViews = new ImageView[]{findViewById(R.id.frame1), findViewById(R.id.frame2), findViewById(R.id.frame3), findViewById(R.id.frame4), findViewById(R.id.frame5), findViewById(R.id.frame6), findViewById(R.id.frame7), findViewById(R.id.frame8)};
        this.handler = new Handler(Looper.getMainLooper());
        // If the extra is missing, sourceUri stays null.
        String uri = getIntent().getStringExtra("trim_video_uri");
        if (uri != null) {
            this.sourceUri = Uri.parse(uri);
        }
        // The player exists before either coroutine below is launched.
        this.player = new ExoPlayer.Builder(this).build();
        this.playerView.setPlayer(this.player);
        // TrimmerClickListener gets kind 1 on the done button and kind 0 on the close button.
        findViewById(R.id.trimDone).setOnClickListener(new TrimmerClickListener(this, 1));
        findViewById(R.id.trimClose).setOnClickListener(new TrimmerClickListener(this, 0));
        // The cutter (LiTr) and the start: the video's path and duration, the preview, frames, range.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchingSuspendLambda(this, null, 5));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(null, this, null, 30));
    }

    /** Play or pause the preview; the play button shows while paused. */
    public void togglePlayback() {
        // player is null after onDestroy has released it.
        if (this.player == null) {
            return;
        }
        // isPlaying is also false while buffering, so a tap at that moment sets playWhenReady true
        // again and hides the button.
        if (this.player.isPlaying()) {
            this.player.setPlayWhenReady(false);
            this.playButton.setVisibility(View.VISIBLE);
        } else {
            this.player.setPlayWhenReady(true);
            this.playButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message, so no queued update touches released
        // objects.
        this.handler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.release();
            // Set to null so that togglePlayback's check stops any later call.
            this.player = null;
        }
        if (this.trimRunner != null) {
            this.trimRunner.release();
        }
        // The dialog is dismissed only if still showing, so it is not left attached to a destroyed
        // window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
