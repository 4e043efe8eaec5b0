/*
 * Back stack entries, and routes with a nullable path and a top-level flag.
 */
package navstate

data class BackStackEntry(val screen: Any)

class RouteEntry(private val path: String?, private val topLevel: Boolean) {
    fun route() = path
    fun isTopLevel() = topLevel
}
