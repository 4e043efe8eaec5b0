/*
 * C0_2 keeps the last X_2 passed to j, which is an optional description with an error flag.
 */
package b6

data class X_2(val description: Y5.c_2?, val isError: Boolean)

class C0_2 {
    var state: X_2? = null

    fun j(event: X_2) {
        state = event
    }
}
