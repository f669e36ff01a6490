/*
 * Handles a click on one video in a MediaListAdapter; action picks what happens to the item at
 * position. 0 opens a rename dialog, 1 shares through a chooser, 2 and 3 navigate to the audio and
 * video converter screens, 4 opens a delete dialog, and any other value sends the video to the
 * vault activity. Each branch ends by dismissing host.folderClickListener as a BottomSheetDialog
 * when it is set. The host's context must be an Activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.fenlavex.player.vault.VaultMainActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;

public final class VideoItemClickListener implements View.OnClickListener {
  public final int action;
  public final int position;
  public final MediaListAdapter host;

  /**
   * This constructor always selects action 4, the delete dialog.
   */
  public VideoItemClickListener(int position, MediaListAdapter host) {
    this.action = 4;
    this.position = position;
    this.host = host;
  }

  public VideoItemClickListener(MediaListAdapter host, int position, int action) {
    this.action = action;
    this.host = host;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int position = this.position;
    MediaListAdapter host = this.host;
    switch (this.action) {
      case 0: {
        Activity activity = (Activity) host.context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.rename_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        Window window = dialog.getWindow();
        if (window != null) {
          // Colour 0 is fully transparent, so only the inflated layout draws a background.
          window.setBackgroundDrawable(new ColorDrawable(0));
        }
        EditText name = layout.findViewById(R.id.fileName);
        File file = new File(((VideoItem) host.items.get(position)).path);
        String title = file.getName();
        // strip the extension from the file name
        int dot = title.lastIndexOf(".");
        // For example, "my.clip.mp4" shows "my.clip", a name without a dot shows in full, and
        // ".hidden" shows as empty.
        name.setText(dot >= 0 ? title.substring(0, dot) : title);
        name.requestFocus();
        // The confirm listener receives the field, adapter, dialog, position and original file,
        // and uses kind 0.
        layout.findViewById(R.id.okButton).setOnClickListener(new RenameConfirmListener(name, host, dialog, position, file, 0));
        layout.findViewById(R.id.cancelBtn).setOnClickListener(new DismissClickListener(dialog, 3));
        dialog.show();
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
      case 1: {
        VideoItem video = (VideoItem) host.items.get(position);
        Uri uri = Uri.parse(video.path);
        // A path with no scheme becomes a MediaStore content URI from the item's id; a non-numeric
        // id throws NumberFormatException out of onClick here.
        if (uri.getScheme() == null) {
          uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Activity activity = (Activity) host.context;
        Intent chooserIntent = Intent.createChooser(intent, "Share Video via");
        activity.startActivity(chooserIntent);
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
      case 2: {
        Activity activity = (Activity) host.context;
        try {
          // Only a FragmentActivity host can navigate; any other host does nothing here, but the sheet
          // is still dismissed.
          if (activity instanceof FragmentActivity) {
            FragmentActivity baseActivity = (FragmentActivity) activity;
            // With permission, the item's path travels to the destination as the "videoPath"
            // argument; without it, the click only requests permission and does not navigate.
            if (PermissionUtils.hasPermission(baseActivity)) {
              Bundle bundle = new Bundle();
              bundle.putString("videoPath", ((VideoItem) host.items.get(position)).path);
              NavigationUtils.navigateWithArgs(baseActivity, R.id.mp3ConverterFragment, bundle);
            } else {
              PermissionUtils.requestPermission(baseActivity);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
      case 3: {
        Activity activity = (Activity) host.context;
        try {
          if (activity instanceof FragmentActivity) {
            FragmentActivity baseActivity = (FragmentActivity) activity;
            if (PermissionUtils.hasPermission(baseActivity)) {
              Bundle bundle = new Bundle();
              bundle.putString("videoPath", ((VideoItem) host.items.get(position)).path);
              // Same flow as action 2, but the destination is the video converter.
              NavigationUtils.navigateWithArgs(baseActivity, R.id.videoConverterFragment, bundle);
            } else {
              PermissionUtils.requestPermission(baseActivity);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
      case 4: {
        // The position is stored in shared static PlayerState before the dialog opens.
        PlayerState.pendingPosition = position;
        Activity activity = (Activity) host.context;
        String displayName = ((VideoItem) host.items.get(position)).displayName;
        // Two VideoDeleteActions for the same item, kinds 0 and 1, become the dialog's two
        // choices.
        VideoDeleteAction onMoveToRecycleBin = new VideoDeleteAction(host, position, 0);
        VideoDeleteAction onPermanentDelete = new VideoDeleteAction(host, position, 1);
        FileOperations.showDeleteDialog(activity, displayName, onMoveToRecycleBin, onPermanentDelete);
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
      default: {
        try {
          // The id must be a decimal number; otherwise NumberFormatException is caught below and
          // nothing is started.
          long id = Long.parseLong(((VideoItem) host.items.get(position)).id);
          Uri sharedUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
          Activity activity = (Activity) host.context;
          // An explicit intent with ACTION_SEND delivers the share straight to VaultMainActivity,
          // with no chooser.
          Intent sharedIntent = new Intent(activity, VaultMainActivity.class);
          sharedIntent.setAction(Intent.ACTION_SEND);
          sharedIntent.setType("video/*");
          sharedIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
          // Lets the receiver read the content URI.
          sharedIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          activity.startActivity(sharedIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        BottomSheetDialog sheet = (BottomSheetDialog) host.folderClickListener;
        if (sheet != null) {
          sheet.dismiss();
        }
        break;
      }
    }
  }
}
