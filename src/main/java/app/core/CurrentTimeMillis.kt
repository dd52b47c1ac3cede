/*
 * Supplies the wall-clock time in milliseconds as a plain () -> Long function.
 */
package app.core

internal object CurrentTimeMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
