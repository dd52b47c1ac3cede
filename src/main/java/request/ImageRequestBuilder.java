/*
 * Collects the settings for an image request and turns them into an ImageRequest in build. A
 * builder starts either empty with default options or as a copy of an existing request. build
 * fills each unset value from the defaults, from the context or from a fixed fallback. Explicitly
 * set values are kept apart from resolved ones. The ImageOptions argument records the raw
 * sizeResolver, scale and precision, which may be null, while the resolved values go into their
 * own arguments.
 */
package request;

import http.HeaderProvider;
import http.Headers;

import util.EdgeToEdgeStrategy;

import collections.ChatRoomMapper;
import collections.CollectionsHolder;

import listener.Listener;

import core.Defaults;
import app.core.ImageUtilsKt;

import app.screen.size.Precision;
import app.screen.size.Scale;
import app.screen.size.ScreenSizeSource;
import app.screen.size.SizeResolver;

import transform.Transformations;

import coroutines.CoroutineDispatcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;

public final class ImageRequestBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public Object data;
    public Listener listener;
    public Precision precision;
    public final List transformations;
    public final HeaderProvider parameters;
    public final LinkedHashMap tags;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final SerializableMap headers;
    public SizeResolver sizeResolver;
    public Scale scale;
    public Lifecycle lifecycle;
    public SizeResolver defaultSizeResolver;
    public Scale defaultScale;

    /**
     * A fresh builder has no data, no listener, empty transformations and both allow flags true.
     * Every nullable field is null, so build falls back for each one.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = Defaults.DEFAULT_OPTIONS;
        this.data = null;
        this.listener = null;
        this.precision = null;
        this.transformations = CollectionsHolder.EMPTY;
        this.parameters = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.headers = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = null;
    }

    /**
     * Copies a request so it can be changed. precision, sizeResolver and scale come from the
     * request's stored options, which hold what was set explicitly rather than the resolved
     * values. parameters becomes a new builder from the request's parameters.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.listener = request.listener;
        ImageOptions options = request.options;
        this.precision = options.precision;
        this.transformations = request.transformations;
        this.parameters = request.parameters.newBuilder();
        this.tags = ChatRoomMapper.toLinkedHashMap(request.tags.map);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        IntrinsicsHelper requestHeaders = request.headers;
        this.headers = new SerializableMap(requestHeaders);
        this.sizeResolver = options.sizeResolver;
        this.scale = options.scale;
        // Context-bound values are only reused for the same context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.defaultSizeResolver = request.defaultSizeResolver;
            this.defaultScale = request.defaultScale;
        } else {
            // With a different context all three fields are cleared, so build resolves lifecycle,
            // size resolver and scale again from the new context.
            this.lifecycle = null;
            this.defaultSizeResolver = null;
            this.defaultScale = null;
        }
    }

    public final ImageRequest build() {
        Context context = this.context;
        Object data = this.data;
        if (data == null) {
            // Null data is replaced by the NullRequestData marker, so a built request never holds
            // null data.
            data = NullRequestData.instance;
        }
        Object data2 = data;
        Listener listener = this.listener;
        // The bitmap config, the transformations object, the three cache policies and the four
        // dispatchers always come from defaults; the builder has no fields of its own for them.
        Bitmap.Config bitmapConfig = this.defaults.bitmapConfig;
        Precision precision = this.precision;
        if (precision == null) {
            precision = this.defaults.precision;
        }
        Precision precision2 = precision;
        List list = this.transformations;
        Transformations transformations = this.defaults.transformations;
        HeaderProvider headerProvider = this.parameters;
        // A null parameters builder, as in a fresh builder, leaves headers null, which selects
        // DEFAULT_HEADERS.
        Headers headers = headerProvider != null ? headerProvider.build() : null;
        Headers headers2;
        if (headers == null) {
            headers2 = ImageUtilsKt.DEFAULT_HEADERS;
        } else {
            // Unused read of the bitmap config table.
            Bitmap.Config[] bitmapConfigs = ImageUtilsKt.BITMAP_CONFIGS;
            headers2 = headers;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Tags are built from the builder's map; with no map the shared Tags.EMPTY is used.
        Tags tagsUnwrap = linkedHashMap != null ? new Tags(EdgeToEdgeStrategy.copy(linkedHashMap)) : null;
        if (tagsUnwrap == null) {
            tagsUnwrap = Tags.EMPTY;
        }
        Tags tags = tagsUnwrap;
        boolean requestAllowHardware = this.allowHardware;
        boolean allowHardware = this.defaults.allowHardware;
        Precision precision3 = precision2;
        boolean allowRgb565 = this.allowRgb565;
        ColorShapeHolder memoryCachePolicy = this.defaults.memoryCachePolicy;
        ColorShapeHolder diskCachePolicy = this.defaults.diskCachePolicy;
        ColorShapeHolder networkCachePolicy = this.defaults.networkCachePolicy;
        CoroutineDispatcher fetcherDispatcher = this.defaults.fetcherDispatcher;
        CoroutineDispatcher decoderDispatcher = this.defaults.decoderDispatcher;
        CoroutineDispatcher transformationDispatcher = this.defaults.transformationDispatcher;
        CoroutineDispatcher interceptorDispatcher = this.defaults.interceptorDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            // Unwrap the context until a lifecycle owner is found, else use the global lifecycle.
            Context context2 = this.context;
            // Each pass either takes the lifecycle of an owner or replaces a ContextWrapper with
            // its base context and loops again. For example, a wrapper around an owner takes two
            // passes. A context that is neither an owner nor a wrapper, or a null context, ends
            // with GlobalLifecycle.
            while (true) {
                if (context2 instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context2).getLifecycle();
                } else {
                    if (context2 instanceof ContextWrapper) {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = GlobalLifecycle.instance;
                }
                break;
            }
        }
        Lifecycle lifecycle2 = lifecycle;
        SizeResolver sizeResolver = this.sizeResolver;
        // Precedence is the explicitly set resolver, then the one kept from a copied request with
        // the same context, then a new ScreenSizeSource on this context. Scale falls back the same
        // way, ending at Scale.FIT.
        if (sizeResolver == null && (sizeResolver = this.defaultSizeResolver) == null) {
            sizeResolver = new ScreenSizeSource(this.context);
        }
        SizeResolver sizeResolver2 = sizeResolver;
        Scale scale = this.scale;
        if (scale == null && (scale = this.defaultScale) == null) {
            scale = Scale.FIT;
        }
        Scale scale2 = scale;
        SerializableMap serializableMap = this.headers;
        // The header map is wrapped in a new IntrinsicsHelper; with no map the shared
        // IntrinsicsHelper.EMPTY is used.
        IntrinsicsHelper composables = serializableMap != null ? new IntrinsicsHelper(EdgeToEdgeStrategy.copy(serializableMap.entries)) : null;
        if (composables == null) {
            composables = IntrinsicsHelper.EMPTY;
        }
        // The arguments are positional and must line up with ImageRequest's constructor. The
        // builder's allowHardware comes before the default one, followed by a literal false and
        // then allowRgb565. The resolved lifecycle, size resolver, scale and headers come before
        // the raw options and the defaults.
        return new ImageRequest(context, data2, listener, bitmapConfig, precision3, list, transformations, headers2, tags, requestAllowHardware, allowHardware, false, allowRgb565, memoryCachePolicy, diskCachePolicy, networkCachePolicy, fetcherDispatcher, decoderDispatcher, transformationDispatcher, interceptorDispatcher, lifecycle2, sizeResolver2, scale2, composables, new ImageOptions(this.sizeResolver, this.scale, this.precision), this.defaults);
    }
}
