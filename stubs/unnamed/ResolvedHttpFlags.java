package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the resolved HTTP flags of the Cronet network stack bundled in the Google Mobile
 * Ads next-gen SDK (renamed; neither is rebuilt here): the flags that apply to this app and
 * Cronet version. None apply here.
 */
public final class ResolvedHttpFlags {
    public final Map<String, Object> flagMap = new HashMap<>();

    private ResolvedHttpFlags() {
    }

    /**
     * All three arguments are ignored.
     */
    public static ResolvedHttpFlags create(HttpFlagsProto flags, String version, boolean enable) {
        return new ResolvedHttpFlags();
    }
}
