// Stand-in for the Stripe Android SDK's polling activity (an AAR Maven can't put on a class path),
// holding its view model.
package com.stripe.android.paymentsheet.paymentdatacollection.polling

import android.app.Activity
import polling.PollingViewModel

class PollingActivity : Activity() {
    val N: Lazy<Any> = lazy { PollingViewModel() }
}
