/*
 * Adapts an image request to an AsyncImagePainter, executes it on the main dispatcher and maps
 * success or error to painter states. The remaining suspend helpers forward to flow-collection
 * calls. They also save a profile DTO through UserManager and read or observe the app language
 * from LanguageManager.
 */
package app.media

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.layout.ContentScale
import app.settings.AppLanguage
import app.settings.LanguageManager
import coil.RealImageLoader
import coil.compose.AsyncImagePainter
import request.ErrorResult
import request.ImageRequest
import request.SuccessResult
import app.screen.size.Precision
import app.screen.size.Scale
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.ProfileResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.withContext

/**
 * Executes [request] for [painter] and maps the result to the painter's state.
 * Size, scale and precision are only filled in where the request did not define them.
 */
suspend fun loadPainterState(painter: AsyncImagePainter, request: ImageRequest): AsyncImagePainter.State {
    // This cast throws ClassCastException if the painter's loader is not a RealImageLoader.
    val imageLoader = painter.imageLoader as RealImageLoader
    val updatedRequest = request.newBuilder()
        .target(PainterTarget(painter))
        .apply {
            // Only values left undefined on the original request are filled in, so explicit caller
            // choices always win.
            val defined = request.defined
            if (defined.sizeResolver == null) {
                size(PainterTarget(painter))
            }
            if (defined.scale == null) {
                val contentScale = painter.contentScale
                // ContentScale.Fit and Inside map to Scale.FIT, and every other content scale (for
                // example Crop) maps to Scale.FILL.
                scale(if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) Scale.FIT else Scale.FILL)
            }
            // Any precision other than EXACT becomes INEXACT. Null or AUTOMATIC yields INEXACT,
            // and EXACT is kept.
            if (defined.precision != Precision.EXACT) {
                precision(Precision.INEXACT)
            }
        }
        .build()
    // Main.immediate skips redispatch when the caller is already on the main thread.
    val result = withContext(Dispatchers.Main.immediate) {
        imageLoader.executeMain(updatedRequest, 1)
    }
    // An error without a drawable gives an Error state whose painter is null.
    return when (result) {
        is SuccessResult -> AsyncImagePainter.State.Success(painter.toPainter(result.drawable), result)
        is ErrorResult -> AsyncImagePainter.State.Error(result.drawable?.let { painter.toPainter(it) }, result)
    }
}

/**
 * This suspends until the flow finishes sending into scope.
 */
suspend fun <T> collectToScope(flow: ChannelFlow<T>, scope: ProducerScope<T>) {
    flow.collectTo(scope)
}

suspend fun <T> collectFromUpstream(operator: ChannelFlowOperator<*, T>, collector: FlowCollector<T>) {
    operator.flowCollect(collector)
}

suspend fun <T> sendAll(flow: Flow<T>, collector: SendingCollector<T>) {
    flow.collect(collector)
}

suspend fun <T> emitValue(collector: FlowCollector<T>, value: T) {
    collector.emit(value)
}

/** Reads the saved language once and returns [context] localized for it. */
suspend fun localizedContext(context: Context) =
    LanguageManager.applyLanguage(context, LanguageManager.languageFlow(context).first())

suspend fun saveProfile(userManager: UserManager, dto: ProfileResponseDto) {
    // Arguments are positional, so their order must match updateProfile's parameter order.
    userManager.updateProfile(dto.userId, dto.publicId, dto.username, dto.nickname, dto.phone, dto.email, dto.avatarUrl)
}

/**
 * This suspends for as long as the flow keeps emitting, and each emitted language overwrites the
 * state.
 */
suspend fun observeLanguage(context: Context, language: MutableState<AppLanguage>) {
    LanguageManager.languageFlow(context).collect { language.value = it }
}

/**
 * Each emission replaces the produced state value, so only the latest value stays visible.
 */
suspend fun <T> ProduceStateScope<T>.collectValues(flow: Flow<T>) {
    flow.collect { value = it }
}
