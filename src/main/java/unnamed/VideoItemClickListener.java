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

/**
 * Handles one item-menu action chosen by action: 0 rename, 1 share, 2 MP3 converter, 3 video
 * converter, 4 delete prompt, any other value vault. Every branch dismisses the action sheet
 * afterwards if one is set.
 */
public final class VideoItemClickListener implements View.OnClickListener {
  public final int action;
  public final int position;
  public final MediaListAdapter host;

  public VideoItemClickListener(int position, MediaListAdapter host) {
    // The two-argument form always opens the delete prompt.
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
    FragmentActivity bs = null;
    int position = this.position;
    MediaListAdapter host = this.host;
    switch (this.action) {
      case 0: {
        MediaListAdapter markName = this.host;
        Activity markDeleted = (Activity) markName.context;
        LayoutInflater inflater = markDeleted.getLayoutInflater();
        View path = inflater.inflate(R.layout.rename_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(markDeleted).setView(path).create();
        Window window = dialog.getWindow();
        if (window != null) {
          // A transparent window background lets only the inflated layout's own background show.
          window.setBackgroundDrawable(new ColorDrawable(0));
        }
        EditText name = (EditText) path.findViewById(R.id.fileName);
        String path2 = ((VideoItem) markName.items.get(this.position)).path;
        File file = new File(path2);
        String title = file.getName();
        // strip the extension from the file name
        int dot = title.lastIndexOf(".");
        name.setText(dot >= 0 ? title.substring(0, dot) : title);
        name.requestFocus();
        path.findViewById(R.id.okButton).setOnClickListener(new RenameConfirmListener(name, markName, dialog, this.position, file, 0));
        path.findViewById(R.id.cancelBtn).setOnClickListener(new DismissClickListener(dialog, 3));
        dialog.show();
        // The sheet is dismissed only after the rename dialog is shown.
        BottomSheetDialog md = (BottomSheetDialog) markName.folderClickListener;
        if (md != null) {
          md.dismiss();
        }
        break;
      }
      case 1: {
        Object path3 = host.items.get(position);
        String path4 = ((VideoItem) path3).path;
        Uri uri = Uri.parse(path4);
        if (uri.getScheme() == null) {
          uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(((VideoItem) path3).id));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Activity activity = (Activity) host.context;
        Intent chooserIntent = Intent.createChooser(intent, "Share Video via");
        activity.startActivity(chooserIntent);
        BottomSheetDialog bts = (BottomSheetDialog) host.folderClickListener;
        if (bts != null) {
          bts.dismiss();
        }
        break;
      }
      case 2: {
        Activity activity2 = (Activity) host.context;
        try {
          // Only a FragmentActivity host can navigate; any other host does nothing here, but the sheet
          // is still dismissed.
          if (activity2 instanceof FragmentActivity) {
            bs = (FragmentActivity) activity2;
          }
          if (bs != null) {
            FragmentActivity baseActivity = (FragmentActivity) activity2;
            if (PermissionUtils.hasPermission(baseActivity)) {
              Bundle bundle = new Bundle();
              String path5 = ((VideoItem) host.items.get(position)).path;
              bundle.putString("videoPath", path5);
              NavigationUtils.navigateWithArgs((FragmentActivity) activity2, R.id.mp3ConverterFragment, bundle);
            } else {
              // Without permission this only asks for it; the user has to pick the action again
              // after granting.
              PermissionUtils.requestPermission(baseActivity);
            }
          }
        } catch (Exception e) {
          // Failures are printed, not rethrown, so the sheet dismissal below still runs.
          e.printStackTrace();
        }
        BottomSheetDialog bs2 = (BottomSheetDialog) host.folderClickListener;
        if (bs2 != null) {
          bs2.dismiss();
        }
        break;
      }
      case 3: {
        Activity ss = (Activity) host.context;
        try {
          if (ss instanceof FragmentActivity) {
            bs = (FragmentActivity) ss;
          }
          if (bs != null) {
            FragmentActivity baseActivity2 = (FragmentActivity) ss;
            if (PermissionUtils.hasPermission(baseActivity2)) {
              Bundle bundle2 = new Bundle();
              String path6 = ((VideoItem) host.items.get(position)).path;
              bundle2.putString("videoPath", path6);
              NavigationUtils.navigateWithArgs((FragmentActivity) ss, R.id.videoConverterFragment, bundle2);
            } else {
              PermissionUtils.requestPermission(baseActivity2);
            }
          }
        } catch (Exception e2) {
          e2.printStackTrace();
        }
        BottomSheetDialog sts = (BottomSheetDialog) host.folderClickListener;
        if (sts != null) {
          sts.dismiss();
        }
        break;
      }
      case 4: {
        // The position is stored globally before the dialog opens, alongside the two
        // VideoDeleteAction callbacks built with modes 0 and 1.
        PlayerState.pendingPosition = position;
        Activity activity3 = (Activity) host.context;
        String path7 = ((VideoItem) host.items.get(position)).displayName;
        VideoDeleteAction cs = new VideoDeleteAction(host, this.position, 0);
        VideoDeleteAction vs = new VideoDeleteAction(host, this.position, 1);
        FileOperations.showDeleteDialog(activity3, path7, cs, vs);
        BottomSheetDialog sts2 = (BottomSheetDialog) host.folderClickListener;
        if (sts2 != null) {
          sts2.dismiss();
        }
        break;
      }
      default: {
        try {
          Object applicationContext = host.items.get(this.position);
          Uri uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
          String imageUri = ((VideoItem) applicationContext).id;
          // mediaId must be a decimal number; otherwise NumberFormatException is caught below and
          // nothing is started.
          long id = Long.parseLong(imageUri);
          Uri sharedUri = ContentUris.withAppendedId(uri2, id);
          Activity activity4 = (Activity) host.context;
          // An explicit SEND intent to VaultMainActivity, so no app chooser is shown.
          Intent sharedIntent = new Intent(activity4, VaultMainActivity.class);
          sharedIntent.setAction("android.intent.action.SEND");
          sharedIntent.setType("video/*");
          sharedIntent.putExtra("android.intent.extra.STREAM", sharedUri);
          // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiver read the content
          // URI.
          sharedIntent.addFlags(1);
          activity4.startActivity(sharedIntent);
        } catch (Exception e3) {
          e3.printStackTrace();
        }
        BottomSheetDialog sts3 = (BottomSheetDialog) host.folderClickListener;
        if (sts3 != null) {
          sts3.dismiss();
        }
        break;
      }
    }
  }
}
