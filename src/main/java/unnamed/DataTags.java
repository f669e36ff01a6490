/*
 * Holds one log tag that WorkManager's Logger builds from the name Data.
 */
package unnamed;

public abstract class DataTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("Data");
}
