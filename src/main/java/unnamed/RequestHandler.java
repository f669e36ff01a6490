/*
 * Abstract handler in which subclasses must implement handleResponse, while handleRequest does
 * nothing by default.
 */
package unnamed;

public abstract class RequestHandler {
    public static final HandlerDefaults DEFAULT_INSTANCE = new HandlerDefaults();

    public abstract void handleResponse(HandlerEvent event);

    public void handleRequest(HandlerRequest request, HandlerResponse response) {
    }
}
