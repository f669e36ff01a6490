/*
 * Runs one of three actions when a dialog is clicked. actionType picks the action, and the three
 * untyped arguments are cast to whatever that action needs. Type 0 clears a saved play queue in
 * SharedPreferences and in the MediaPlaybackTask, then notifies an optional callback. Type 1
 * starts a MultiTask on a new thread. Every other type opens MediaStoreChooserActivity for the
 * tapped entry.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenlavex.player.MediaStoreChooserActivity;
import com.fenlavex.player.audioplayer.model.Music;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and any other value falls to
     * the chooser branch.
     */
    public final int actionType;
    /**
     * The type depends on actionType: a SettingsStore, a GalleryAdapter or a
     * MediaStoreChooserActivity. A mismatched combination of arguments fails with
     * ClassCastException at click time.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DialogClickHandler2(int actionType, Object firstArg, Object secondArg, Object thirdArg) {
        this.actionType = actionType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.actionType;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (type) {
            case 0:
                {
                    SettingsStore settingsStore = (SettingsStore) firstArg;
                    MediaPlaybackTask mediaPlaybackTask = (MediaPlaybackTask) secondArg;
                    Function0 changeListener = (Function0) thirdArg;
                    // The store's secondary field serves as the Moshi instance and primary as the
                    // SharedPreferences. A null Music is serialized and stored under
                    // "is_queue_pref" before the song list is cleared.
                    String serialized = ((Moshi) settingsStore.secondary).adapter(Music.class).toJson(null);
                    SharedPreferences prefs = (SharedPreferences) settingsStore.primary;
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("is_queue_pref", serialized);
                    editor.apply();
                    settingsStore.saveQueueSongs(null);
                    mediaPlaybackTask.queue.clear();
                    mediaPlaybackTask.refresh(false, mediaPlaybackTask.items);
                    if (changeListener != null) {
                        changeListener.invoke();
                    }
                    return;
                }
            case 1:
                {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) firstArg;
                    FragmentActivity activity = (FragmentActivity) secondArg;
                    GalleryItem galleryItem = (GalleryItem) thirdArg;
                    // Dialog clicks arrive on the UI thread, so the task is handed off to its own
                    // thread.
                    new Thread(new MultiTask(17, galleryAdapter, activity, galleryItem)).start();
                    return;
                }
            default:
                {
                    MediaStoreChooserActivity activity = (MediaStoreChooserActivity) firstArg;
                    Integer[] integers = (Integer[]) secondArg;
                    String[] titles = (String[]) thirdArg;
                    int activityFlag = MediaStoreChooserActivity.activityFlag;
                    Intent intent = new Intent(activity, MediaStoreChooserActivity.class);
                    intent.putExtra("SUBTITLES", activity.subtitles);
                    // which must be a valid index into both integers and titles, which are read in
                    // parallel. For example, which 1 sends integers[1] as BUCKET_ID and titles[1]
                    // as TITLE.
                    intent.putExtra("BUCKET_ID", integers[which]);
                    intent.putExtra("TITLE", titles[which]);
                    activity.startActivityForResult(intent, 0);
                    return;
                }
        }
    }
}
