package ads_mobile_sdk;

import java.util.List;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class kz2 {
    public static ji3.Span a(Object parent, wv0 name, List<Object> attributes, mi3 tracker) {
        return new ji3.Span();
    }
}
