/*
 * Static values shared by the status saver screens; the private constructor prevents instances.
 */
package unnamed;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

/**
 * Where the status saver reads and writes: the WhatsApp status folder read below API 29, the
 * folder saved statuses go to below API 29 (set by StatusDownloaderFragment to the app's external
 * files folder "StatusDownloader"), and the signal a save posts so the saved list reloads.
 */
public final class StorageLocations {
    /**
     * Built once when the class loads, from the external storage root, whether or not the folder
     * exists.
     */
    public static final File statusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp" + File.separator + "Media" + File.separator + ".Statuses");
    /**
     * Null until it is set, so readers must not rely on it before then.
     */
    public static String savedFolderPath;
    /**
     * Observers of this LiveData reload the saved list when a save posts to it.
     */
    public static final MutableLiveData<Boolean> folderUpdates = new MutableLiveData<>();

    private StorageLocations() {
    }
}
