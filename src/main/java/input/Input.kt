/*
 * A text input state, a text change event and a handler for such changes.
 */
package input

data class InputState(val text: String)

data class TextChanged(val text: String)

fun interface InputHandler {
    fun handle(change: TextChanged)
}
