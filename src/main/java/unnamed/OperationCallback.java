/*
 * Carries out the chosen delete action for the video at one position of a VideoListAdapter, using
 * the adapter's activity, lists and action callback. On API 30 and later it builds a MediaStore
 * delete request and hands its IntentSender to the adapter's callback, first storing a pending
 * recycle-bin copy when moving to the bin. Below API 30 it moves or deletes the file directly,
 * then updates both lists and the RecyclerView itself. Every failure ends in the can't-delete
 * toast.
 */
package unnamed;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import android.content.ContentUris;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The two outcomes of the folder screen's delete dialog for one video: kind 1 moves it to the
 * recycle bin, kind 2 deletes it for good. From API 30 both go through the system's delete request
 * (the bin copy is made first and kept only once the user confirms); below, the file is moved or
 * deleted here and the row leaves the list.
 */
public final class OperationCallback implements Function0 {
    public final VideoListAdapter adapter;
    public final int position;
    public final int kind;

    public OperationCallback(VideoListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = adapter.activity;
        ArrayList<VideoItem> items = adapter.items;
        // The position can be out of date if the list changed after the dialog opened, so a
        // position outside the list ends the call with no action.
        if (position < 0 || position >= items.size()) return Unit.INSTANCE;
        VideoItem video = items.get(position);
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // The video's id must parse as a long MediaStore row id. A NumberFormatException
                // is caught below and shown as the can't-delete toast.
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id));
                if (kind == 1) {
                    // For kind 1 the bin copy is made before the system request is built. A null
                    // copy stops the call before any request is shown.
                    RecycleBinItem copy = RecycleBin.queryAndCopy(activity, uri, "video");
                    if (copy == null) {
                        Toast.makeText(activity, R.string.cant_delete, Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                    // The copy is only recorded as pending; the catch block clears it, so a
                    // failure after this line leaves no pending copy behind.
                    RecycleBin.setPending(CollectionsKt.listOf(copy));
                }
                IntentSender sender = MediaStore.createDeleteRequest(activity.getContentResolver(), CollectionsKt.listOf(uri)).getIntentSender();
                // The method returns without changing the list; items is handed to actionCallback
                // together with the request.
                adapter.actionCallback.launchIntentSender(sender, items);
                return Unit.INSTANCE;
            }
            boolean done;
            if (kind == 1) {
                done = RecycleBin.recycleFile(activity, video.path, "video") != null;
            } else {
                // A file that no longer exists counts as deleted, so a row whose file is already
                // gone is still removed.
                done = RecycleBin.deleteMediaFile(activity, video.path, null, "video") || !new File(video.path).exists();
            }
            if (done) {
                // The video is removed from the shown list by index and from allItems by object,
                // so both lists drop the same video.
                items.remove(position);
                adapter.allItems.remove(video);
                adapter.notifyItemRemoved(position);
                // The rows after the removed one move up by one, so their bound positions are
                // refreshed. For example, removing position 2 of 5 leaves 4 items, and the rows at
                // positions 2 and 3 are rebound.
                adapter.notifyItemRangeChanged(position, items.size() - position);
                Toast.makeText(activity, kind == 1 ? R.string.item_moved_to_recycle_bin : R.string.video_deleted, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.cant_delete, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            RecycleBin.clearPending();
            e.printStackTrace();
            Toast.makeText(activity, R.string.cant_delete, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
