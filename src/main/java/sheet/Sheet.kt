/*
 * View models for the checkout sheet: selections live in StateFlows, checkout records the
 * selection together with its source, and CheckoutCallback stores a confirmation result on the
 * view model.
 */
package sheet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import link.LinkHandler
import link.LinkHolder
import link.LinkState
import navhost.Navigator
import paymentselection.Selection

enum class LayoutMode { Horizontal, Vertical }

enum class CheckoutSource { SheetBottomBuy }

data class SheetConfig(val layoutMode: LayoutMode)

class SavedSelectionViewModel : ViewModel() {
    val selection = MutableStateFlow<Selection?>(null)
    var completed = false

    fun complete() {
        completed = true
    }
}

/**
 * Kind 13 confirms through linkHandler only when the layout is vertical, the top screen is not
 * FormScreen and the handler accepts; in every other case it calls checkout with SheetBottomBuy.
 */
class CheckoutViewModel(val config: SheetConfig, val linkHolder: LinkHolder, val linkHandler: LinkHandler) : ViewModel() {
    val selection = MutableStateFlow<Selection?>(null)
    val linkState = MutableStateFlow<LinkState?>(null)
    val navigator = Navigator()
    /**
     * Stays null until checkout runs, and each later checkout replaces it.
     */
    var checkedOut: Pair<Selection?, CheckoutSource>? = null
    var linkResult: Any? = null

    fun checkout(selection: Selection?, source: CheckoutSource) {
        checkedOut = selection to source
    }
}

/** Takes the result of a Link confirmation into the view model. */
data class CheckoutCallback(val viewModel: CheckoutViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.linkResult = result
    }
}
