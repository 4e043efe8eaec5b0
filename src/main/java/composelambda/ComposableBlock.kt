/*
 * Bundles a lambda with a tracked flag and an integer key; the generated equality compares all
 * three.
 */
package composelambda

data class ComposableBlock(val block: () -> Any?, val tracked: Boolean, val key: Int)
