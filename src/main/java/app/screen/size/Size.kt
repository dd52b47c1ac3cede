/*
 * Pairs a Coil width and height Dimension; ZERO leaves both Undefined.
 */
package app.screen.size

import coil.size.Dimension

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
