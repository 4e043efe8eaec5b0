/*
 * Wraps a callback as a function object, so invoking it simply calls the callback.
 */
package app.dispatch

data class CallbackAction(val callback: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke() = callback()
}
