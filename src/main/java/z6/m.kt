/*
 * Pairs a nullable courier uid with an optional T6 node.
 */
package z6

data class m(val courierUid: String?, val node: T6.e_2?)
