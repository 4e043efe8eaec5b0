package android.support.v4.media.session

import errorreporting.ErrorEvent
import errorreporting.ErrorReporter

object a_2 {
    @JvmStatic
    fun O(reporter: ErrorReporter, event: ErrorEvent, failure: Throwable?, params: Map<String, String>?, mask: Int) =
        reporter.report(event, failure, params.orEmpty())
}
