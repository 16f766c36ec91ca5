/*
 * Carries the URL, fixed at construction, together with an optional parser and error handler that
 * LivenessResponseParser passes to ApiRequest.
 */
package app.liveness;

import handling.ErrorHandler;

import parsing.ResponseParser;

public final class RequestBuilder {
    public ErrorHandler errorHandler;
    public ResponseParser responseParser;
    public final String url;

    public RequestBuilder(String str) {
        this.url = str;
    }
}
