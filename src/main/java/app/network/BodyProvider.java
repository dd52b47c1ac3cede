package app.network;

import app.util2.HeaderParser;

import http.CachePolicy;
import http.ContentType;

import mappers.ChatRoomMapper;

import strings.ImageRepository;

/**
 * Lazily derived value of a cached request. Kind 0 parses its headers; any other kind maps its
 * Content-Type.
 */
public final class BodyProvider implements functions.Callback {
    public final int kind;
    public final CacheEntry request;

    public BodyProvider(CacheEntry request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    public final Object invoke() {
        int kind = this.kind;
        CacheEntry request = this.request;
        switch (kind) {
            case 0:
                CachePolicy policy = CachePolicy.INSTANCE;
                return HeaderParser.parse(request.headers);
            default:
                String contentType = request.headers.get("Content-Type");
                // A missing Content-Type header gives null rather than a default type.
                if (contentType == null) {
                    return null;
                }
                ImageRepository imageRepository = ContentType.repository;
                return ChatRoomMapper.toContentType(contentType);
        }
    }
}
