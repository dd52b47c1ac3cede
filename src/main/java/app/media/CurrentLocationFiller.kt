/*
 * Fills a text state with the location string from PostTaskComposables.lastLocation and confirms
 * it with a snackbar. The lookup runs off the caller's thread and the state write happens after it
 * resumes. A separate helper starts an image request at the loader's first interceptor (index 0).
 */
package app.media

import app.posttask.PostTaskComposables
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import request.ImageRequest
import coil.request.ImageResult
import app.screen.size.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [request] through the loader's interceptors, starting with the first one. */
suspend fun proceedWithInterceptors(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    eventListener: EventListener,
    placeholderBitmap: Bitmap?,
): ImageResult =
    RealInterceptorChain(request, imageLoader.interceptors, 0, request, size, eventListener, placeholderBitmap != null)
        .proceed(request)

class CurrentLocationFiller(
    private val context: Context,
    private val state: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend fun fillCurrent() {
        // The lookup runs on the IO dispatcher, and withContext resumes on the caller's context
        // before the state is written.
        val location = withContext(Dispatchers.IO) {
            PostTaskComposables.lastLocation(context)
        }
        // The state holds a non-null String, so a null location is replaced by a fixed fallback
        // string.
        state.value = location ?: "当前位置"
        // The same message is shown whether or not a real location was found.
        PostTaskComposables.showSnackbar(scope, snackbarHostState, "已填入当前位置")
    }
}
