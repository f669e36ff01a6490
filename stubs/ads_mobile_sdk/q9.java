package ads_mobile_sdk;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (an int-valued
 * enum and its lookup table, c). The SDK is not rebuilt here; the table is empty, so a lookup
 * finds no value.
 */
public final class q9 {
    public static final Map<Integer, q9> c = Collections.emptyMap();

    private q9() {
    }
}
