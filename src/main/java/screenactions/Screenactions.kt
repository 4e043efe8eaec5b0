/*
 * Analytics request and executor types, an action callback, and the ScreenShown marker object.
 */
package screenactions

data class AnalyticsRequest(val params: Map<String, String>)

fun interface AnalyticsRequestExecutor {
    fun execute(request: AnalyticsRequest)
}

fun interface PaymentAnalyticsEvent {
    fun onAction(action: Any)
}

data object ScreenShown
