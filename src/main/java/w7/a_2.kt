/*
 * An option with the id K and an optional label L.
 */
package w7

data class a_2(val K: String, val L: String?)
