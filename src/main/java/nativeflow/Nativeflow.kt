/*
 * NativeSheetViewModel records the current pane and whether the sheet was closed, and
 * PaymentResult.Canceled marks a canceled payment.
 */
package nativeflow

import androidx.lifecycle.ViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane

sealed interface PaymentResult {
    data object Canceled : PaymentResult
}

class NativeSheetViewModel : ViewModel() {
    var pane: Pane? = null
    var closed = false

    fun onPaneChanged(pane: Pane?) {
        this.pane = pane
    }

    fun close() {
        closed = true
    }
}
