package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public final class EventBuilder {
    public HashMap metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedBytes encodedPayload;
    public Integer code;
    public Integer productId;

    /**
     * Drops every field set above.
     */
    public EventRecord build() {
        return new EventRecord();
    }
}
