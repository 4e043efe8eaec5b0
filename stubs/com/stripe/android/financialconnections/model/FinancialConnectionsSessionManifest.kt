// Stand-in for the Stripe Android SDK's session manifest (an AAR Maven can't put on a class path):
// the panes of the Financial Connections sheet.
package com.stripe.android.financialconnections.model

class FinancialConnectionsSessionManifest {
    /**
     * This stub has only three panes, unlike the SDK, which defines more.
     */
    enum class Pane { CONSENT, ACCOUNT_PICKER, SUCCESS }
}
