/*
 * Handles the confirm button of a video rename dialog. It casts the host adapter by mode, reads
 * the typed name and keeps the old file's extension. It then renames either through a MediaStore
 * row update (API 29 and later) or by moving the file on disk, and recreates the activity on
 * success. When the platform throws RecoverableSecurityException, it stores the typed name and
 * item id in PlayerState and passes the permission IntentSender and the item list to the adapter's
 * action callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public final class RenameConfirmListener implements View.OnClickListener
{
    /**
     * Selects how host is cast: 0 means MediaListAdapter, any other value means VideoListAdapter;
     * a host of the wrong type throws ClassCastException before the try block is reached.
     */
    public final int mode;
    public final EditText nameInput;
    public final RecyclerView.Adapter host;
    public final AlertDialog dialog;
    /**
     * Index into the adapter's items list of the VideoItem being renamed; file is the item's
     * current path and is read only on the pre-29 branch.
     */
    public final int position;
    public final File file;

    @Override
    public final void onClick(final View view)
    {
        switch (this.mode) {
            case 0: {
                final MediaListAdapter adapter = (MediaListAdapter)this.host;

                final ArrayList mediaItems = adapter.items;
                // The adapter context is cast to Activity because recreate is called on success; a
                // non-Activity context would throw here.
                final Activity context = (Activity)adapter.context;

                view.getClass();
                // Only a truly empty field is rejected. A name made of spaces passes this check
                // and, after trimming, becomes just the extension, for example ".mp4".
                if (TextUtils.isEmpty((CharSequence)this.nameInput.getText().toString()) && Intrinsics.areEqual(this.nameInput.getText().toString(), (Object)"")) {
                    Toast.makeText((Context)context, (CharSequence)"Can't rename empty file", 0).show();
                    this.dialog.dismiss();
                }
                else {
                    try {
                        final VideoItem item = (VideoItem)mediaItems.get(this.position);
                        final String fileName = item.displayName;

                        String ext = "";
                        fileName.getClass();

                        // The extension is taken from the last dot and keeps the dot:
                        // "trip.final.mp4" gives ".mp4", while a name with no dot leaves ext
                        // empty.
                        final int dotIndex = fileName.lastIndexOf(".");
                        if (dotIndex != -1) {
                            ext = fileName.substring(dotIndex);
                        }

                        String newName = StringsKt.trim((CharSequence) this.nameInput.getText().toString()).toString();
                        // The check ignores case, so the extension is never doubled: "Beach.MP4"
                        // with ext ".mp4" stays as typed, and "Beach" becomes "Beach.mp4". An
                        // empty ext always matches, so nothing is appended.
                        if (!StringsKt.endsWith(newName, ext, true)) {
                            newName = newName + ext;
                        }

                        if (Build.VERSION.SDK_INT >= 29) {
                            final String id = item.id;
                            id.getClass();
                            // The content URI is built from the item's id as a number. A
                            // non-numeric id throws NumberFormatException, which the generic
                            // handler below only logs before dismissing the dialog.
                            final Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                            withAppendedId.getClass();
                            final Uri uri = withAppendedId;
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", newName);
                            // update returns the number of rows changed, and zero is reported as a
                            // failure. Writing to media the app does not own can throw
                            // RecoverableSecurityException here instead.
                            if (((Context)context).getContentResolver().update(uri, contentValues, (String)null, (String[])null) > 0) {
                                Toast.makeText((Context)context, (CharSequence)"Video Renamed", 0).show();
                                this.dialog.dismiss();
                                // Blocks the calling thread for 200 ms after the toast and
                                // dismiss, then recreates the activity, which rebuilds its views.
                                SystemClock.sleep(200L);
                                context.recreate();
                            }
                            else {
                                Toast.makeText((Context)context, (CharSequence)"Process Failed", 0).show();
                                this.dialog.dismiss();
                            }
                        }
                        else {
                            final File parentFile = this.file.getParentFile();
                            // The new file stays in the same directory. With no parent, the string
                            // concatenation yields the path "null/" followed by the new name.
                            final File file = new File(((parentFile != null) ? parentFile.getAbsolutePath() : null) + '/' + newName);
                            if (this.file.renameTo(file)) {
                                // After a successful move, the old path's MediaStore row is
                                // deleted by its _data column and the new path is queued for an
                                // asynchronous scan, with no completion callback, so the media
                                // index can list the new file.
                                context.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[] { this.file.getAbsolutePath() });
                                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] { file.getAbsolutePath() }, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
                                // Notifies the adapter before recreate, although the items list
                                // itself is not changed here.
                                adapter.notifyDataSetChanged();
                                Toast.makeText((Context)context, (CharSequence)"Video Renamed", 0).show();
                                this.dialog.dismiss();
                                SystemClock.sleep(200L);
                                context.recreate();
                            }
                            else {
                                Toast.makeText((Context)context, (CharSequence)"Process Failed", 0).show();
                                this.dialog.dismiss();
                            }
                        }
                    }
                    catch (SecurityException ex) {
                        // The permission request is only used on API 29 and later and only for the
                        // recoverable subtype. Any other SecurityException is logged and shown as
                        // a failure.
                        if (Build.VERSION.SDK_INT >= 29 && ex instanceof RecoverableSecurityException) {
                            // Ask the user to grant write access; the pending name and id are kept for that request.
                            final IntentSender intentSender = ((RecoverableSecurityException)ex).getUserAction().getActionIntent().getIntentSender();
                            intentSender.getClass();
                            // The stored name is trimmed but has no extension appended, unlike
                            // newName in the try block.
                            PlayerState.pendingRenameName = StringsKt.trim((CharSequence) this.nameInput.getText().toString()).toString();
                            PlayerState.pendingRenameId = ((VideoItem)mediaItems.get(this.position)).id;
                            // The whole items list is handed over with the IntentSender, alongside
                            // the id stored just above.
                            adapter.actionCallback.launchIntentSender(intentSender, mediaItems);
                        }
                        else {
                            ex.printStackTrace();
                            Toast.makeText((Context)context, (CharSequence)"Process Failed", 0).show();
                        }
                        // The dialog is dismissed on both paths, including while the permission
                        // prompt is launched.
                        this.dialog.dismiss();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        this.dialog.dismiss();
                    }
                }
                break;
            }
            // Mirrors case 0 step for step, but uses a VideoListAdapter and its FragmentActivity.
            // A change to either branch needs the same change in the other.
            default: {
                final VideoListAdapter adapter = (VideoListAdapter)this.host;

                final ArrayList mediaItems = adapter.items;
                final FragmentActivity activity = adapter.activity;

                view.getClass();
                if (TextUtils.isEmpty((CharSequence)this.nameInput.getText().toString()) && Intrinsics.areEqual(this.nameInput.getText().toString(), (Object)"")) {
                    Toast.makeText((Context)activity, (CharSequence)"Can't rename empty file", 0).show();
                    this.dialog.dismiss();
                }
                else {
                    try {
                        final VideoItem item = (VideoItem)mediaItems.get(this.position);
                        final String fileName = item.displayName;

                        String ext = "";
                        fileName.getClass();

                        final int dotIndex = fileName.lastIndexOf(".");
                        if (dotIndex != -1) {
                            ext = fileName.substring(dotIndex);
                        }

                        String newName = StringsKt.trim((CharSequence) this.nameInput.getText().toString()).toString();
                        if (!StringsKt.endsWith(newName, ext, true)) {
                            newName = newName + ext;
                        }

                        if (Build.VERSION.SDK_INT >= 29) {
                            final String id = item.id;
                            id.getClass();
                            final Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                            withAppendedId.getClass();
                            final Uri uri = withAppendedId;
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", newName);
                            if (((Context)activity).getContentResolver().update(uri, contentValues, (String)null, (String[])null) > 0) {
                                Toast.makeText((Context)activity, (CharSequence)"Video Renamed", 0).show();
                                this.dialog.dismiss();
                                SystemClock.sleep(200L);
                                activity.recreate();
                            }
                            else {
                                Toast.makeText((Context)activity, (CharSequence)"Process Failed", 0).show();
                                this.dialog.dismiss();
                            }
                        }
                        else {
                            final File parentFile = this.file.getParentFile();
                            final File file = new File(((parentFile != null) ? parentFile.getAbsolutePath() : null) + '/' + newName);
                            if (this.file.renameTo(file)) {
                                activity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[] { this.file.getAbsolutePath() });
                                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[] { file.getAbsolutePath() }, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
                                adapter.notifyDataSetChanged();
                                Toast.makeText((Context)activity, (CharSequence)"Video Renamed", 0).show();
                                this.dialog.dismiss();
                                SystemClock.sleep(200L);
                                activity.recreate();
                            }
                            else {
                                Toast.makeText((Context)activity, (CharSequence)"Process Failed", 0).show();
                                this.dialog.dismiss();
                            }
                        }
                    }
                    catch (SecurityException ex) {
                        if (Build.VERSION.SDK_INT >= 29 && ex instanceof RecoverableSecurityException) {
                            // Ask the user to grant write access; the pending name and id are kept for that request.
                            final IntentSender intentSender = ((RecoverableSecurityException)ex).getUserAction().getActionIntent().getIntentSender();
                            intentSender.getClass();
                            PlayerState.pendingRenameName = StringsKt.trim((CharSequence) this.nameInput.getText().toString()).toString();
                            PlayerState.pendingRenameId = ((VideoItem)mediaItems.get(this.position)).id;
                            adapter.actionCallback.launchIntentSender(intentSender, mediaItems);
                        }
                        else {
                            ex.printStackTrace();
                            Toast.makeText((Context)activity, (CharSequence)"Process Failed", 0).show();
                        }
                        this.dialog.dismiss();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        this.dialog.dismiss();
                    }
                }
                break;
            }
        }
    }
    
    /**
     * The parameter order differs from the field order: mode comes last and selects the branch
     * used in onClick.
     */
    public RenameConfirmListener(final EditText nameInput, final RecyclerView.Adapter host, final AlertDialog dialog, final int position, final File file, final int mode) {
        this.mode = mode;
        this.nameInput = nameInput;
        this.host = host;
        this.dialog = dialog;
        this.position = position;
        this.file = file;
    }
}
