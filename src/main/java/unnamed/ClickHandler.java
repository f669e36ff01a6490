/*
 * Dispatches a view click to one of several UI handlers, chosen by the action code fixed at
 * construction, and casts the four Object slots to whatever that handler needs. The handlers cover
 * music list and album taps that start playback through MediaPlaybackTask, bookmark folder
 * creation, gallery directory and file taps, gallery delete and note toggles, the home view-mode
 * sheet, the search engine setting and, for any other code, the theme choice. Codes 0, 4 and 10
 * run nothing. Several handlers write SharedPreferences with apply() and then refresh adapters or
 * dismiss a dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Ref;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Album;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.setting.SettingFragment;
import com.fenlavex.player.vault.views.PressableConstraintLayout;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Click listener shared by several screens; {@link #action} selects the handler to run.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The four slots have no fixed meaning, because each action casts them to different types. The
     * caller must pass objects in the order that action expects, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final Object context;
    public final Object payload;
    public final Object extra;
    /**
     * Values 0 to 11 pick a case, and every other value falls to the theme handler in the default
     * branch.
     */
    public final int action;

    public ClickHandler(Object target,
                        Object context,
                        Object payload,
                        Object extra,
                        int action) {
        this.action = action;
        this.target = target;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.action;
        // Cases 1, 2 and 3 use this companion to fetch the task instance with getInstance.
        MediaPlaybackTask.Companion holder = MediaPlaybackTask.Companion;
        Object contextValue = this.context;
        Object targetValue = this.target;
        Object payloadValue = this.payload;
        Object extraValue = this.extra;
        switch (actionType) {
            case 0: {
                // waits for: SelectionState2 (no class in the tree; no caller builds kind 0). Not the converter hub: this ConverterHubBinding is another screen's row (checkView, iconView, uriView)
                /*
                SelectionState2 state = (SelectionState2) targetValue;
                Context context = (Context) contextValue;
                ConverterHubBinding binding = (ConverterHubBinding) payloadValue;
                // holder0 supplies the adapter position used to look up the row's URI in
                // state.uris.
                RecyclerView.ViewHolder holder0 = (RecyclerView.ViewHolder) extraValue;
                ImageView checkIcon = (ImageView) binding.checkView;
                boolean selected = !checkIcon.isSelected();
                ImageView icon = binding.iconView;
                TextView uriText = (TextView) binding.uriView;
                SelectionState2.updateSelection(context, selected, icon, uriText, checkIcon);
                String uri = (String) state.uris.get(holder0.getPosition());
                // The icon is read again after updateSelection, so the set follows whatever state
                // that call left on the icon.
                if (!checkIcon.isSelected()) {
                    state.selectedUris.remove(uri);
                } else {
                    state.selectedUris.add(uri);
                }
                // At least two entries always stay selected
                if (state.selectedUris.size() < 2) {
                    // If the change left fewer than two URIs, the tapped URI is put back and the
                    // row is redrawn as selected.
                    state.selectedUris.add(uri);
                    SelectionState2.updateSelection(context, true, icon, uriText, checkIcon);
                }
                */
                break;
            }
            case 1: {
                AllMusicAdapter adapter = (AllMusicAdapter) targetValue;
                Music music = (Music) contextValue;
                AllMusicFragment fragment = (AllMusicFragment) payloadValue;
                MusicItemBinding b = (MusicItemBinding) extraValue;
                // In selection mode a tap only toggles the item; playback and the watched record
                // happen only outside selection mode.
                if (adapter.selectionMode) {
                    adapter.toggleSelection(music);
                } else {
                    MediaPlaybackTask task = holder.getInstance();
                    // An active task is stopped and a pending saved song is dropped before the new
                    // track starts.
                    if (task.isActive()) {
                        task.stop();
                    }
                    if (task.hasPending()) {
                        task.savedSong = null;
                    }
                    // Mode 0 is MODE_PRIVATE.
                    SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
                    Set<String> stringSet = sharedPreferences.getStringSet("watched_music_ids", kotlin.collections.SetsKt.emptySet());
                    Set set;
                    if (stringSet != null) {
                        // The stored set is copied into a mutable set, because Android forbids
                        // modifying the instance that getStringSet returns. A null result starts
                        // an empty set.
                        set = kotlin.collections.CollectionsKt.toMutableSet((Iterable) stringSet);
                    } else {
                        set = new LinkedHashSet<>();
                    }
                    // The id is stored as a string. Adding an id that is already present leaves
                    // the set unchanged, so repeat plays add nothing.
                    set.add(String.valueOf(music.getId()));
                    sharedPreferences.edit().putStringSet("watched_music_ids", set).apply();
                    // The badge is hidden right away rather than on the next rebind.
                    b.watchedBadge.setVisibility(View.GONE);
                    MusicPlayerActivity mediaControlInterface = fragment.activity;
                    // A null activity throws UninitializedPropertyAccessException naming
                    // mMediaControlInterface; the throw null after it is never reached and only
                    // ends the branch.
                    if (mediaControlInterface == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMediaControlInterface");
                        throw null;
                    }
                    // Plays the tapped track within the fragment's whole list, with source "1".
                    mediaControlInterface.playMusic(music, fragment.musicList, "1");
                }
                break;
            }
            case 2: {
                RecyclerView.ViewHolder holderAlbum = (RecyclerView.ViewHolder) targetValue;
                AlbumFragment albumFragment = (AlbumFragment) contextValue;
                MultiViewAdapter multiAdapter = (MultiViewAdapter) payloadValue;
                Album album = (Album) extraValue;
                // Tapping a row other than the selected one selects that album. Tapping the
                // selected row plays it once readyToPlay is set, and otherwise only sets
                // readyToPlay, so the first repeat tap arms playback and the next one starts it.
                if (holderAlbum.getPosition() != albumFragment.selectedPosition) {
                    // The old row is refreshed before selectedPosition is overwritten. In the
                    // other order, the new row would be refreshed twice and the old row would stay
                    // drawn as selected.
                    multiAdapter.notifyItemChanged(albumFragment.selectedPosition);
                    multiAdapter.notifyItemChanged(holderAlbum.getPosition());
                    albumFragment.selectedAlbum = album;
                    albumFragment.selectedPosition = holderAlbum.getPosition();
                    // A null album gives a null track list, which skips the header update but is
                    // still passed to showMusic.
                    List music2 = album != null ? album.getMusic() : null;
                    albumFragment.albumChanged = true;
                    if (music2 != null) {
                        Music music2Model = (Music) music2.get(0);
                        if (music2Model != null) {
                            albumFragment.headerMusic = MusicFormatter.format(music2Model, "1");
                        }
                    }
                    albumFragment.showMusic(music2, true);
                    CopyModalBinding binding = albumFragment.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = (RecyclerView) binding.list;
                        // The scroll runs once, just before the list's next draw, so it acts on
                        // the list after showMusic has changed its data.
                        ScrollRunnable action = new ScrollRunnable(recyclerView, 7, albumFragment);
                        androidx.core.view.OneShotPreDrawListener.add(recyclerView, action);
                    }
                } else if (albumFragment.readyToPlay) {
                    MediaPlaybackTask task = holder.getInstance();
                    if (task.hasPending()) {
                        task.savedSong = null;
                    }
                    MusicPlayerActivity player = (MusicPlayerActivity) multiAdapter.host;
                    List musicList = albumFragment.musicList;
                    // A null or empty musicList gives null as the track to play. The list handed
                    // to playMusic is the album's tracks, not musicList.
                    Music firstMusic = musicList != null ? (Music) kotlin.collections.CollectionsKt.firstOrNull(musicList) : null;
                    List albumMusic = album != null ? album.getMusic() : null;
                    player.playMusic(firstMusic, albumMusic, albumFragment.playSource);
                } else {
                    albumFragment.readyToPlay = true;
                }
                break;
            }
            case 3: {
                AlbumFragment albumFragment = (AlbumFragment) targetValue;
                Music music = (Music) contextValue;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) payloadValue;
                RecyclerView.ViewHolder musicHolder = (RecyclerView.ViewHolder) extraValue;
                // Case 3 plays the tapped track even when it is already playing; in that case only
                // the row refresh is skipped.
                MediaPlaybackTask task = holder.getInstance();
                if (task.hasPending()) {
                    task.savedSong = null;
                }
                MusicPlayerActivity mediaControlInterface = albumFragment.mediaControlInterface;
                if (mediaControlInterface == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMediaControlInterface");
                    throw null;
                }
                mediaControlInterface.playMusic(music, albumFragment.musicList, albumFragment.playSource);
                // areEqual treats two nulls as equal, so a null music with no playing id refreshes
                // nothing.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(albumFragment.playingMusicId, music != null ? music.getId() : null)) {
                    // The previously playing row is refreshed before playingMusicId changes, then
                    // the tapped row is. playingPosition itself is not updated here.
                    adapter.notifyItemChanged(albumFragment.playingPosition);
                    albumFragment.playingMusicId = music != null ? music.getId() : null;
                    adapter.notifyItemChanged(musicHolder.getPosition());
                }

                // These two guarded writes leave musicClicked true and albumChanged false,
                // whatever their earlier values.
                if (!albumFragment.musicClicked) {
                    albumFragment.musicClicked = true;
                }

                if (albumFragment.albumChanged) {
                    albumFragment.albumChanged = false;
                }
                break;
            }
            case 4: {
                // waits for vault (folder dialog): FolderDialogState, R.string.toast_new_folder_added (no class; no caller builds kind 4, none in the first commit either)
                /*
                EditText input = (EditText) targetValue;
                FolderDialogState state = (FolderDialogState) contextValue;
                Activity activity = (Activity) payloadValue;
                AlertDialog dialog = (AlertDialog) extraValue;
                // The text is added as typed, including an empty string.
                String folderName = input.getText().toString();
                state.folders.add(folderName);
                // The folder is added and the state reloaded before the adapter is told to redraw.
                state.reload();
                RecyclerView.Adapter adapterRecycle = state.recyclerView.getAdapter();
                if (adapterRecycle != null) {
                    adapterRecycle.notifyDataSetChanged();
                }
                Toast.makeText(activity, activity.getString(R.string.toast_new_folder_added), Toast.LENGTH_SHORT).show();
                // The keyboard is hidden before dismiss, while the input still has a window token.
                KeyboardUtils.hideKeyboard(activity, input.getWindowToken());
                dialog.dismiss();
                */
                break;
            }
            case 5: {
                EditText input = (EditText) targetValue;
                BookmarksFragment fragment = (BookmarksFragment) contextValue;
                Activity activity = (Activity) payloadValue;
                AlertDialog dialog = (AlertDialog) extraValue;
                // The name is used exactly as typed, including an empty string.
                String newFolderName = input.getText().toString();
                // The folder is added first, then the bookmarks are reloaded, then the list
                // adapter is told that its whole data set changed.
                fragment.adapter.addFolder(newFolderName);
                fragment.loadBookmarks();
                RecyclerView.Adapter adapterRecycle = fragment.recyclerView.getAdapter();
                if (adapterRecycle != null) {
                    adapterRecycle.notifyDataSetChanged();
                }
                // The keyboard is hidden while the input is still attached, because after dismiss
                // its window token would be null.
                KeyboardUtils.hideKeyboard(activity, input.getWindowToken());
                dialog.dismiss();
                break;
            }
            case 6: {
                MediaAdapter state = (MediaAdapter) targetValue;
                DirectoryViewHolder holder0 = (DirectoryViewHolder) contextValue;
                GalleryItem item = (GalleryItem) payloadValue;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) extraValue;
                // selectMode, inSelection and the selected list all live on the adapter, so this
                // handler shares them with the adapter's other code.
                boolean selectMode = state.selectMode;
                UniqueLinkedList items = state.selectedItems;
                int position = holder0.getBindingAdapterPosition();
                PressableConstraintLayout root = (PressableConstraintLayout) holder0.binding.root;
                // A show-all tile opens the all-items screen, but does nothing while items are
                // being selected.
                if (item.showAll) {
                    if (!state.inSelection) {
                        androidx.navigation.Navigation.findNavController(root).navigate(R.id.action_directory_to_directory_all, null, null);
                    }
                } else if (state.inSelection) {
                    // During selection, directories can be toggled only in selectMode, while files
                    // can always be toggled.
                    if (selectMode || !item.isDirectory) {
                        // Adding an item records its row as lastPosition. Removing one resets
                        // lastPosition to -1, and removing the last item ends selection.
                        if (!items.contains(item)) {
                            items.add(item);
                            state.lastPosition = position;
                        } else {
                            items.remove(item);
                            if (items.isEmpty()) {
                                state.setSelecting(false);
                            }
                            state.lastPosition = -1;
                        }
                        // The row is rebound after the list changes, so its check state matches
                        // the list.
                        state.bindSelection(holder0, item);
                    }
                } else if (item.isDirectory) {
                    Bundle bundle = new Bundle();
                    // In selectMode the tree uri is converted through VaultFiles and nestedPath
                    // restarts at one level. Example: a directory whose path ends in Photos gives
                    // "/Photos".
                    if (selectMode) {
                        bundle.putString("directory", VaultFiles.fromTreeUri(activity, item.uri).getUri().toString());
                        bundle.putString("nestedPath", "/" + new File(item.uri.getPath()).getName());
                    } else if (state.nestedPath != null) {
                        bundle.putString("directory", item.uri.toString());
                        bundle.putString("nestedPath", state.nestedPath + "/" + new File(item.uri.getPath()).getName());
                    } else {
                        bundle.putString("directory", item.uri.toString());
                    }
                    // The uri is stored on navState before navigating to the same destination with
                    // the bundle.
                    state.navState.pendingUri = item.uri;
                    androidx.navigation.Navigation.findNavController(root).navigate(R.id.action_directory_self, bundle, null);
                } else {
                    GalleryModel galleryModel = state.galleryModel;
                    // A file tap opens the preview at this row's position. Nothing happens while
                    // galleryModel is null.
                    if (galleryModel != null) {
                        galleryModel.fragment.showPreview(position, true, true);
                    }
                }
                break;
            }
            case 7: {
                GalleryAdapter adapter = (GalleryAdapter) targetValue;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) contextValue;
                GalleryItem item = (GalleryItem) payloadValue;
                GalleryViewHolder holder0 = (GalleryViewHolder) extraValue;
                // Nothing is deleted here; the four values go to GalleryDeleteListener, which is
                // handed to the confirm dialog.
                DialogUtils.showConfirmDialog(activity, activity.getString(R.string.dialog_delete_file_title), activity.getString(R.string.dialog_delete_file_message), new GalleryDeleteListener(adapter, activity, item, holder0));
                break;
            }
            case 8: {
                // The flag sits in a one-element array so this listener can flip it and later
                // clicks see the new value.
                boolean[] descriptionVisible = (boolean[]) targetValue;
                GalleryViewHolder galleryHolder = (GalleryViewHolder) contextValue;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) payloadValue;
                GalleryItem item = (GalleryItem) extraValue;
                // When the flag is set, the click shows the expand-less icon, the click-to-show
                // hint and the buttons background. Otherwise it shows the note text on the note
                // background.
                if (descriptionVisible[0]) {
                    galleryHolder.binding.expandIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.round_expand_less_24, activity.getTheme()));
                    galleryHolder.binding.noteText.setText(activity.getString(R.string.gallery_note_click_to_show));
                    Integer buttonsColor = ThemeAttrs.resolveColor(activity, R.attr.gallery_viewpager_buttons_background);
                    // If resolveColor returns null, the background falls back to black.
                    galleryHolder.binding.noteBackground.setBackgroundColor(buttonsColor != null ? buttonsColor : Color.BLACK);
                } else {
                    galleryHolder.binding.expandIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.round_expand_more_24, activity.getTheme()));
                    galleryHolder.binding.noteText.setText(item.note);
                    Integer noteColor = ThemeAttrs.resolveColor(activity, R.attr.gallery_viewpager_note_background);
                    galleryHolder.binding.noteBackground.setBackgroundColor(noteColor != null ? noteColor : Color.BLACK);
                }
                // The flag is flipped after the views change, so the next click takes the other
                // branch.
                descriptionVisible[0] = !descriptionVisible[0];
                break;
            }
            case 9: {
                // The sheet keeps its chosen mode and grid flag in Kotlin Ref boxes, which are
                // read here on the apply click.
                Ref.IntRef holder0 = (Ref.IntRef) targetValue;
                Ref.BooleanRef holder1 = (Ref.BooleanRef) contextValue;
                HomeFragment fragment = (HomeFragment) payloadValue;
                BottomSheetDialog sheet = (BottomSheetDialog) extraValue;
                // The static PlayerState values change even when prefs is null; only the saved
                // copy is skipped.
                PlayerState.mediaViewMode = holder0.element;
                PlayerState.isGridViewSelected = (Boolean) holder1.element;
                SharedPreferences prefs = fragment.prefs;
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putInt("mediaViewMode", holder0.element);
                }
                if (editor != null) {
                    editor.putBoolean("isGridViewSelected", (Boolean) holder1.element);
                }
                int mode = holder0.element;
                // Modes 0 and 1 clear isVideosSelected and mode 2 sets it. Any other mode leaves
                // both the flag and its saved value unchanged.
                if (mode == 0 || mode == 1) {
                    PlayerState.isVideosSelected = false;
                    if (editor != null) {
                        editor.putBoolean("isVideosSelected", false);
                    }
                } else if (mode == 2) {
                    PlayerState.isVideosSelected = true;
                    if (editor != null) {
                        editor.putBoolean("isVideosSelected", true);
                    }
                }
                if (editor != null) {
                    // One apply commits all the writes. It updates the in-memory preferences at
                    // once and writes to disk in the background.
                    editor.apply();
                }
                fragment.refreshMedia();
                sheet.dismiss();
                break;
            }
            case 10: {
                // library-internal (media3-ui PlayerControlView track-selection adapter, private classes):
                // SubSettingsAdapter subAccessAdapter = (SubSettingsAdapter) targetValue;
                // AppCompatHost appCompatHostDelegate = (AppCompatHost) contextValue;
                // ResultDelegate callback = (ResultDelegate) payloadValue;
                // FormatInfo item = (FormatInfo) extraValue;
                // When command 29 is unavailable, nothing changes and the dialog stays open.
                // if (appCompatHostDelegate.isCommandAvailable(29)) {
                    // int videoWidthPx = item.index;
                    // List videoTracks = StringUtils3.listOf(videoWidthPx);
                    // ClearableRequest clearableRequest = appCompatHostDelegate.getSelectionParameters()
                            // .buildUpon().setOverride(new ListRequest(callback, videoTracks));
                    // setTypeDisabled with false keeps the overridden track type enabled.
                    // ClearableRequest requestBuilder = clearableRequest.setTypeDisabled(item.trackGroup.group.type, false);
                    // appCompatHostDelegate.setSelectionParameters(requestBuilder.build());
                    // String label = item.name;
                    // Only mode 0 writes the label, into slot 1 of the settings values; other
                    // modes leave them unchanged.
                    // switch (subAccessAdapter.mode) {
                        // case 0: ((String[]) subAccessAdapter.owner.settings.values)[1] = label; break;
                        // case 1: break;
                    // }

                    // subAccessAdapter.host.dialog.dismiss();
                // }
                break;
            }
            case 11: {
                SettingsFragment state = (SettingsFragment) targetValue;
                RadioGroup radioGroup = (RadioGroup) contextValue;
                View dialogRootView = (View) payloadValue;
                BottomSheetDialog dialog = (BottomSheetDialog) extraValue;
                // The stored value is the radio button's visible label, not an id, so it depends
                // on the button text.
                int selectedEngineId = radioGroup.getCheckedRadioButtonId();
                View selectedEngineLayout = dialogRootView.findViewById(selectedEngineId);
                RadioButton selectedEngineButton = (RadioButton) selectedEngineLayout;
                String selectedEngineName = selectedEngineButton.getText().toString();
                state.preferences.edit().putString("search_engine", selectedEngineName).apply();
                state.engineView.setText(selectedEngineName);
                dialog.dismiss();
                break;
            }
            // Any action outside 0 to 11 ends up here and is handled as the theme dialog.
            default: {
                RadioGroup radioGroup = (RadioGroup) targetValue;
                ThemeHelper state = (ThemeHelper) contextValue;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) payloadValue;
                android.app.Dialog dialog = (android.app.Dialog) extraValue;
                int selectedRadioId = radioGroup.getCheckedRadioButtonId();
                // theme_dark maps to 2 and theme_light to 1. Any other id, including -1 when
                // nothing is checked, maps to 0.
                int selectedTheme = 0;
                switch (selectedRadioId) {
                    case R.id.theme_dark:
                        selectedTheme = 2;
                        break;
                    case R.id.theme_light:
                        selectedTheme = 1;
                        break;
                }

                state.themeMode = selectedTheme;

                // The mode is saved under ThemeHelper's file and key before the night mode is set.
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences(ThemeHelper.PREFS, 0).edit();
                editor.putInt(ThemeHelper.KEY_THEME_MODE, selectedTheme);
                editor.apply();

                // 1 forces light, 2 forces dark, and 0 follows the system.
                switch (selectedTheme) {
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case 2:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    default:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                }

                // A detached fragment has no activity, so recreate is skipped and only the dialog
                // is dismissed.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
