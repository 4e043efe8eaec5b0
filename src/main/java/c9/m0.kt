/*
 * Holds the flag M; when it is true, kind 10 accepts text shorter than the minimum.
 */
package c9

class m0(val M: Boolean)
