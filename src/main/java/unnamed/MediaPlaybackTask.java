/*
 * Keeps a single MediaPlayer that is created on the first play and reset for each later song. play
 * sets the data source and prepares asynchronously. onPrepared then seeks to the song's saved
 * start and applies the saved speed. It either starts playback and the foreground service or stays
 * paused. Completion moves on through skip, which steps through the queue while savedSong is set
 * and otherwise wraps around the current list. Every change ends in notifyChanged, which pushes
 * metadata and the notification to the service and calls onPlaybackChanged on the music screen if
 * it still exists.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.PlayerService;
import com.fenlavex.player.audioplayer.model.Music;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The one music player of the app: the MediaPlayer, the song playing and the list it belongs to,
 * the user's queue, and the link to the playback service and to the music screen. Reached through
 * MediaPlaybackTask.getInstance() (or MediaPlaybackTask.Companion.getInstance()).
 */
public final class MediaPlaybackTask implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    /** state: paused, playing a song that just started, playing after a resume. */
    public static final int PAUSED = 0;
    public static final int PLAYING = 1;
    public static final int RESUMED = 2;

    /** Gives the one task. */
    public static final class Companion {
        private MediaPlaybackTask instance;

        /**
         * synchronized, so two threads asking at once still get the same task, which is created
         * lazily on the first call.
         */
        public synchronized MediaPlaybackTask getInstance() {
            if (instance == null) {
                instance = new MediaPlaybackTask();
            }
            return instance;
        }
    }

    public static final Companion Companion = new Companion();

    public static MediaPlaybackTask getInstance() {
        return Companion.getInstance();
    }

    public MediaPlayer mediaPlayer;
    /** The music screen while it exists; told of every change of song or state. */
    public WeakReference<MusicPlayerActivity> activityRef;
    public PlayerService service;
    public MediaMetadataCompat metadata;
    /** Where the widget refresh is posted. */
    public final Handler adListener = new Handler(Looper.getMainLooper());
    public CountDownTimer sleepTimer;

    public Music currentSong;
    /** The list the current song was started from (an album, a folder, all songs...). */
    public List<Music> items = new ArrayList<>();
    /** Where the current list was opened from ("1" lists, "3" a multiple selection...). */
    public String launchedBy = "1";
    /** The songs the user queued. */
    public ArrayList<Music> queue = new ArrayList<>();
    /**
     * While songs of the queue play: the song that played before, with its position, so that
     * playback goes back to it when the queue is done.
     */
    public Music savedSong;
    public int state = PAUSED;
    /** True while the playback service runs for this player. */
    public boolean active;
    /** True once the MediaPlayer has prepared the current song. */
    private boolean prepared;
    /** A song restored from the preferences is loaded but not started. */
    private boolean playWhenPrepared = true;
    /** Where the current song is read from when it is no row of the media provider. */
    private Uri externalUri;
    private Context context;

    /** The app's context: the music screen's, or the playback service's when started without it. */
    private Context context() {
        // Prefers the context set by attach, then the service's application context, and is null
        // when neither exists.
        return context != null ? context : service != null ? service.getApplicationContext() : null;
    }

    /** Links the task to the music screen. */
    public void attach(MusicPlayerActivity activity) {
        activityRef = new WeakReference<>(activity);
        // Only the application context is kept, so the screen itself is held only through the weak
        // reference.
        context = activity.getApplicationContext();
    }

    public boolean isReady() {
        return mediaPlayer != null && prepared;
    }

    public boolean isPlaying() {
        return isReady() && mediaPlayer.isPlaying();
    }

    /** True when the playback service runs; stop() ends it before another song is started. */
    public boolean isActive() {
        return active;
    }

    public boolean hasPending() {
        return savedSong != null;
    }

    public boolean isIdle() {
        return currentSong == null || mediaPlayer == null;
    }

    public int currentState() {
        return state;
    }

    /** The position of the current song in the queue while the queue plays, else in its list. */
    public int queuePosition() {
        // With savedSong set and the queue [A, B, C] playing B, this gives 1; a song that is not
        // in the list gives -1.
        List<Music> list = hasPending() ? queue : items;
        return list.indexOf(currentSong);
    }

    public int getPlayerPosition() {
        // Before preparation, the song's saved start is reported, so a restored song shows where
        // it will resume.
        return isReady() ? mediaPlayer.getCurrentPosition() : (currentSong != null ? currentSong.getStartFrom() : 0);
    }

    /** Plays a song of a list; the list becomes the one next and previous move through. */
    public void playSong(Music music, List<Music> songs, String launchedBy) {
        if (music == null) {
            return;
        }
        if (songs != null) {
            // The list is copied, so later changes by the caller do not affect next and previous;
            // a null list keeps the previous one.
            items = new ArrayList<>(songs);
        }
        this.launchedBy = launchedBy;
        play(music, null, true);
    }

    /** Plays a file that is no row of the media provider (opened from another screen). */
    public void playUri(Uri uri, Music music) {
        items = new ArrayList<>();
        items.add(music);
        launchedBy = music.getLaunchedBy();
        play(music, uri, true);
    }

    /** Loads the song that played last, at its position, without starting it. */
    public void restore(Music music, List<Music> songs) {
        // Does nothing when a song is already loaded, so a restore never replaces the song in use.
        if (music == null || currentSong != null) {
            return;
        }
        items = songs != null ? new ArrayList<>(songs) : new ArrayList<>();
        launchedBy = music.getLaunchedBy();
        play(music, null, false);
    }

    private void play(Music music, Uri uri, boolean start) {
        if (uri != null || music != currentSong) {
            // A file opened from another screen keeps its uri while it stays the current song.
            externalUri = uri;
        }
        // playWhenPrepared and prepared are set before prepareAsync, so onPrepared acts on this
        // request.
        currentSong = music;
        playWhenPrepared = start;
        prepared = false;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            } else {
                // reset returns the player to its idle state, which setDataSource needs before a
                // new song can be loaded.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(context(), songUri(music));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unreadable uri, leaves the song current but unprepared and
            // paused; resume then tries play again.
            state = PAUSED;
            notifyChanged();
        }
    }

    private Uri songUri(Music music) {
        // externalUri is used only for a song without an id; a song with an id is always read from
        // the audio media store, and a null id with no uri becomes id 0.
        if (music.getId() == null && externalUri != null) {
            return externalUri;
        }
        Long id = music.getId();
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id != null ? id : 0L);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (currentSong != null && currentSong.getStartFrom() > 0) {
            // The seek comes before start, so a restored or saved song resumes mid-track rather
            // than from zero.
            mp.seekTo(currentSong.getStartFrom());
        }
        applySavedSpeed();
        if (playWhenPrepared) {
            mp.start();
            state = PLAYING;
            startService();
        } else {
            state = PAUSED;
        }
        notifyChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (context() != null) {
            // The completion flag is saved before skip moves to the next song.
            SettingsStore.lruCache.get(context()).setPlaybackCompleted(true);
        }
        skip(true);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        state = PAUSED;
        notifyChanged();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. The song stays current, and resume prepares it again.
        return true;
    }

    /** Plays the next (or previous) song: of the queue while it plays, else of the current list. */
    public void skip(boolean next) {
        if (currentSong == null) {
            return;
        }
        // While the queue plays, next and previous step inside it. Moving back from its first song
        // falls through to the current list.
        if (hasPending()) {
            int index = queue.indexOf(currentSong);
            int target = next ? index + 1 : index - 1;
            if (index != -1 && target >= 0 && target < queue.size()) {
                play(queue.get(target), null, true);
                return;
            }
            if (next) {
                // The queue is done: back to the song that played before it, where it stopped.
                Music back = savedSong;
                // savedSong is cleared before play, which ends queue mode. The copy carries the
                // position it was saved at, and onPrepared seeks there.
                savedSong = null;
                play(back, null, true);
                return;
            }
        }
        int index = listIndex(currentSong);
        // A song that is not in the list has index -1, so next gives the first song: with 5 songs,
        // (-1 + 1) % 5 = 0. Previous from index 0 wraps to (0 - 1 + 5) % 5 = 4.
        if (items.isEmpty()) {
            return;
        }
        int target = next ? (index + 1) % items.size() : (index - 1 + items.size()) % items.size();
        play(items.get(target), null, true);
    }

    /** The position of the song in the current list, whatever start position it was saved with. */
    private int listIndex(Music music) {
        for (int i = 0; i < items.size(); i++) {
            Music item = items.get(i);
            // The copy takes the list item's own startFrom, so a song paused at 42000 ms still
            // matches its entry saved at 0.
            if (item.equals(music.copy(music.getArtist(), music.getYear(), music.getTrack(), music.getTitle(),
                    music.getDisplayName(), music.getDuration(), music.getAlbum(), music.getAlbumId(),
                    music.getRelativePath(), music.getId(), music.getLaunchedBy(), item.getStartFrom(),
                    music.getDateAdded()))) {
                return i;
            }
        }
        return -1;
    }

    /** Turns queue mode on (playback goes through the queue) or off (back to the given list). */
    public void refresh(boolean enabled, List<Music> songs) {
        if (enabled) {
            // Only the first switch into queue mode saves the song, with the player's current
            // position as its start, so turning it on twice keeps the earlier point.
            if (savedSong == null && currentSong != null) {
                savedSong = currentSong.copy(currentSong.getArtist(), currentSong.getYear(), currentSong.getTrack(),
                        currentSong.getTitle(), currentSong.getDisplayName(), currentSong.getDuration(),
                        currentSong.getAlbum(), currentSong.getAlbumId(), currentSong.getRelativePath(),
                        currentSong.getId(), currentSong.getLaunchedBy(), getPlayerPosition(), currentSong.getDateAdded());
            }
        } else {
            savedSong = null;
            if (songs != null) {
                items = new ArrayList<>(songs);
            }
        }
        notifyChanged();
    }

    public void resume() {
        // When not prepared, for example after an error, resume reloads the current song from its
        // saved start or external uri instead of starting the player.
        if (isReady()) {
            mediaPlayer.start();
            state = RESUMED;
            startService();
            notifyChanged();
        } else if (currentSong != null) {
            play(currentSong, externalUri, true);
        }
    }

    public void pausePlayback() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        state = PAUSED;
        notifyChanged();
    }

    /** Plays when paused and pauses when playing. */
    public void applyState(int state) {
        // The argument is the state being left: PAUSED resumes, while PLAYING or RESUMED pause.
        if (state == PAUSED) {
            resume();
        } else {
            pausePlayback();
        }
    }

    /** Ends playback and the playback service. */
    public void stop() {
        if (mediaPlayer != null) {
            // reset keeps the MediaPlayer object for reuse. currentSong stays set, so a later
            // resume loads it again from its saved start.
            mediaPlayer.reset();
        }
        prepared = false;
        state = PAUSED;
        if (service != null) {
            // stopForeground(true) also removes the notification before the service stops itself.
            // Clearing active lets the next start launch the service again.
            service.stopForeground(true);
            service.stopSelf();
        }
        active = false;
    }

    public void seekTo(int position) {
        if (isReady()) {
            mediaPlayer.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        // The speed is saved only once attach has set a context. On a player that is not prepared,
        // it takes effect in onPrepared, and only when remembering the speed is turned on.
        if (context != null) {
            SharedPreferences.Editor editor = ((SharedPreferences) SettingsStore.lruCache.get(context).primary).edit();
            editor.putFloat("latest_playback_vel_pref", speed);
            editor.apply();
        }
        if (isReady()) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                mediaPlayer.setPlaybackParams(params.setSpeed(speed));
                // Setting the speed starts a paused player: keep it paused.
                if (state == PAUSED && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applySavedSpeed() {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = (SharedPreferences) SettingsStore.lruCache.get(context).primary;
        // The saved speed is kept only when the user asked to remember it.
        if (!"0".equals(prefs.getString("playback_vel_pref", "0"))) {
            // A missing saved speed falls back to normal speed, 1.0.
            float speed = prefs.getFloat("latest_playback_vel_pref", 1.0f);
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The sleep timer may only be set while music plays. */
    public boolean canStartSleepTimer() {
        return isPlaying();
    }

    /** Hardware media buttons and the notification and widget actions. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-down events act, so a button press is handled once rather than on both down
            // and up.
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    applyState(currentState());
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    resume();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    pausePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    skip(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    skip(false);
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    stop();
                    break;
                default:
                    break;
            }
            return;
        }
        if (action == null) {
            return;
        }
        switch (action) {
            case "PREV_GO":
                skip(false);
                break;
            case "PLAY_PAUSE_GO":
                applyState(currentState());
                break;
            case "NEXT_GO":
                skip(true);
                break;
            case "CLOSE_GO":
                // Pausing first updates the state and the listeners, and then the player is reset
                // and the service stops.
                pausePlayback();
                stop();
                break;
            case "REPEAT_GO":
                if (isReady()) {
                    // Toggles only on a prepared player; while looping, the song does not reach
                    // onCompletion, so skip is not called.
                    mediaPlayer.setLooping(!mediaPlayer.isLooping());
                }
                break;
            case "FAVORITE_GO":
                toggleFavorite();
                refreshNotification();
                break;
            default:
                break;
        }
    }

    /** Refreshes the playback notification (and the widget) to the current song and state. */
    public void refreshNotification() {
        if (service != null) {
            service.getMediaNotification().buildNotification();
            service.getMediaNotification().updateNotification();
        }
    }

    /** Favourites are kept as launched from the lists ("1") and from the start. */
    private Music asFavorite(Music music) {
        // Setting launchedBy to "1" and the start to 0 makes contains and remove match the stored
        // entry whatever list the song came from or where it was paused.
        return music.copy(music.getArtist(), music.getYear(), music.getTrack(), music.getTitle(), music.getDisplayName(),
                music.getDuration(), music.getAlbum(), music.getAlbumId(), music.getRelativePath(), music.getId(), "1", 0,
                music.getDateAdded());
    }

    public boolean isFavorite() {
        if (context == null || currentSong == null) {
            return false;
        }
        List<Music> favorites = SettingsStore.lruCache.get(context).getFavoriteSongs();
        return favorites != null && favorites.contains(asFavorite(currentSong));
    }

    /** Adds the playing song to the favourites, or takes it out. */
    public void toggleFavorite() {
        if (context == null || currentSong == null) {
            return;
        }
        SettingsStore store = SettingsStore.lruCache.get(context);
        List<Music> stored = store.getFavoriteSongs();
        ArrayList<Music> favorites = stored != null ? new ArrayList<>(stored) : new ArrayList<>();
        Music favorite = asFavorite(currentSong);
        // remove returns false when the song was not a favourite, so it is added instead; the
        // whole list is then saved again.
        if (!favorites.remove(favorite)) {
            favorites.add(favorite);
        }
        store.saveList("favorite_songs_pref", favorites, (java.lang.reflect.Type) store.quaternary);
    }

    private void startService() {
        Context context = context();
        // The service is started once per activation; while it is active, a new play only
        // refreshes the notification. With no context, only the refresh is tried.
        if (context != null && !active) {
            active = true;
            ContextCompat.startForegroundService(context, new Intent(context, PlayerService.class));
        } else {
            refreshNotification();
        }
    }

    private void notifyChanged() {
        if (service != null) {
            service.updateMetadata();
        }
        refreshNotification();
        // The screen is held weakly, so a destroyed screen is skipped rather than kept alive.
        MusicPlayerActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            activity.onPlaybackChanged();
        }
    }
}
