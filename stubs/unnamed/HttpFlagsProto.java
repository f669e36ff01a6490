package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the HTTP flags message of the Cronet network stack that the Google Mobile Ads
 * next-gen SDK bundles (renamed; neither is rebuilt here). It reads the flags file but keeps no
 * flag, as when the host system provides none.
 */
public final class HttpFlagsProto {
    public static final HttpFlagsProto DEFAULT_INSTANCE = new HttpFlagsProto();

    private HttpFlagsProto() {
    }

    public static HttpFlagsProto parseFrom(InputStream input) throws IOException {
        byte[] buffer = new byte[4096];
        while (input.read(buffer) != -1) {
            // The content is not interpreted.
        }
        return DEFAULT_INSTANCE;
    }
}
