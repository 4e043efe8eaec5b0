// Stand-in for the Stripe Android SDK's Financial Connections sheet activity (an AAR Maven can't
// put on a class path), holding the sheet's view model.
package com.stripe.android.financialconnections.ui

import android.app.Activity
import nativeflow.NativeSheetViewModel

class FinancialConnectionsSheetNativeActivity : Activity() {
    private val viewModel = NativeSheetViewModel()
    fun k() = viewModel
}
