/*
 * Handles clicks for many unrelated screens through one listener: the action number fixed at
 * construction picks a branch in onClick, and the three Object slots are cast to whatever that
 * branch needs. The branches confirm deletion of a track, start streaming playback, hide the
 * keyboard and close a dialog, share or save a file, confirm an export, open a gallery folder,
 * remove a notification, or select a recycle-bin item. No state outlives a click, and each branch
 * reads only its own slots and the objects they point to.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.notification.NotificationsFragment;
import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.views.PressableConstraintLayout;
import com.strstudioapps.player.stplayer.R;

import java.io.File;

/**
 * Each instance pairs one action with one argument triple, and the slot types must match what that
 * action's branch casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 to 9 have their own cases, and any other value falls through
     * to the save-file branch.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener3(int action, Object first, Object second, Object third) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        String absolutePath;
        int action = this.action;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                MusicMenuHandler musicMenuHandler = (MusicMenuHandler) first;
                Music music = (Music) second;
                AllMusicFragment allMusicFragment = (AllMusicFragment) third;
                androidx.fragment.app.Fragment baseFragment = musicMenuHandler.fragment;
                Uri deleteMedia = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Long id = music.getId();
                // A null id becomes 0, so the URI still builds, and an id of 42 gives the external
                // audio collection URI ending in /42.
                Uri withAppendedId = ContentUris.withAppendedId(deleteMedia, id != null ? id.longValue() : 0);
                // Throws NullPointerException at once if the URI came back null.
                withAppendedId.getClass();
                // The dialog label prefers the display name and falls back to the title, and the
                // two CallableAction objects carry the fragment or handler, the track and the URI
                // for the dialog's choices.
                FileOperations.showDeleteDialog(baseFragment.requireContext(), music.getDisplayName() != null ? music.getDisplayName() : music.getTitle(), new CallableAction(1, baseFragment, music, withAppendedId), new CallableAction(2, musicMenuHandler, music, withAppendedId));
                com.google.android.material.bottomsheet.BottomSheetDialog actionSheet = allMusicFragment.playlistHelper;
                // The playlist sheet may not exist, so it is dismissed only when set.
                if (actionSheet != null) {
                    actionSheet.dismiss();
                }
                return;
            case 1:
                ActionHandler actionHandler = (ActionHandler) first;
                String str = (String) second;
                Dialog dialog = (AlertDialog) third;
                ((androidx.fragment.app.Fragment) actionHandler.fragment).startActivity(new Intent(((androidx.fragment.app.Fragment) actionHandler.fragment).requireContext(), (Class<?>) PlayerActivity.class).putExtra("currentUri", str).putExtra("video_title", "Streaming..."));
                dialog.dismiss();
                return;
            case 2:
                Activity activity = (Activity) first;
                EditText editText = (EditText) second;
                Dialog dialog2 = (AlertDialog) third;
                // Hiding needs the field's window token, so it runs before the dialog is
                // dismissed.
                KeyboardUtils.hideKeyboard(activity, editText.getWindowToken());
                dialog2.dismiss();
                return;
            case 3:
                BrowserActivity browserActivity = (BrowserActivity) first;
                EditText editText2 = (EditText) second;
                Dialog dialog3 = (AlertDialog) third;
                // Same steps as the previous branch, with the browser screen as the activity.
                KeyboardUtils.hideKeyboard(browserActivity, editText2.getWindowToken());
                dialog3.dismiss();
                return;
            case 4:
                StatusViewHolder fileViewHolder = (StatusViewHolder) first;
                FileEntry stfile = (FileEntry) second;
                MultiViewAdapter recyclerAdapter = (MultiViewAdapter) third;
                // Any failure while building or sending the share is only logged, so the click
                // then has no visible effect.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/mp4");
                    Context context = fileViewHolder.itemView.getContext();
                    File fileObj = stfile.file;
                    if (fileObj != null) {
                        absolutePath = fileObj.getAbsolutePath();
                    } else {
                        absolutePath = null;
                    }
                    // FileProvider turns the path into a content URI that the receiving app can
                    // open, and a path outside the provider's configured roots throws
                    // IllegalArgumentException, which the catch below logs.
                    Uri uri = FileProvider.getUriForFile(context, "com.fenlavex.player.provider", new File(absolutePath));
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The adapter's host serves as the context that launches the chooser, and when
                    // it is null no chooser is shown.
                    Context context2 = (Context) recyclerAdapter.host;
                    if (context2 != null) {
                        context2.startActivity(Intent.createChooser(intent, "Share image"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 5:
                GalleryAdapter galleryAdapter = (GalleryAdapter) first;
                androidx.fragment.app.FragmentActivity baseActivity = (androidx.fragment.app.FragmentActivity) second;
                GalleryItem galleryItem = (GalleryItem) third;
                // Only asks for confirmation here, and the export is left to the
                // DialogClickHandler2 of kind 1, which receives the adapter, activity and item.
                DialogUtils.showConfirmDialog(baseActivity, baseActivity.getString(R.string.dialog_export_title), baseActivity.getString(R.string.dialog_export_message), new DialogClickHandler2(1, galleryAdapter, baseActivity, galleryItem));
                return;
            case 6:
                GalleryAdapter galleryAdapter2 = (GalleryAdapter) first;
                GalleryItem galleryItem2 = (GalleryItem) second;
                GalleryViewHolder galleryViewHolder = (GalleryViewHolder) third;
                Bundle bundle = new Bundle();
                String str2 = galleryAdapter2.sessionId;
                Uri galleryUri = galleryItem2.uri;
                // With a session id the destination also gets a nested path: session id abc and
                // item path /media/pic.jpg give abc/pic.jpg.
                if (str2 != null) {
                    bundle.putString("directory", galleryUri.toString());
                    bundle.putString("nestedPath", str2 + "/" + new File(galleryUri.getPath()).getName());
                } else {
                    bundle.putString("directory", galleryUri.toString());
                }
                // The listener records the opened URI before navigation replaces the current page.
                galleryAdapter2.listener.pendingUri = galleryUri;
                // Navigates to the same directory destination again with the new arguments, using
                // the nav controller found from the holder's root view.
                androidx.navigation.Navigation.findNavController((PressableConstraintLayout) ((DirectoryPageHolder) galleryViewHolder).contentBinding.root).navigate(R.id.action_directory_self, bundle, null);
                return;
            case 7:
                com.google.android.material.bottomsheet.BottomSheetDialog optionsSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) first;
                NotificationsFragment notificationsFragment = (NotificationsFragment) second;
                NotificationItem notificationItem = (NotificationItem) third;
                // The sheet closes first, then the notification is removed by id and the list is
                // reloaded so the removed entry disappears; getClass() throws NullPointerException
                // on a null fragment before any of that runs.
                optionsSheet.dismiss();
                notificationsFragment.getClass();
                NotificationInbox.removeNotification(notificationsFragment.requireContext(), notificationItem.id);
                notificationsFragment.refreshNotifications();
                return;
            case 8:
                // waits for PlayerItemViewHolder (no class, no twin) and a caller: nothing builds ActionClickListener3 kind 8; ItemClickHandler is the video list's listener (no onItemClick), PlayerControlsBinding has no layout
                /*
                ItemClickHandler itemClickHandler = (ItemClickHandler) first;
                PlayerControlsBinding playerControlsBinding = (PlayerControlsBinding) second;
                PlayerItemViewHolder playerItemViewHolder = (PlayerItemViewHolder) third;
                Context context3 = ((LinearLayout) playerControlsBinding.layout).getContext();
                context3.getClass();
                itemClickHandler.onItemClick(context3, playerItemViewHolder.getItemPosition());
                return;
                */
                return;
            case 9:
                RecycleBinAdapter recycleBinAdapter = (RecycleBinAdapter) first;
                RecycleBinItemListener recycleBinItemListener = (RecycleBinItemListener) second;
                RecycleBinItem recycleBinItem = (RecycleBinItem) third;
                // A click selects the item only while the adapter is in selection mode; otherwise
                // this branch does nothing.
                if (recycleBinAdapter.selectionMode) {
                    recycleBinItemListener.onItemSelected(recycleBinItem);
                    return;
                }
                return;
            default:
                FileEntry fileEntry = (FileEntry) first;
                StatusViewHolder fileViewHolder2 = (StatusViewHolder) second;
                MultiTypeAdapter fileListAdapter = (MultiTypeAdapter) third;
                // Errors from saving or from finding the animation view are only logged.
                try {
                    Context context4 = fileViewHolder2.itemView.getContext();
                    context4.getClass();
                    // Saves the entry with the item view's context, passing the adapter's host as
                    // a RelativeLayout.
                    FileSaver.save(fileEntry, context4, (RelativeLayout) fileListAdapter.host);
                    View view2 = fileViewHolder2.itemView;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) view2.findViewById(R.id.downloadAnim);
                    // 0 is View.VISIBLE, so the download animation shows before it plays.
                    lottieAnimationView.setVisibility(0);
                    lottieAnimationView.playAnimation();
                    // After 2000 ms on the main thread, a DispatchTask of kind 16 runs with the
                    // animation view.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(16, lottieAnimationView), 2000);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
