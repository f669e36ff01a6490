package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for an internal request handler of the Google Mobile Ads next-gen SDK (renamed; the
 * SDK is not rebuilt here): runs one named request as a suspending call.
 */
public interface BaseRequestHandler {
    Object execute(String request, Object callback, Continuation continuation);
}
