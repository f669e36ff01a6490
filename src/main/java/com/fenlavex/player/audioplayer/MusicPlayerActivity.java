/*
 * Hosts the music library: a ViewPager2 of tabs built from the ids in activeTabs, a container for
 * screens added over it by tag (NOW_PLAYING, DETAILS_FRAGMENT, the MODAL_RV queue sheet), and a
 * mini player panel. onCreate registers the result launchers, observes MusicViewModel so each
 * finished scan calls onMusicLoaded, attaches to the MediaPlaybackTask singleton and loads music
 * once audio read permission is held. Play requests from the lists go through playMusic into
 * MediaPlaybackTask, and refreshControls redraws the panel from that task's state. isActive and
 * canShowFragments follow the lifecycle, so fragments are committed only while the state can still
 * be saved.
 */
package com.fenlavex.player.audioplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlavex.player.audioplayer.frag.MusicSettingsFragment;
import com.fenlavex.player.audioplayer.model.Music;
import com.google.android.material.tabs.TabLayoutMediator;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AllMusicFragment;
import unnamed.DelegateHolder;
import unnamed.LongClickListener;
import unnamed.MediaPlaybackTask;
import unnamed.MusicListFragment;
import unnamed.MusicPlayerBinding;
import unnamed.MusicViewModel;
import unnamed.PlayerFragment;
import unnamed.QueueDialogFragment;
import unnamed.PlayerControlsBinding;
import unnamed.SettingsStore;
import unnamed.TaskRunnable5;

/**
 * The music screen: a pager of library tabs, a container for the screens opened over them (details,
 * now playing, errors) and the mini player panel that shows the playing song. It loads the library
 * (MusicViewModel), links itself to the player (MediaPlaybackTask) and plays what other screens hand
 * it (a converted file, an audio file opened from the vault).
 */
public final class MusicPlayerActivity extends AppCompatActivity {
    /** Read by callers as a marker of the class being loaded; kept at 0. */
    public static int sharedState;
    public static int launchState;
    public static int requestCode;
    /** False after a favourite changed until the favourites list has been refreshed. */
    public static boolean favoritesUpdated = true;

    public MusicPlayerBinding mMainActivityBinding;
    public PlayerControlsBinding mPlayerControlsPanelBinding;
    public ActivityResultLauncher<Intent> equalizerLauncher;
    public MusicViewModel musicViewModel;
    /** True while the activity is started, so screens may be added over the tabs. */
    public boolean isActive;
    /** True while fragment transactions may be committed (after resume, before the state is saved). */
    public boolean canShowFragments;
    /** The details screen (an artist, folder or album) while it is open over the pager. */
    public Fragment detailsFragment;
    /** Tab ids: the songs, artists, folders and albums lists and the settings. */
    public static final String TAB_SONGS = "3";
    public static final String TAB_ARTISTS = "1";
    public static final String TAB_FOLDERS = "2";
    public static final String TAB_ALBUMS = "0";
    public static final String TAB_SETTINGS = "4";
    /** The tabs shown when none were chosen in the settings. */
    public static final List<String> DEFAULT_TABS = java.util.Arrays.asList(TAB_SONGS, TAB_ARTISTS, TAB_FOLDERS, TAB_ALBUMS, TAB_SETTINGS);

    /** The tab ids shown by the pager, in order. */
    public final List<String> activeTabs = new ArrayList<>();

    private ActivityResultLauncher<String> permissionLauncher;

