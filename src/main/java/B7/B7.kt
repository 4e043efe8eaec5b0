/*
 * H1_2 carries a payment method id K, and l returns its private name from a().
 */
package B7

data class H1_2(val K: String)

data class l(private val name: String) {
    fun a() = name
}
