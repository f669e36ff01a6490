/*
 * Handles a tap on one entry of a video item's action sheet, picking by a fixed action code
 * between opening the video or MP3 converter, deleting, renaming or sharing the item at a stored
 * adapter position. Each listener keeps the adapter and position from construction and reads the
 * item from adapter.items only when clicked. Every branch ends by dismissing the adapter's action
 * sheet when one is set.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.strstudioapps.player.stplayer.R;

import java.io.File;

public final class VideoItemMenuListener implements View.OnClickListener {
    /**
     * Index into adapter.items, resolved at click time, so it names whatever item sits at that
     * index then.
     */
    public final int position;

    public final VideoListAdapter adapter;

    // 0 = video converter, 1 = delete, 2 = rename, 3 = share, anything else = mp3 converter
    public final int action;

    /**
     * This two-argument form always yields the delete action (1).
     */
    public VideoItemMenuListener(int position, VideoListAdapter adapter) {
        this.action = 1;
        this.position = position;
        this.adapter = adapter;
    }

    /**
     * Argument order differs from the other constructor: adapter comes first, and action selects
     * the switch branch.
     */
    public VideoItemMenuListener(VideoListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = adapter.activity;
        switch (action) {
            case 0:
                try {
                    // Without permission the request is made instead of navigating, and the sheet
                    // is still dismissed below.
                    if (PermissionUtils.hasPermission(activity)) {
                        Bundle args = new Bundle();
                        args.putString("videoPath", adapter.items.get(position).path);
                        NavigationUtils.navigateWithArgs(activity, R.id.videoConverterFragment, args);
                    } else
                        PermissionUtils.requestPermission(activity);

                } catch (Exception e) {
                    // Exceptions from the item lookup or navigation are only printed, so the
                    // dismissal below still runs.
                    e.printStackTrace();
                }

                if (adapter.actionSheet != null)
                    adapter.actionSheet.dismiss();
                break;

            case 1:
                // Shared static state set before the dialog opens, so code reached from the dialog
                // can read the position.
                PlayerState.pendingPosition = position;
                // The two OperationCallback instances differ only in their last code, 1 and 2, and
                // are passed as the dialog's two handlers.
                FileOperations.showDeleteDialog(
                        adapter.activity,
                        adapter.items.get(position).displayName,
                        new OperationCallback(adapter, position, 1),
                        new OperationCallback(adapter, position, 2));

                if (adapter.actionSheet != null)
                    adapter.actionSheet.dismiss();
                break;

            case 2:
                LayoutInflater inflater = activity.getLayoutInflater();
                final View view = inflater.inflate(R.layout.rename_layout, null);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
                Window window = dialog.getWindow();
                // A transparent window background lets the inflated layout draw its own
                // background.
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                EditText fileName = view.findViewById(R.id.fileName);
                File file = new File(adapter.items.get(position).path);
                String originalFileName = file.getName();
                // Only the last dot counts: "clip.final.mp4" fills the field with "clip.final",
                // and a name with no dot is shown whole.
                int dotIndex = originalFileName.lastIndexOf(".");
                fileName.setText(dotIndex >= 0
                        ? originalFileName.substring(0, dotIndex)
                        : originalFileName);
                fileName.requestFocus();
                // The confirm listener gets both the edited field and the original File.
                view.findViewById(R.id.okButton).setOnClickListener(new RenameConfirmListener(fileName, adapter, dialog, position, file, 1));
                view.findViewById(R.id.cancelBtn).setOnClickListener(new DismissClickListener(dialog, 6));

                dialog.show();

                if (adapter.actionSheet != null)
                    adapter.actionSheet.dismiss();
                break;

            case 3:
                // A bare filesystem path has no scheme, so the video's media provider uri is shared.
                Uri uri = Uri.parse(adapter.items.get(position).path);
                // For a path with no scheme, the item id is appended to the external video content
                // uri; id "42" gives that uri ending in /42, and a non-numeric id throws
                // NumberFormatException here.
                if (uri.getScheme() == null) {
                    uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(adapter.items.get(position).id));
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // Lets the receiving app read the content uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                adapter.activity.startActivity(Intent.createChooser(share, "Share Video via"));
                if (adapter.actionSheet != null)
                    adapter.actionSheet.dismiss();
                break;

            // Any action code other than 0 through 3 lands here.
            default:
                try {
                    if (PermissionUtils.hasPermission(activity)) {
                        Bundle args = new Bundle();
                        args.putString("videoPath", adapter.items.get(position).path);
                        NavigationUtils.navigateWithArgs(activity, R.id.mp3ConverterFragment, args);
                    } else
                        PermissionUtils.requestPermission(activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (adapter.actionSheet != null)
                    adapter.actionSheet.dismiss();
                break;

        }
    }
}
