/*
 * ResultState wraps an optional b_2 whose description field takes a Y5.c_2; an unknown code or a
 * null code gives no description.
 */
package q8

import Y5.c_2

data class b_2(
    val K: String?,
    val L: String?,
    val M: String?,
    val N: String?,
    val O: String?,
    val description: c_2?,
    val code: String?,
    val R: String?,
)

data class ResultState(val result: b_2?)

/** Describes result codes from the texts it knows; a disabled description gives none. */
class ResultDescriber(private val texts: Map<String, String>) {
    fun describe(code: String?, enabled: Boolean): c_2? = if (enabled) texts[code]?.let(::c_2) else null
}
