/*
 * Pairs a field name with its h9 value entry.
 */
package x9

data class i_2(val field: String, val entry: h9.a_2)
