/*
 * A selection is either new, holding its details, or saved, holding a payment method id.
 */
package paymentselection

sealed interface Selection

data class NewSelection(val details: Map<String, String>) : Selection

data class SavedSelection(val paymentMethodId: String) : Selection
