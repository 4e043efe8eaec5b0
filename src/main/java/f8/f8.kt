/*
 * Nullable address parts, and a_2, which groups them with the strings K and M and the flag N.
 */
package f8

data class AddressDetails(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val state: String?,
)

data class a_2(val K: String?, val L: AddressDetails?, val M: String?, val N: Boolean?)
