package unnamed;

import android.content.SharedPreferences;

/**
 * Stand-in for the User Messaging Platform's internal consent store (UMP is not served here; the
 * code names its parts as they were renamed): the preferences holding consent_status and
 * privacy_options_requirement_status.
 */
public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
