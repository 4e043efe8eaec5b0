/*
 * Logs each error event with its params and failure at error level, using the app's package name
 * as the tag.
 */
package errorreporting

import android.content.Context
import android.util.Log

enum class ErrorEvent { PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND }

class ErrorReporter(private val tag: String) {
    fun report(event: ErrorEvent, failure: Throwable?, params: Map<String, String> = emptyMap()) =
        Log.e(tag, "$event $params", failure)
}

object ErrorReporters {
    fun create(context: Context) = ErrorReporter(context.packageName)
}
