/*
 * Shows the songs of one artist, folder or album from the music library. onAttach reads the
 * arguments, onCreateView inflates the layout, and onViewCreated observes the activity-scoped
 * MusicViewModel, where DatabaseTask 1 fills the views each time the library emits. loadSongs
 * picks the right map by tab. updateSongs sorts a copy of a list into musicList, which is what
 * AlbumSongsAdapter reads. Searching and the toolbar sort both go through updateSongs; sorting
 * also saves the chosen order per tab and name through SettingsStore.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Album;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.audioplayer.model.Sorting;
import com.strstudioapps.player.stplayer.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The details screen of the music lists (tag "DETAILS_FRAGMENT" over the pager): an artist (its
 * album strip and the chosen album's songs), a folder (its songs, searchable) or an album (header
 * with artwork, then its songs). Arguments: SELECTED_ARTIST_FOLDER (the name), IS_FOLDER (the tab
 * it was opened from: "1" artists, "2" folders, "0" albums), SELECTED_ALBUM_POSITION,
 * HIGHLIGHTED_SONG_ID, CAN_UPDATE_SONGS. The views are set up by DatabaseTask 1 once the library
 * is loaded.
 */
public final class AlbumFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Null between onDestroyView and the next onCreateView; updateSongs and scrollTo check for
     * this.
     */
    public CopyModalBinding binding;
    /**
     * Set only when the host is a MusicPlayerActivity; otherwise it stays null and shuffle does
     * nothing.
     */
    public MusicPlayerActivity mediaControlInterface;
    public MusicViewModel musicViewModel;
    /** The artist, folder or album name. */
    public String title;
    /** The tab the screen was opened from; also where its sorting is saved. */
    public String sortingKey = "0";
    /**
     * The values used are 0 for A–Z, 1 for Z–A, 4 for newest first and 5 for oldest first, as
     * chosen in onMenuItemClick.
     */
    public int sortingMode = 0;
    /**
     * -1 means no album index was passed in.
     */
    public int selectedAlbumIndex = -1;
    public int selectedPosition = -1;
    public List albums;
    public Album selectedAlbum;
    /** All songs of the artist, folder or album. */
    public List songs;
    /** The songs listed now (the chosen album's, or a search result), sorted. */
    public List musicList;
    public Music headerMusic;
    public String playSource;
    /**
     * Null when the argument is missing or is not a Long; no row is then highlighted.
     */
    public Long playingMusicId;
    /**
     * Written by AlbumSongsAdapter while binding the playing row, not computed here.
     */
    public int playingPosition;
    public int scrollPosition;
    public boolean albumChanged;
    public boolean musicClicked;
    public boolean readyToPlay;
    public boolean canUpdateSongs;
    public LinearLayoutManager albumsLayoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MusicPlayerActivity) {
            mediaControlInterface = (MusicPlayerActivity) context;
        }
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("SELECTED_ARTIST_FOLDER");
            // A missing tab argument means albums ("0"), so isArtist and isFolder both return
            // false.
            sortingKey = args.getString("IS_FOLDER", "0");
            selectedAlbumIndex = args.getInt("SELECTED_ALBUM_POSITION", -1);
            Object id = args.get("HIGHLIGHTED_SONG_ID");
            playingMusicId = id instanceof Long ? (Long) id : null;
            canUpdateSongs = args.getBoolean("CAN_UPDATE_SONGS", false);
        }
        // Playback reports the tab the screen was opened from.
        playSource = sortingKey;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CopyModalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so this screen shares the loaded library with
        // the other music screens.
        musicViewModel = new ViewModelProvider(requireActivity()).get(MusicViewModel.class);
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and the task
        // runs again on each new library value.
        musicViewModel.musicLiveData.observe(getViewLifecycleOwner(), new DatabaseTask(this, 1, view)::invoke);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed views are not kept alive.
        binding = null;
    }

    public boolean isArtist() {
        return "1".equals(sortingKey);
    }

    public boolean isFolder() {
        return "2".equals(sortingKey);
    }

    /** The songs of this artist, folder or album from the loaded library; for an artist also its albums. */
    public List loadSongs() {
        // Artists use artistMap, folders use pathMap and albums use albumMap, each keyed by title.
        // A map that is not loaded yet gives null.
        LinkedHashMap map = isArtist() ? musicViewModel.artistMap : isFolder() ? musicViewModel.pathMap : musicViewModel.albumMap;
        // Only an artist screen fills albums; for the other tabs that field is left as it was.
        if (isArtist() && musicViewModel.albumsByArtist != null) {
            albums = musicViewModel.albumsByArtist.get(title);
        }
        return map != null ? (List) map.get(title) : null;
    }

    public String formatString(Object[] args, int resId) {
        return getString(resId, args);
    }

    /** Lists the given songs in the saved order. */
    public void updateSongs(List list, boolean searching) {
        // The list is copied before it goes to applyMapping, so the caller's list is not handed
        // over. A null list leaves musicList empty rather than null.
        List sorted = list != null ? NavigationUtils.applyMapping(new ArrayList(list), sortingMode) : null;
        musicList = sorted != null ? new ArrayList(sorted) : new ArrayList();
        // A search result keeps selectedPosition; a normal update on an artist screen resets it to
        // the chosen album's index.
        if (!searching && isArtist()) {
            selectedPosition = selectedAlbumIndex;
        }
        // The whole list is rebound, because the sort order may have changed every position.
        if (binding != null && binding.songsView.getAdapter() != null) {
            binding.songsView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows another album's songs (a tap on the album strip). */
    public void showMusic(List list, boolean albumChosen) {
        // albumChosen does not change the result; the new songs go through the same sorting path
        // as every other update.
        updateSongs(list, false);
    }

    /**
     * An index outside the list is ignored; with 10 songs, position 10 does nothing.
     */
    public void scrollTo(int position) {
        if (binding != null && musicList != null && position >= 0 && position < musicList.size()) {
            ((LinearLayoutManager) binding.songsView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters the full songs list, not the current one, so deleting characters widens the
        // results again. A null result shows all songs.
        List found = NavigationUtils.filterMusic(query, songs);
        updateSongs(found != null ? found : songs, true);
        return true;
    }

    /** Toolbar: shuffle the artist's songs, or sort the list (the order is saved for this name). */
    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_shuffle) {
            // Shuffle needs songs and a host. It starts with the first song of the shuffled copy
            // and passes the whole copy as the queue; songs itself keeps its order.
            if (songs != null && !songs.isEmpty() && mediaControlInterface != null) {
                ArrayList<Music> shuffled = new ArrayList<>(songs);
                Collections.shuffle(shuffled);
                mediaControlInterface.playMusic(shuffled.get(0), shuffled, playSource);
            }
            return true;
        }
        int mode;
        if (id == R.id.sort_a_z) {
            mode = 0;
        } else if (id == R.id.sort_z_a) {
            mode = 1;
        } else if (id == R.id.sort_new_old) {
            mode = 4;
        } else if (id == R.id.sort_old_new) {
            mode = 5;
        } else {
            return false;
        }
        // The mode takes effect for this screen before it is saved, so the list is re-sorted even
        // if saving throws.
        sortingMode = mode;
        saveSorting(mode);
        // An artist with a chosen album re-lists that album's songs; the other screens re-list all
        // songs.
        updateSongs(isArtist() && selectedAlbum != null ? selectedAlbum.getMusic() : songs, false);
        return true;
    }

    private void saveSorting(int mode) {
        SettingsStore store = SettingsStore.lruCache.get(requireContext());
        // On an artist screen the order is saved under the chosen album's title, otherwise under
        // this screen's title.
        String name = isArtist() && selectedAlbum != null ? selectedAlbum.getTitle() : title;
        List saved = store.getDetailsSorting();
        ArrayList<Sorting> list = saved != null ? new ArrayList<>(saved) : new ArrayList<>();
        // Walks backwards so removing an item does not shift the indexes still to be visited. It
        // removes every earlier entry with the same tab and name, null-safe, so only one saved
        // order per pair remains.
        for (int i = list.size() - 1; i >= 0; i--) {
            Sorting old = list.get(i);
            if (old.getLaunchedBy().equals(sortingKey) && (name == null ? old.getAlbumOrFolder() == null : name.equals(old.getAlbumOrFolder()))) {
                list.remove(i);
            }
        }
        // The new entry also records the current song view setting from the store.
        list.add(new Sorting(name, sortingKey, store.getSongVisual(), mode));
        // The whole list is written back under "details_sorting_pref", with store.quinary as the
        // type passed to saveList.
        store.saveList("details_sorting_pref", list, (Type) store.quinary);
    }
}
