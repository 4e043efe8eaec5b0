/*
 * LinkHandler says whether an option can be confirmed for an account and then confirms it,
 * reporting the result through a CheckoutCallback.
 */
package link

import linkaccount.LinkAccountInfo
import sheet.CheckoutCallback

data class LinkState(val configuration: Any)

class LinkHolder(var accountInfo: LinkAccountInfo)

interface LinkHandler {
    fun canConfirm(option: Any, details: Map<String, String>, info: LinkAccountInfo): Boolean
    fun confirm(details: Map<String, String>, callback: CheckoutCallback)
}
