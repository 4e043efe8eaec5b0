/*
 * A navigator over a back stack backed by a list; currentScreen gives the top entry's screen, or
 * null when the stack is empty.
 */
package navhost

import navstate.BackStackEntry

class BackStack {
    val entries = ArrayList<BackStackEntry>()
    val currentScreen: () -> Any? = { entries.lastOrNull()?.screen }
}

class Navigator {
    val backStack = BackStack()

    /** Removes the entries above [entry], and [entry] too when [inclusive]. */
    fun pop(entry: BackStackEntry, inclusive: Boolean) {
        val index = backStack.entries.indexOf(entry)
        // An entry that is not on the stack changes nothing; for a stack a, b, c popped to a, the
        // stack keeps a, or keeps nothing when inclusive is true.
        if (index >= 0) backStack.entries.subList(if (inclusive) index else index + 1, backStack.entries.size).clear()
    }
}

class NavigationHolder {
    private val navigator = Navigator()
    fun navigator() = navigator
}
