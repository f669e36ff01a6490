/*
 * Carries a deferred action for the item at `position` in a media list adapter, selected by
 * `kind`. Kind 0 moves the video to the recycle bin. Kind 1 hands off to the adapter's
 * `deleteVideo`. Any other kind opens the trimmer. Kind 0 chooses its path by platform level: API
 * 30 and up stage a recycle-bin copy and ask the system to delete, while earlier levels move the
 * file directly and update the adapter.
 */
package unnamed;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;

public final class VideoDeleteAction implements Function0 {
    public final int kind;
    public final MediaListAdapter host;
    public final int position;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.position;
        MediaListAdapter mediaListAdapter = this.host;
        switch (kind) {
            case 0:
                Context context = (Activity) mediaListAdapter.context;
                ArrayList items = mediaListAdapter.items;
                // From API 30 the app must ask MediaStore for the user's consent to delete. The
                // recycle-bin copy is marked pending before the request is launched, and the list
                // change is left to the caller.
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri uriForVideo = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            Long.parseLong(((VideoItem) items.get(i)).id)
                    );
                    uriForVideo.getClass();
                    RecycleBinItem recycleBinItemQueryAndCopy = RecycleBin.queryAndCopy(context, uriForVideo, "video");
                    // A null copy means nothing was staged, so deletion is not attempted.
                    if (recycleBinItemQueryAndCopy != null) {
                        try {
                            RecycleBin.setPending(CollectionsKt.listOf(recycleBinItemQueryAndCopy));
                            IntentSender intentSender = MediaStore.createDeleteRequest(context.getContentResolver(), (Collection)CollectionsKt.listOf(uriForVideo)).getIntentSender();
                            intentSender.getClass();
                            mediaListAdapter.actionCallback.launchIntentSender(intentSender, items);
                        } catch (Exception e) {
                            // Undoes the pending mark when building or launching the request
                            // fails, so no stale entry is left.
                            RecycleBin.clearPending();
                            e.printStackTrace();
                            Toast.makeText(context, R.string.cant_delete, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.cant_delete, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String filePath = ((VideoItem) items.get(i)).path;
                    filePath.getClass();
                    if (RecycleBin.recycleFile(context, filePath, "video") != null) {
                        // The adapter position is taken before removal, because
                        // `toAdapterPosition` maps from the current item list.
                        int adapterPosition = mediaListAdapter.toAdapterPosition(i);
                        items.remove(i);
                        // Rebuilds `folderNames` as a new list from the items after removal.
                        mediaListAdapter.folderNames = new ArrayList<>(items);
                        mediaListAdapter.notifyVideoRemoved(adapterPosition);
                        // Refreshes every row from the removed position to the end, whose
                        // positions have shifted by one.
                        mediaListAdapter.notifyItemRangeChanged(adapterPosition, mediaListAdapter.getItemCount() - adapterPosition);
                        Toast.makeText(context, R.string.item_moved_to_recycle_bin, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.cant_delete, Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            case 1:
                mediaListAdapter.deleteVideo(i);
                return unit;
            default:
                // Any kind other than 0 or 1 starts the trimmer for the item's file path.
                String videoPath = ((VideoItem) mediaListAdapter.items.get(i)).path;
                videoPath.getClass();
                MediaMetadataReader.startVideoTrimmer((Activity)mediaListAdapter.context, videoPath);
                return unit;
        }
    }

    public VideoDeleteAction(MediaListAdapter mediaListAdapter, int position, int kind) {
        this.kind = kind;
        this.host = mediaListAdapter;
        this.position = position;
    }
}
