package app.screen.size

import android.content.Context

class ScreenSizeSource(
    private val context: Context,
) : SizeResolver {

    override suspend fun create(): Size {
        val metrics = context.resources.displayMetrics
        // The longer side is used for both axes, so 1080x2400 gives 2400x2400 in either
        // orientation.
        val size = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = PixelDimension(size)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
