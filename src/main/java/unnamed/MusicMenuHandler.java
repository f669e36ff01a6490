/*
 * Handles two kinds of events for the all-music fragment: the result of a system delete or recycle
 * request, and toolbar menu clicks. The activity result branches on whether RecycleBin holds
 * pending items. With items, success commits them and removes the songs, and failure discards
 * them. Without items, success removes songs only on API 29 and later. Menu clicks play or delete
 * the adapter's selected songs, or open a sorting bottom sheet preset from lastSortingMode. Other
 * items go to the host activity, and search returns true without any action here.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MusicMenuHandler implements ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener {
   /**
    * Every callback reads or updates this fragment's binding, selection, sort mode and activity
    * references.
    */
   public final AllMusicFragment fragment;

   public MusicMenuHandler(AllMusicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onActivityResult(ActivityResult o) {
      ActivityResult result = o;
      Gson gson = RecycleBin.gson;
      // A non-empty pending list selects the recycle-bin path, whose success toast reports the
      // move.
      boolean empty = RecycleBin.pendingItems.isEmpty();
      AllMusicFragment fragment = this.fragment;
      if (!empty) {
         // -1 is Activity.RESULT_OK; any other code, including a cancel (0), counts as a refusal.
         if (result.getResultCode() == -1) {
            // On success the pending items are committed before removeMusic(false) runs. On
            // refusal they are discarded and musicToDelete is cleared, so nothing from this
            // request is left for the next one.
            RecycleBin.commitPending(fragment.requireContext());
            fragment.removeMusic(false);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), R.string.item_moved_to_recycle_bin, 0).show();
         } else {
            RecycleBin.clearPending();
            fragment.musicToDelete = null;
            Toast.makeText(fragment.requireContext(), R.string.cant_delete, 0).show();
         }
      } else if (result.getResultCode() == -1) {
         // On releases below API 29 a successful result removes nothing here.
         if (Build.VERSION.SDK_INT >= 29) {
            fragment.removeMusic(true);
         }
      } else {
         Toast.makeText(fragment.requireContext(), "Song couldn't be deleted", 0).show();
      }
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      AllMusicFragment fragment = this.fragment;
      int itemId = item.getItemId();
      // Both multi-select actions read the adapter through the binding. If the binding is null or
      // the adapter is not an AllMusicAdapter, the branch falls through to the final return true
      // without acting.
      if (itemId == R.id.action_play_multiple) {
         AllMusicBinding binding = fragment.binding;
         RecyclerView.Adapter adapter;
         if (binding != null) {
            adapter = ((RecyclerView)binding.recyclerView).getAdapter();
         } else {
            adapter = null;
         }

         RecyclerView.Adapter matchingAdapter = adapter;
         if (!(adapter instanceof AllMusicAdapter)) {
            matchingAdapter = null;
         }

         AllMusicAdapter musicAdapter = (AllMusicAdapter)matchingAdapter;
         if (musicAdapter != null) {
            // toList copies the selection, so later changes to selectedItems do not alter this
            // queue.
            List selected = CollectionsKt.toList(musicAdapter.selectedItems);
            if (!((Collection)selected).isEmpty()) {
               MediaPlaybackTask player = MediaPlaybackTask.Companion.getInstance();
               // Current playback is paused and any saved song is dropped before the new queue
               // starts.
               if (player.isPlaying()) {
                  player.pausePlayback();
               }

               if (player.hasPending()) {
                  player.savedSong = null;
               }

               MusicPlayerActivity mediaControl = fragment.activity;
               if (mediaControl == null) {
                  // A null activity is reported as an uninitialized lateinit property; that call
                  // always throws, so the throw after it is never reached.
                  Intrinsics.throwUninitializedPropertyAccessException("mMediaControlInterface");
                  throw null;
               }

               // Playback starts at the first selected song, with the whole selection as the
               // queue.
               mediaControl.playSongs((Music)selected.get(0), selected, "3");
               fragment.updateSelectionMode(0, 0, false);
            } else {
               Toast.makeText(fragment.requireContext(), "No music selected", 0).show();
            }

            return true;
         }
      } else if (item.getItemId() == R.id.action_delete_multiple) {
         AllMusicBinding binding = fragment.binding;
         RecyclerView.Adapter adapter;
         if (binding != null) {
            adapter = ((RecyclerView)binding.recyclerView).getAdapter();
         } else {
            adapter = null;
         }

         RecyclerView.Adapter matchingAdapter = adapter;
         if (!(adapter instanceof AllMusicAdapter)) {
            matchingAdapter = null;
         }

         AllMusicAdapter musicAdapter = (AllMusicAdapter)matchingAdapter;
         if (musicAdapter != null) {
            List selected = CollectionsKt.toList(musicAdapter.selectedItems);
            if (selected.isEmpty()) {
               Toast.makeText(fragment.requireContext(), "No music selected", 0).show();
            } else {
               Iterable musicItems = (Iterable)selected;
               // The list is presized to the selection size, since the selection is a List. Each
               // song maps to its MediaStore external audio URI, and a null id becomes 0. For
               // example, id 42 yields that URI with /42 appended.
               ArrayList uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(musicItems, 10));
               for (Music music : (Iterable<Music>) musicItems) {
                  Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                  Long id = music.getId();
                  uris.add(ContentUris.withAppendedId(uri, id != null ? id.longValue() : 0L));
               }

               Context context = fragment.requireContext();
               String displayName;
               // For one song the label is its display name, or its title when that is null. For
               // several songs it is the selected_count string formatted with the count, for
               // example 3.
               if (selected.size() == 1) {
                  displayName = ((Music)CollectionsKt.first(selected)).getDisplayName();
                  if (displayName == null) {
                     displayName = ((Music)CollectionsKt.first(selected)).getTitle();
                  }
               } else {
                  displayName = fragment.getString(R.string.selected_count, selected.size());
               }

               // Both callbacks given to the dialog share the same URI list; only the
               // CallableAction also receives the Music objects.
               FileOperations.showDeleteDialog(context, displayName, new DeferredActionTask(uris, 4, fragment), new CallableAction(0, fragment, uris, selected));
            }

            return true;
         }
      } else {
         if (item.getItemId() == R.id.sorting) {
            // A fresh sort sheet is built on every click.
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity(), R.style.BottomSheetTheme);
            View sheetView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.sorting_video_bs_layout, (ViewGroup)fragment.requireActivity().findViewById(R.id.bottom_sheet));
            RadioGroup mainGroup = (RadioGroup)sheetView.findViewById(R.id.radioGroupMainSorting);
            RadioButton nameButton = (RadioButton)sheetView.findViewById(R.id.radioName);
            RadioButton dateButton = (RadioButton)sheetView.findViewById(R.id.radioDate);
            RadioButton sizeButton = (RadioButton)sheetView.findViewById(R.id.radioSize);
            RadioButton lengthButton = (RadioButton)sheetView.findViewById(R.id.radioLength);
            RadioGroup subGroup = (RadioGroup)sheetView.findViewById(R.id.radioGroupSubSorting);
            RadioButton sub1Button = (RadioButton)sheetView.findViewById(R.id.sub1);
            RadioButton sub2Button = (RadioButton)sheetView.findViewById(R.id.sub2);
            // 8 is View.GONE, so the size option is hidden.
            sizeButton.setVisibility(8);
            // Modes come in pairs by criterion: 0–1 name, 2–3 size, 4–5 date, 6–7 length. Even
            // codes check sub1 and odd codes check sub2, so 5 selects date with old-to-new. A
            // value outside 0–7 leaves every button unchecked and the layout's own sub labels in
            // place.
            switch(fragment.lastSortingMode) {
            case 0:
            case 1:
               sub1Button.setText(fragment.getResources().getText(R.string.from_a_to_z));
               sub2Button.setText(fragment.getResources().getText(R.string.from_z_to_a));
               nameButton.setChecked(true);
               if (fragment.lastSortingMode == 0) {
                  sub1Button.setChecked(true);
               } else {
                  sub2Button.setChecked(true);
               }
               break;
            case 2:
            case 3:
               sub1Button.setText(fragment.getResources().getText(R.string.from_big_to_small));
               sub2Button.setText(fragment.getResources().getText(R.string.from_small_to_big));
               sizeButton.setChecked(true);
               if (fragment.lastSortingMode == 2) {
                  sub1Button.setChecked(true);
               } else {
                  sub2Button.setChecked(true);
               }
               break;
            case 4:
            case 5:
               sub1Button.setText(fragment.getResources().getText(R.string.from_new_to_old));
               sub2Button.setText(fragment.getResources().getText(R.string.from_old_to_new));
               dateButton.setChecked(true);
               if (fragment.lastSortingMode == 4) {
                  sub1Button.setChecked(true);
               } else {
                  sub2Button.setChecked(true);
               }
               break;
            case 6:
            case 7:
               sub1Button.setText(fragment.getResources().getText(R.string.from_long_to_short));
               sub2Button.setText(fragment.getResources().getText(R.string.from_short_to_long));
               lengthButton.setChecked(true);
               if (fragment.lastSortingMode == 6) {
                  sub1Button.setChecked(true);
               } else {
                  sub2Button.setChecked(true);
               }
            }

            // The main group's listener receives both sub buttons, and the sub group's listener
            // receives the main group. The OK and Cancel labels share DialogButtonListener, told
            // apart by 1 and 0.
            mainGroup.setOnCheckedChangeListener(new RadioCheckListener(sub1Button, fragment, sub2Button, 0));
            subGroup.setOnCheckedChangeListener(new RadioSortListener(fragment, mainGroup, 0));
            ((TextView)sheetView.findViewById(R.id.tvOk)).setOnClickListener(new DialogButtonListener(fragment, dialog, 1));
            ((TextView)sheetView.findViewById(R.id.tvCancel)).setOnClickListener(new DialogButtonListener(fragment, dialog, 0));
            dialog.setContentView(sheetView);
            dialog.show();
            return true;
         }

         // A null host activity throws as an uninitialized lateinit property.
         if (item.getItemId() != R.id.action_search) {
            MusicPlayerActivity uiControl = fragment.hostActivity;
            if (uiControl != null) {
               uiControl.handleMenuAction();
               return true;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mUIControlInterface");
            throw null;
         }
      }

      // This is reached for search, and for the multi-select actions when no AllMusicAdapter is
      // present; either way the click is reported as consumed.
      return true;
   }
}
