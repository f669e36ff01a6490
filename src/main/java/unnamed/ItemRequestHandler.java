/*
 * Request handler that processes a request and reports whether it handles a continuation.
 */
package unnamed;

public interface ItemRequestHandler extends BaseRequestHandler {
  Object handleRequest(RequestParams request, fq1 action, SuspendLambdaBase lambda);

  Boolean canHandle(fi0 continuation);
}
