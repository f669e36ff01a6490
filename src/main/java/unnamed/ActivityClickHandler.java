/*
 * One listener class serves three buttons, chosen by kind. The open path copies the typed password
 * into a char array, disables submit, and picks the cipher version and media type from the display
 * name. It then decrypts the file once to check the password. Finally it either shows the decoded
 * bitmap or builds an ExoPlayer whose data source decrypts again, using the password held in
 * DelegateHolder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.fenlavex.player.vault.VaultFileOpenActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.InputStream;

/**
 * The buttons of VaultFileOpenActivity's password panel: kind 3 help, kind 4 cancel, kind 5 opens
 * the .stplayer file with the password typed: it is decrypted and shown (image) or played (video,
 * audio) in the activity. A password that does not open it is refused (TaskRunnable5 case 28).
 */
public final class ActivityClickHandler implements View.OnClickListener {
    public final VaultFileOpenActivity activity;
    public final int kind;

    public ActivityClickHandler(VaultFileOpenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.st_vault)
                        .setMessage(R.string.vault_help)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            case 4:
                activity.finish();
                return;
            // Any kind other than 3 or 4 opens the file.
            default:
                open();
        }
    }

    private void open() {
        VaultFileOpenBinding binding = activity.binding;
        Uri uri = activity.fileUri;
        // Nothing is done until the activity has both its binding and a file URI.
        if (binding == null || uri == null) {
            return;
        }
        Editable text = binding.passwordInput.getText();
        // An empty password is ignored without feedback.
        if (text == null || text.length() == 0) {
            return;
        }
        // The password is copied into a char array rather than a String.
        char[] password = new char[text.length()];
        text.getChars(0, text.length(), password, 0);
        // Submit is disabled before the work starts, so repeated taps don't start a second open.
        binding.submitButton.setEnabled(false);
        String name = activity.displayName;
        // A name that starts with VaultFiles.EXT and a dot selects version 1. Every other name,
        // null included, selects version 2.
        int version = name != null && name.startsWith(VaultFiles.EXT + ".") ? 1 : 2;
        int type = VaultFiles.detectMediaType(Uri.parse("file:///" + (name != null ? name : "")), false);
        CipherStreams streams = null;
        Bitmap image = null;
        try {
            // For images the bitmap is decoded here. For video and audio only the stream is
            // opened, which runs the password check.
            streams = NavigationUtils.decryptStream(activity.getContentResolver().openInputStream(uri), password, false, version);
            if (type == 1 || type == 2) {
                image = BitmapFactory.decodeStream((InputStream) streams.input);
            }
        } catch (Exception e) {
            VaultFiles.closeQuietly(streams);
            // Any failure, a password that does not open the file included, goes to TaskRunnable5
            // case 28 and skips the rest.
            new TaskRunnable5(activity, 28, e).run();
            return;
        }
        // The streams are closed on both paths, and playback opens its own.
        VaultFiles.closeQuietly(streams);
        DelegateHolder holder = DelegateHolder.obtain();
        // The password is kept here for MediaDataSourceFactory, which decrypts again as ExoPlayer
        // reads.
        holder.delegate = password;
        binding.passwordPanel.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        PlayerHolderBinding playerHolder = PlayerHolderBinding.inflate(activity.getLayoutInflater(), binding.contentLayout);
        activity.playerHolder = playerHolder;
        if (image != null) {
            playerHolder.playerView.setVisibility(View.GONE);
            playerHolder.imageView.setVisibility(View.VISIBLE);
            playerHolder.imageView.setImageBitmap(image);
            // The image path never creates a player.
            return;
        }
        ExoPlayer player = new ExoPlayer.Builder(activity)
                .setMediaSourceFactory(new ProgressiveMediaSource.Factory(new MediaDataSourceFactory(activity, version, holder, 11)))
                .build();
        activity.player = player;
        player.addListener(new GalleryErrorListener(activity));
        playerHolder.playerView.setPlayer(player);
        // Type 5 is given an audio MIME type and every other type a video one.
        player.setMediaItem(new MediaItem.Builder().setUri(uri).setMimeType(type == 5 ? "audio/*" : "video/*").build());
        player.prepare();
        player.setPlayWhenReady(true);
        // Runs only after player and playerHolder are stored on the activity.
        activity.updateControlsVisibility();
        activity.updateRotationButton();
    }
}
