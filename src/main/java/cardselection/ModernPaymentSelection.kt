/*
 * Selection types, where Card holds extra payment parameters as a string map.
 */
package cardselection

sealed interface ModernPaymentSelection {
    data class Card(val paymentExtraParams: Map<String, String>) : ModernPaymentSelection
}
