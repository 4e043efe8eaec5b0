/*
 * A marker for the form screen and a callback that takes a screen's result.
 */
package screens

object FormScreen

fun interface ScreenController {
    fun onResult(value: Any?)
}
