/*
 * Finds the first option whose K equals the given id, or returns null when none does.
 */
package n8

import w7.a_2

class e_2(private val options: List<a_2>) {
    fun e(id: String) = options.firstOrNull { it.K == id }
}
