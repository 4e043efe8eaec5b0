/*
 * B_2 pairs an l key with a status and a name, and a builds one as a static for Java callers.
 */
package T8

import B7.l

data class H_2(val a: String)

class r0_2(val K: Any?)

data class B_2(val key: l, val status: String, val name: String) {
    companion object {
        @JvmStatic
        fun a(key: l, status: String, name: String) = B_2(key, status, name)
    }
}
