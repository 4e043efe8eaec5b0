/*
 * Polling status records and a view model that remembers only whether polling failed.
 */
package polling

import androidx.lifecycle.ViewModel

enum class PollingStatus { Active, Failed }

data class PollingState(val status: PollingStatus)

class PollingViewModel : ViewModel() {
    var failed = false

    fun onFailed() {
        failed = true
    }
}
