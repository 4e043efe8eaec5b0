// Stand-in for the Stripe Android SDK's registry of next-action handlers (an AAR Maven can't put
// on a class path); the payment confirmations it serves are not rebuilt here.
package com.stripe.android.paymentsheet

object PaymentSheetNextActionHandlers {
    private val handlers = HashMap<Class<*>, Any>()
    fun get(): Map<Class<*>, Any> = handlers
}
