/*
 * Builds data-collection settings from an application context and optional ConfigParams. Without
 * params, collection stays enabled and the other fields keep their defaults. With params, its
 * enabled flag, timestamp and version are copied, and an extras bundle, when present, sets
 * defaultEnabled.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final Context appContext;
    public boolean collectionEnabled = true;
    public Boolean defaultEnabled;
    public final Long firstTimestamp;
    public final Long lastTimestamp;
    public ConfigParams settings;
    public long timestamp;
    public String version;

    public DataCollectionConfig(Context context, ConfigParams params, Long firstTimestamp, Long lastTimestamp) {
        Checks.checkNotNull(context);
        // Stores the application context rather than the one passed in, and checks both for null
        // first.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        if (params != null) {
            this.settings = params;
            this.collectionEnabled = params.collectionEnabled;
            this.timestamp = params.timestamp;
            this.version = params.version;
            BaseBundle extras = params.extras;
            if (extras != null) {
                // A missing key reads as true.
                this.defaultEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
