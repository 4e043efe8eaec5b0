/*
 * Wraps one text string, which the tests use as the description of a result.
 */
package Y5

data class c_2(val text: String)
