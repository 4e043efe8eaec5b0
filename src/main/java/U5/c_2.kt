/*
 * Wraps a single string L; the tests sort these with a collator.
 */
package U5

data class c_2(val L: String)
