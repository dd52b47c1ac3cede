/*
 * Resolves Coil image sizes from the device display as a square in pixels, and treats two
 * instances as equal when they wrap an equal Context.
 */
package app.screen.size

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class ScreenSizeSource(
    private val context: Context,
) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // The longer side sets both dimensions, e.g. a 1080 by 2400 display gives 2400 by 2400.
        val size = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Pixels(size)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