    public static void setFavoritesUpdated(boolean updated) {
        favoritesUpdated = updated;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsStore.lruCache.get(this);
        mMainActivityBinding = MusicPlayerBinding.inflate(getLayoutInflater());
        mPlayerControlsPanelBinding = mMainActivityBinding.playerControlsContainer;
        setContentView(mMainActivityBinding.getRoot());
        // The system equalizer panel reports nothing back that the player needs.
        equalizerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        // Launchers must be registered before the activity is started, so they are registered
        // here. The callback reads musicViewModel, which is assigned below, but the callback runs
        // only after a launch, by which time the field is set. A denial passes the message to
        // TaskRunnable5 (kind 3) and loads nothing.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                musicViewModel.loadMusic();
            } else {
                new TaskRunnable5(this, 3, getString(R.string.music_permission_denied)).run();
            }
        });
        // ViewModelProvider returns the same MusicViewModel across recreation, so a rotation keeps
        // the loaded library.
        musicViewModel = new ViewModelProvider(this).get(MusicViewModel.class);
        // Every emission, including the latest value that LiveData delivers again after
        // recreation, ends in onMusicLoaded. That method reads the lists back from musicViewModel.
        musicViewModel.musicLiveData.observe(this, songs -> onMusicLoaded());
        MediaPlaybackTask.getInstance().attach(this);

        // The tabs are loaded before the adapter is set, because the adapter's count and item ids
        // read activeTabs.
        loadTabs();
        mMainActivityBinding.viewPager.setAdapter(new TabsAdapter());
        // Titles come from the tab id at each position, so they follow the same order as the
        // pages.
        new TabLayoutMediator(mMainActivityBinding.tabLayout, mMainActivityBinding.viewPager,
                (tab, position) -> tab.setText(tabTitle(activeTabs.get(position)))).attach();

        PlayerControlsBinding controls = mPlayerControlsPanelBinding;
        controls.playPauseButton.setOnClickListener(v -> {
            MediaPlaybackTask task = MediaPlaybackTask.getInstance();
            // Nothing happens while no song is loaded, since ensureReady checks only for a current
            // song.
            if (ensureReady(true)) {
                task.applyState(task.currentState());
            }
        });
        controls.skipNextButton.setOnClickListener(v -> {
            if (ensureReady(true)) {
                MediaPlaybackTask.getInstance().skip(true);
            }
        });
        controls.playerPanel.setOnClickListener(v -> openNowPlaying());
        // A long press on the mini player, or its queue button, opens the queue sheet.
        LongClickListener openQueue = new LongClickListener(1, this);
        controls.playerPanel.setOnLongClickListener(openQueue);
        // The method reference turns the long-click listener into a click listener and drops its
        // boolean result.
        controls.queueButton.setOnClickListener(openQueue::onLongClick);
        // Draws the panel once before any song is loaded, so it starts with the nothing-playing
        // text.
        refreshControls();

        // From API 33 reading audio needs READ_MEDIA_AUDIO. Earlier versions need
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            musicViewModel.loadMusic();
        } else {
            permissionLauncher.launch(permission);
        }
        // Only on first creation. After recreation the intent has already been handled, and
        // handling it again would restart the file.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent from now on.
        setIntent(intent);
        handleIntent(intent);
    }

    /** Plays a file another screen hands over: a converted file by path or an audio uri (VIEW). */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A PLAY_FILE_PATH extra wins over a VIEW uri when both are present. With neither, nothing
        // plays.
        String path = intent.getStringExtra("PLAY_FILE_PATH");
        Uri uri = null;
        String name = intent.getStringExtra("FILE_NAME");
        if (path != null) {
            uri = Uri.fromFile(new File(path));
            // FILE_NAME takes precedence. Otherwise a path such as /storage/x/song.mp3 is named
            // song.mp3.
            if (name == null) {
                name = new File(path).getName();
            }
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            uri = intent.getData();
            if (name == null) {
                name = uri.getLastPathSegment();
            }
        }
        if (uri == null) {
            return;
        }
        // 0 when the intent carries no DURATION extra.
        long duration = intent.getLongExtra("DURATION", 0L);
        // The name is passed in two places and the duration comes from the intent. The numeric and
        // album fields stay empty or zero.
        Music music = new Music(null, 0, 0, name, name, duration, null, null, getString(R.string.slash), null, "1", 0, 0);
        MediaPlaybackTask.getInstance().playUri(uri, music);
    }

    /** The tabs chosen in the settings (all of them by default). */
    private void loadTabs() {
        // Ids not in DEFAULT_TABS are dropped, an empty choice means all tabs, and the saved order
        // is kept. Example: saved ["2", "9", "3"] gives ["2", "3"], then "4" is appended below,
        // giving ["2", "3", "4"].
        List<String> chosen = SettingsStore.lruCache.get(this).getActiveTabs();
        activeTabs.clear();
        for (String tab : chosen.isEmpty() ? DEFAULT_TABS : chosen) {
            if (DEFAULT_TABS.contains(tab)) {
                activeTabs.add(tab);
            }
        }
        // The settings stay reachable whatever the choice.
        if (!activeTabs.contains(TAB_SETTINGS)) {
            activeTabs.add(TAB_SETTINGS);
        }
    }

    public String tabTitle(String tab) {
        // The default branch covers TAB_SETTINGS and any other id.
        switch (tab) {
            case TAB_SONGS:
                return getString(R.string.songs);
            case TAB_ARTISTS:
                return getString(R.string.artists);
            case TAB_FOLDERS:
                return getString(R.string.folders);
            case TAB_ALBUMS:
                return getString(R.string.albums);
            default:
                return getString(R.string.music_settings);
        }
    }

    /** The settings changed: the tabs and the lists are shown again as they now say. */
    public void onSettingsChanged(boolean restart) {
        if (restart) {
            recreate();
            return;
        }
        // The old position is kept but clamped to the new count. On item 4 with the tabs shrinking
        // to 3, the pager moves to item 2.
        int current = mMainActivityBinding.viewPager.getCurrentItem();
        // The mini player shows a newly picked accent at once.
        refreshControls();
        loadTabs();
        if (mMainActivityBinding.viewPager.getAdapter() != null) {
            // FragmentStateAdapter matches pages through getItemId and containsItem. Pages of tabs
            // still shown keep their fragments, and pages of removed tabs are dropped.
            mMainActivityBinding.viewPager.getAdapter().notifyDataSetChanged();
        }
        mMainActivityBinding.viewPager.setCurrentItem(Math.min(current, activeTabs.size() - 1), false);
        // A new scan builds the lists again: it applies the artist filter, and the rows name songs as now set.
        musicViewModel.loadMusic();
    }

    public MusicViewModel getMusicRepository() {
        return musicViewModel;
    }

    /** The library scan ended: the last song is loaded (not started) when nothing plays yet. */
    private void onMusicLoaded() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // An empty library passes a message to TaskRunnable5 but does not stop the rest of the
        // method.
        if (musicViewModel.songs.isEmpty()) {
            new TaskRunnable5(this, 3, getString(R.string.music_no_songs)).run();
        }
        // Restores only when nothing is loaded, so a rescan after a settings change never replaces
        // the playing song.
        if (task.currentSong == null) {
            Music restore = SettingsStore.lruCache.get(this).getToRestoreSong();
            // The saved song must still be in the scanned library. filteredSongs is preferred when
            // set, so the restored list matches what the lists show.
            if (restore != null && musicViewModel.findMatch(restore) != null) {
                List<Music> songs = musicViewModel.filteredSongs != null ? musicViewModel.filteredSongs : musicViewModel.songs;
                task.restore(restore, songs);
            }
        }
        refreshControls();
    }

    /** Plays a song of a list (an album, a folder, all songs); the list becomes the playing one. */
    public void playMusic(Music music, List<Music> songs, String launchedBy) {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // refresh(false, null) runs only when the task reports something pending, before the new
        // list is handed over. The queue variant below always calls refresh(true, null).
        if (task.hasPending()) {
            task.refresh(false, null);
        }
        task.playSong(music, songs, launchedBy);
    }

    /** Plays a song of the queue: the song playing before is kept to come back to. */
    public void playMusic(Music music) {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.refresh(true, null);
        // Passes a null list and the task's own launchedBy instead of new ones.
        task.playSong(music, null, task.launchedBy);
    }

    /** Plays the songs picked in the multiple selection, from the first. */
    public void playSongs(Music music, List<Music> songs, String launchedBy) {
        playMusic(music, songs, launchedBy);
    }

    /** A song tapped in the queue sheet. */
    public void onMusicSelected(Music music) {
        if (music != null) {
            playMusic(music);
        }
    }

    /** The player must exist and hold a song before the controls act; a toast-free check. */
    public boolean ensureReady(boolean showMessage) {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        return task.currentSong != null;
    }

    public boolean canControlPlayback(boolean showMessage) {
        return ensureReady(showMessage) && MediaPlaybackTask.getInstance().isReady();
    }

    /** The song and position are saved only once a song was loaded. */
    public boolean canSaveState(boolean showMessage) {
        return MediaPlaybackTask.getInstance().currentSong != null;
    }

    /** A toolbar item of a list that is neither search nor sorting: the music settings tab is shown. */
    public void handleMenuAction() {
        // loadTabs always appends the settings tab, so the index is -1 only before the tabs are
        // loaded.
        int index = activeTabs.indexOf(TAB_SETTINGS);
        if (index != -1) {
            mMainActivityBinding.viewPager.setCurrentItem(index, false);
        }
    }

    /** True while the details screen is shown over the pager. */
    public boolean isDetailsFragmentVisible() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("DETAILS_FRAGMENT");
        // isVisible is false while the fragment is added but hidden or not yet attached to a
        // window.
        return fragment != null && fragment.isVisible();
    }

    /** The screen shown over the pager in the container (details, now playing...), or null. */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A favourite was added or taken out: the mini player and now playing show it. */
    public void refreshFavorites() {
        onPlaybackChanged();
    }

    /** Called by the player on every change of song or state: the controls, now playing, the queue and the highlights. */
    public void onPlaybackChanged() {
        new DelegateHolder(this).refreshPlayerState();
    }

    /** The now playing screen while it is open, else null. */
    public PlayerFragment nowPlayingFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NOW_PLAYING");
        return fragment instanceof PlayerFragment ? (PlayerFragment) fragment : null;
    }

    /** The queue sheet (tag "MODAL_RV" in queue mode) while it is open, else null. */
    public QueueDialogFragment getQueueFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        // The MODAL_RV tag is shared by sheet modes, and only MODAL_QUEUE counts as the queue.
        return fragment instanceof QueueDialogFragment && "MODAL_QUEUE".equals(((QueueDialogFragment) fragment).modalType)
                ? (QueueDialogFragment) fragment : null;
    }

    public boolean isQueueShown() {
        return getQueueFragment() != null;
    }

    /** The all songs tab, when it is one of the pages. */
    public AllMusicFragment getControlsFragment() {
        // FragmentStateAdapter tags its pages "f" + item id, and item ids are tab ids, so the
        // songs page is found as "f3" once it has been created.
        Fragment fragment = activeTabs.contains(TAB_SONGS) ? getSupportFragmentManager().findFragmentByTag("f" + TAB_SONGS) : null;
        return fragment instanceof AllMusicFragment ? (AllMusicFragment) fragment : null;
    }

    /** The queue changed: the mini player's queue button and now playing show it. */
    public void updateQueue(boolean scroll) {
        refreshControls();
        PlayerFragment nowPlaying = nowPlayingFragment();
        if (nowPlaying != null) {
            nowPlaying.refreshView();
        }
    }

    /** The screen the volume gesture and the seek bar ticks go to: now playing. */
    public PlayerFragment getGestureHost() {
        return nowPlayingFragment();
    }

    /** A tap on the mini player opens now playing over the pager (once a song is loaded). */
    private void openNowPlaying() {
        // Skipped when no song is loaded, when now playing is already open (a double tap would
        // stack two), or after the state was saved, when a commit would throw.
        if (!ensureReady(true) || nowPlayingFragment() != null || !canShowFragments) {
            return;
        }
        // On the back stack, so back removes it and shows the tabs again.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.container, new PlayerFragment(), "NOW_PLAYING")
                .commit();
    }

    /** The mini player: the song, its artist, the play/pause icon, the progress and the queue button. */
    public void refreshControls() {
        if (mPlayerControlsPanelBinding == null) {
            return;
        }
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        PlayerControlsBinding controls = mPlayerControlsPanelBinding;
        Music song = task.currentSong;
        controls.playingSong.setText(song != null ? song.getTitle() : getString(R.string.music_nothing_playing));
        controls.playingArtist.setText(song != null ? song.getArtist() : null);
        controls.playPauseButton.setImageResource(task.isPlaying() ? R.drawable.ic_pause_24dp : R.drawable.ic_play_arrow_24dp);
        // The bar is set only when a song is loaded. With none, it keeps its last max and
        // progress.
        if (song != null) {
            controls.progressIndicator.setMax((int) song.getDuration());
            controls.progressIndicator.setProgressCompat(task.getPlayerPosition(), false);
        }
        // The queue button: the accent while the queue plays, else coloured by whether songs are queued.
        new DelegateHolder(this).updateIconTint(task.hasPending());
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Set only after onPostResume, from which point fragment commits are allowed again.
        canShowFragments = true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Cleared before the state is saved, because from here a fragment commit would throw
        // IllegalStateException.
        canShowFragments = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        // The song and its position are kept for the next start.
        new DelegateHolder(this).saveCurrentSong();
        isActive = false;
        super.onStop();
    }

    /** One page per active tab. */
    private final class TabsAdapter extends FragmentStateAdapter {
        TabsAdapter() {
            super(MusicPlayerActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Pages are built from the tab id at the position, not from the position itself, since
            // the tab order is user-chosen.
            String tab = activeTabs.get(position);
            if (TAB_SONGS.equals(tab)) {
                return new AllMusicFragment();
            }
            if (TAB_SETTINGS.equals(tab)) {
                return new MusicSettingsFragment();
            }
            // Artists, folders or albums: the list is told which by SELECTED_FRAGMENT.
            MusicListFragment fragment = new MusicListFragment();
            Bundle args = new Bundle();
            args.putString("SELECTED_FRAGMENT", tab);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return activeTabs.size();
        }

        /** A page's id is its tab id (the fragment's tag is "f" + id), so a page follows its tab when the tabs change. */
        @Override
        public long getItemId(int position) {
            // Tab ids are "0" to "4", so parseLong always succeeds on the ids loadTabs lets in.
            return Long.parseLong(activeTabs.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            // Together with getItemId, this lets the adapter tell which kept fragments still
            // belong to a shown tab, and a hidden tab's fragment is then removed.
            return activeTabs.contains(String.valueOf(itemId));
        }
    }
}
