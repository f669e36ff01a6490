/*
 * Stand-in for what a device always has before the app starts, set up in the Robolectric host by the
 * start command and by the tests' start (AppStart.launch): the primary shared storage as a mounted,
 * primary, emulated storage volume at Environment.getExternalStorageDirectory() (Robolectric has no
 * volume, so StorageManager.getPrimaryStorageVolume() fails), the media provider stand-in and the
 * external-storage documents provider stand-in. What a test set up before it stays: its volumes, and a
 * media provider it filled already.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import standin.documents.ExternalStorageDocumentsStandIn;
import standin.media.MediaStoreStandIn;

public final class HostDevice {
    private HostDevice() {
    }

    public static void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        if (storage.getStorageVolumes().isEmpty()) {
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(),
                    "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true).setIsEmulated(true).build());
        }
        // A second registration would start an empty provider.
        try (ContentProviderClient media = app.getContentResolver().acquireContentProviderClient(MediaStoreStandIn.AUTHORITY)) {
            if (media == null || !(media.getLocalContentProvider() instanceof MediaStoreStandIn)) {
                MediaStoreStandIn.register();
            }
        }
        try (ContentProviderClient documents = app.getContentResolver().acquireContentProviderClient(ExternalStorageDocumentsStandIn.AUTHORITY)) {
            if (documents == null) {
                ExternalStorageDocumentsStandIn.register();
            }
        }
    }
}
