/*
 * Handles two kinds of click on a media list item, chosen by the constructor that built the
 * listener. One kind opens a bottom sheet of actions for the item. The other kind, wired to that
 * sheet's properties button, shows an alert with the file name, folder, size, length, format and
 * resolution. The sheet is stored in the adapter's folderClickListener field, which lets the
 * properties branch dismiss it afterward. The item is read from adapter.items at the index passed
 * in, and the double is the length given to DurationFormatter.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

public final class FileItemClickListener
implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 comes from the first constructor and shows properties, 1 comes
     * from the second and opens the sheet.
     */
    public final int _ad_unused;
    /**
     * Index into adapter.items for the item being shown.
     */
    public final int adStopper;
    /**
     * Length value; it is cast to long for DurationFormatter and passed on unchanged to the
     * properties listener.
     */
    public final double pendingQueue;
    public final MediaListAdapter tabCount;
    public final MediaItemViewHolder viewHolder;

    public FileItemClickListener(MediaListAdapter mediaListAdapter, int n, double d2, MediaItemViewHolder videoViewHolder) {
        this._ad_unused = 0;
        this.tabCount = mediaListAdapter;
        this.adStopper = n;
        this.pendingQueue = d2;
        this.viewHolder = videoViewHolder;
    }

    public FileItemClickListener(MediaItemViewHolder videoViewHolder, MediaListAdapter mediaListAdapter, int n, double d2) {
        this._ad_unused = 1;
        this.viewHolder = videoViewHolder;
        this.tabCount = mediaListAdapter;
        this.adStopper = n;
        this.pendingQueue = d2;
    }

    @Override
    public final void onClick(View view) {
        switch (this._ad_unused) {
            case 0: {
                // Shows the properties of the item in a dialog
                MediaListAdapter mediaListAdapter = this.tabCount;
                try {
                    // The cast fails if the adapter's context is not an Activity; that failure,
                    // and any failure below, lands in the catch, which shows an Error toast.
                    Context context = (Activity) mediaListAdapter.context;
                    ArrayList<VideoItem> arrayList = mediaListAdapter.items;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.properties));
                    String fileLabel = context.getString(R.string.label_file, ((VideoItem) arrayList.get(this.adStopper)).displayName);
                    String path = ((VideoItem) arrayList.get(this.adStopper)).path;
                    // Keeps the folder part of the path: /sdcard/Movies/a.mp4 gives
                    // /sdcard/Movies. A path with no slash gives lastIndexOf -1, and substring
                    // then throws.
                    String pathLabel = context.getString(R.string.label_path, path.substring(0, path.lastIndexOf("/")));
                    String size = ((VideoItem) arrayList.get(this.adStopper)).size;
                    // size holds a byte count as text; a non-numeric value throws
                    // NumberFormatException here.
                    String sizeLabel = context.getString(R.string.label_size, Formatter.formatFileSize(context, Long.parseLong(size)));
                    String l2 = context.getString(R.string.label_length, DurationFormatter.format(Long.valueOf((long) this.pendingQueue)));
                    String videoItem = ((VideoItem) arrayList.get(this.adStopper)).displayName;
                    // Format is the text after the last dot: clip.final.mp4 gives mp4. With no
                    // dot, lastIndexOf is -1, so the whole name is used.
                    String string2 = context.getString(R.string.label_format, videoItem.substring(videoItem.lastIndexOf(".") + 1));
                    MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                    mMMR.setDataSource(((VideoItem) arrayList.get(this.adStopper)).path);
                    String w = mMMR.extractMetadata(19);
                    String h2 = mMMR.extractMetadata(18);
                    String string3 = context.getString(R.string.label_resolution, h2 + "x" + w);
                    String msg = fileLabel + "\n\n" + pathLabel + "\n\n" + sizeLabel + "\n\n" + l2 + "\n\n" + string2 + "\n\n" + string3;
                    builder.setMessage(msg);
                    builder.setPositiveButton(R.string.ok, new DismissListener(3));
                    builder.show();
                } catch (Exception exception) {
                    Toast.makeText(this.viewHolder.itemView.getContext(), "Error", 0).show();
                    exception.printStackTrace();
                }
                // Runs whether the alert opened or failed, closing the action sheet this listener
                // was launched from.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) mediaListAdapter.folderClickListener;
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
                return;
            }
            default: {
                // Opens the bottom sheet with the actions for the item
                MediaItemViewHolder videoViewHolder = this.viewHolder;
                // -1 means the holder is no longer bound to a position, so nothing opens.
                int n = videoViewHolder.getAdapterPosition();
                if (n != -1) {
                    MediaListAdapter mediaListAdapter = this.tabCount;
                    boolean bl = mediaListAdapter.showVideoAd;
                    Context context = (Activity) mediaListAdapter.context;
                    // With showVideoAd set, positions above 2 move down by one, so adapter
                    // position 5 maps to 4; positions 0 to 2 are used as they are.
                    if (bl && n > 2) {
                        --n;
                    }
                    // Stored on the adapter, where the properties branch finds it to dismiss it.
                    mediaListAdapter.folderClickListener = new BottomSheetDialog(context, R.style.BottomSheetTheme);
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.bottom_sheet);
                    View sheetView = layoutInflater.inflate(R.layout.video_bs_layout, viewGroup);
                    ((TextView) sheetView.findViewById(R.id.itemName)).setText(((VideoItem) mediaListAdapter.items.get(this.adStopper)).displayName);
                    // Pro if ConsentSettings reports TRUE, otherwise if the is_pro_version flag in
                    // DOWNLOADER_PREFERENCES is set; a null from isPro does not count as pro here.
                    boolean bl2 = Intrinsics.areEqual(ConsentSettings.instance.isPro(), Boolean.TRUE) || context != null && context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false);
                    View cutBadge = sheetView.findViewById(R.id.bs_cut_pro_badge);
                    if (cutBadge != null) {
                        // Badges are GONE (8) for pro users and VISIBLE (0) otherwise; the
                        // converter line below expresses the same rule as !bl2.
                        int n2 = bl2 ? 8 : 0;
                        cutBadge.setVisibility(n2);
                    }
                    View mp3Badge = sheetView.findViewById(R.id.bs_mp3_pro_badge);
                    if (mp3Badge != null) {
                        int n3 = bl2 ? 8 : 0;
                        mp3Badge.setVisibility(n3);
                    }
                    View converterBadge = sheetView.findViewById(R.id.bs_video_converter_pro_badge);
                    if (converterBadge != null) {
                        int n4 = bl2 ^ true ? 0 : 8;
                        converterBadge.setVisibility(n4);
                    }
                    // Rename, share, both converters, delete and vault receive the ad-adjusted n,
                    // while cut and the name label use the index given to the constructor.
                    sheetView.findViewById(R.id.bs_play).setOnClickListener(new ItemClickHandler(videoViewHolder, mediaListAdapter, 0));
                    sheetView.findViewById(R.id.bs_cut).setOnClickListener(new TrackingLifecycleObserver(mediaListAdapter, sheetView, this.adStopper, 1));
                    sheetView.findViewById(R.id.bs_rename).setOnClickListener(new VideoItemClickListener(mediaListAdapter, n, 0));
                    sheetView.findViewById(R.id.bs_share).setOnClickListener(new VideoItemClickListener(mediaListAdapter, n, 1));
                    sheetView.findViewById(R.id.bs_mp3_converter).setOnClickListener(new VideoItemClickListener(mediaListAdapter, n, 2));
                    sheetView.findViewById(R.id.bs_video_converter).setOnClickListener(new VideoItemClickListener(mediaListAdapter, n, 3));
                    sheetView.findViewById(R.id.bs_delete).setOnClickListener(new VideoItemClickListener(n, mediaListAdapter));
                    sheetView.findViewById(R.id.bs_lock_vault).setOnClickListener(new VideoItemClickListener(mediaListAdapter, n, 5));
                    // Properties reuses this class through the first constructor and carries the
                    // same length value.
                    sheetView.findViewById(R.id.bs_properties).setOnClickListener(new FileItemClickListener(mediaListAdapter, n, this.pendingQueue, videoViewHolder));
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) mediaListAdapter.folderClickListener;
                    if (sheetDialog != null) {
                        // Content is set before show so the sheet opens with its views in place.
                        sheetDialog.setContentView(sheetView);
                    }
                    Dialog dialog = (BottomSheetDialog) mediaListAdapter.folderClickListener;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
        }
    }
}
