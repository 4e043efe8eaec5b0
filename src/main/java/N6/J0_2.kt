/*
 * Wraps a single nullable string L, which the tests pass on as a courier id.
 */
package N6

class J0_2(val L: String?)
