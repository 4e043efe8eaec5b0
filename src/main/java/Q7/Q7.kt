package Q7

import kotlinx.coroutines.flow.MutableStateFlow

/** A state that changes only by compare-and-set. */
class AtomicState<T>(initial: T) {
    private val flow = MutableStateFlow(initial)
    val value: T get() = flow.value

    fun h(expected: T, new: T) = flow.compareAndSet(expected, new)
}

class StateStore(initial: r_2) {
    val e = AtomicState(initial)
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
) {
    companion object {
        @JvmStatic
        fun a(state: r_2, k: Any?, l: Boolean, m: Any?, n: Boolean, o: Any?, description: Y5.c_2?, mask: Int) =
            state.copy(P = description)
    }
}
