/*
 * Immutable record of one HTTP response. It holds the request, protocol, status code and message,
 * handshake, headers, an optional body, the related network, cache and prior responses, the send
 * and receive times, and the exchange. newBuilder copies every field into a ResponseBuilder so a
 * changed copy can be built, close releases the body, and header reads a single header value.
 */
package unnamed;

import java.io.Closeable;

public final class Response implements Closeable {
    public final ResponseBody body;
    public final Response cacheResponse;
    public final int code;
    public final long receivedResponseAtMillis;
    public final Request request;
    public final Handshake handshake;
    public final Exchange exchange;
    public final Protocol protocol;
    public final Headers headers;
    public final String message;
    public final Response networkResponse;
    public final Response priorResponse;
    public final long sentRequestAtMillis;

    public Response(Request request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body, Response networkResponse, Response cacheResponse, Response priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    /**
     * Returns whatever headers.get gives for name, which is null when the header is absent.
     */
    public static String header(Response instance, String name) {
        String value = instance.headers.get(name);
        return value == null ? null : value;
    }

    @Override
    public final void close() {
        ResponseBody body = this.body;
        if (body != null) {
            body.close();
        } else {
            // A response without a body is reported through Checks.illegalState instead of being
            // closed.
            Checks.illegalState("response is not eligible for a body and must not be closed");
        }
    }

    public final ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder(0);

        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers are handed over as a new builder from headers.newBuilder, while the body and the
        // linked responses are passed as the same object references.
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        return builder;
    }

    @Override
    public final String toString() {
        // Example: protocol P, code 404 and message Not Found give Response{protocol=P, code=404,
        // message=Not Found, url=…}, with the request's url last; headers and body are left out.
        StringBuilder text = new StringBuilder();
        text.append("Response{protocol=").append(this.protocol);
        text.append(", code=").append(this.code);
        text.append(", message=").append(this.message);
        text.append(", url=").append(this.request.url);
        text.append('}');
        return text.toString();
    }
}
