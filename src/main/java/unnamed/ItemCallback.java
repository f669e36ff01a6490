/*
 * Serves both converter screens: the fragment's type decides between audio and video for playback
 * and for the share type.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.Mp3HistoryItem;
import com.fenlavex.player.converter.VideoConverterFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A converter history row: kind 0 plays the file, 1 shares it. */
public final class ItemCallback implements Function1<Object, Unit> {
    public final Fragment fragment;
    public final int kind;

    public ItemCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        Mp3HistoryItem item = (Mp3HistoryItem) value;
        // Any fragment that is not the MP3 converter is treated as the video converter; any other
        // type would fail the cast.
        boolean audio = this.fragment instanceof Mp3ConverterFragment;
        if (this.kind == 0) {
            if (audio) {
                ((Mp3ConverterFragment) this.fragment).playFile(item.getFilePath());
            } else {
                ((VideoConverterFragment) this.fragment).playVideo(item.getFilePath());
            }
            return Unit.INSTANCE;
        }
        // FileProvider wraps the file in a content Uri under the app's provider authority, because
        // a raw file path cannot be shared with other apps.
        Uri uri = FileProvider.getUriForFile(this.fragment.requireContext(), "com.fenlavex.player.provider", new File(item.getFilePath()));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(audio ? "audio/mpeg" : "video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app temporary read access to that Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is titled with the file's name.
        this.fragment.startActivity(Intent.createChooser(share, item.getFileName()));
        return Unit.INSTANCE;
    }
}
