/*
 * Pairs an OkHttp Request, held in the field named response, with a CacheResponse, held in
 * request.
 */
package app.network;

import coil.network.CacheResponse;

import okhttp3.Request;

public final class RequestResponse {
    public final Request response;
    public final CacheResponse request;

    public RequestResponse(Request response, CacheResponse request) {
        this.response = response;
        this.request = request;
    }
}
