/*
 * An immutable holder that stores a request's string key, option map, payload and callback exactly
 * as given, with no checks.
 */
package unnamed;

import java.util.Map;

public final class RequestParams2 {
    public final String key;
    public final Map options;
    public final RequestPayload body;
    public final RequestCallback callback;

    public RequestParams2(String str, Map map, RequestPayload body, RequestCallback callback) {
        this.key = str;
        this.options = map;
        this.body = body;
        this.callback = callback;
    }
}
