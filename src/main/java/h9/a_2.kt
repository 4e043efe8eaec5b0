/*
 * A field value with a flag that says whether the value is complete.
 */
package h9

data class a_2(val value: String, val complete: Boolean)
