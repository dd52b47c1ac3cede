/*
 * Computes a value from a cached response's headers on each invoke: kind 0 parses all headers into
 * an OkHttp CacheControl, any other kind parses the Content-Type header into a MediaType. Nothing
 * is stored, so every call parses again.
 */
package app.network;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class BodyProvider implements Function0 {
    public final int kind;
    public final CacheResponse request;

    public BodyProvider(CacheResponse request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    public final Object invoke() {
        int kind = this.kind;
        CacheResponse request = this.request;
        switch (kind) {
            case 0:
                CacheControl.Companion policy = CacheControl.Companion;
                return CacheControl.parse(request.getResponseHeaders());
            default:
                String contentType = request.getResponseHeaders().get("Content-Type");
                // Without a Content-Type header the result is null and no parse is tried.
                if (contentType == null) {
                    return null;
                }
                MediaType.Companion imageRepository = MediaType.Companion;
                return MediaType.parse(contentType);
        }
    }
}
