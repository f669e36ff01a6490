/*
 * Deletes one converter history entry for either the MP3 fragment (kind 0) or the video fragment
 * (any other kind). The item is stored on the fragment before anything else. When a MediaStore uri
 * is found on API 30 or later, a system delete request is launched and the method returns at once,
 * leaving removal and refresh to the launcher's result. Otherwise the MediaStore row is deleted
 * when a uri exists, the file at the item's path is deleted, and the fragment's history list is
 * reloaded.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.Mp3HistoryItem;
import com.fenlavex.player.converter.VideoConverterFragment;

import java.io.File;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deletes a converter history file: kind 0 on the MP3 screen, 4 on the video screen. From API 30
 * the system asks first (the screen's delete launcher, PickResultCallback 1 handles the answer).
 */
public final class ItemLongClickCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object fragment;

    public ItemLongClickCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value, Object unused) {
        // Only the first argument is read, and it must be an Mp3HistoryItem for both kinds.
        Mp3HistoryItem item = (Mp3HistoryItem) value;
        Uri uri;
        ContentResolver resolver;
        if (this.kind == 0) {
            Mp3ConverterFragment mp3 = (Mp3ConverterFragment) this.fragment;
            mp3.selectedItem = item;
            uri = mp3.findMediaStoreUri(item);
            resolver = mp3.requireContext().getContentResolver();
            // MediaStore.createDeleteRequest exists only from API 30, so older devices take the
            // direct path below.
            if (uri != null && Build.VERSION.SDK_INT >= 30) {
                PendingIntent request = MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri));
                mp3.pickFileLauncher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
                return Unit.INSTANCE;
            }
        } else {
            VideoConverterFragment video = (VideoConverterFragment) this.fragment;
            video.selectedHistoryItem = item;
            uri = video.findVideoUri(item);
            resolver = video.requireContext().getContentResolver();
            if (uri != null && Build.VERSION.SDK_INT >= 30) {
                PendingIntent request = MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri));
                video.settingsLauncher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
                return Unit.INSTANCE;
            }
        }
        // Reached below API 30, or on any API when no MediaStore uri matched; in the latter case
        // only the file on disk is removed.
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
        // The boolean result is not checked, so the history is refreshed whether or not the file
        // was there.
        new File(item.getFilePath()).delete();
        if (this.kind == 0) {
            ((Mp3ConverterFragment) this.fragment).refreshHistory();
        } else {
            ((VideoConverterFragment) this.fragment).loadHistory();
        }
        return Unit.INSTANCE;
    }
}
