package app.network;

import http.HttpMessage;

/**
 * Pairs an HTTP response with the cache entry of the request behind it.
 */
public final class RequestResponse {
    public final HttpMessage response;
    public final CacheEntry request;

    public RequestResponse(HttpMessage response, CacheEntry request) {
        this.response = response;
        this.request = request;
    }
}
