package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for media3's package-private TTML classes, which code outside androidx.media3.extractor.text.ttml cannot name (SettingsStore's merged TTML case reads these members).
 */
public final class TimedTextNode {
    public String regionId;

    /**
     * Empty here; media3's TtmlNode fills the passed collections.
     */
    public void collectImageEntries(long timeUs, String regionId, List entries) {
    }

    public void collectTextEntries(long timeUs, boolean descendsPNode, String regionId, Map entries) {
    }

    public void applyStyles(long timeUs, Map styles, Map regions, String regionId, Map entries) {
    }

    public void collectEventTimes(Set times, boolean includeChildren) {
    }
}
