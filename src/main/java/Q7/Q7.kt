/*
 * m holds a StateStore whose StateFlow e carries an r_2 record; every r_2 field has a default, so
 * callers name only the fields they set.
 */
package Q7

import kotlinx.coroutines.flow.MutableStateFlow

class StateStore(initial: r_2) {
    val e = MutableStateFlow(initial)
}

class m(initial: r_2) {
    val g = StateStore(initial)
}

data class r_2(
    val K: Any? = null,
    val L: Boolean = false,
    val M: Any? = null,
    val N: Boolean = false,
    val O: Any? = null,
    val P: Y5.c_2? = null,
)
