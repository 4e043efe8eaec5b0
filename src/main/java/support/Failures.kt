/*
 * Wraps a throwable in a Failure unless it already is one, and keeps its message.
 */
package support

class Failure(cause: Throwable) : Exception(cause.message, cause)

object Failures {
    fun wrap(e: Throwable) = e as? Failure ?: Failure(e)
}
