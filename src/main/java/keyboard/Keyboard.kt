/*
 * KeyboardService hides the soft keyboard through the input method manager, using its view's
 * window token; KeyboardControllerImpl just holds such a service.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardController

class KeyboardService(private val view: View) {
    fun dismiss() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

class KeyboardControllerImpl(val service: KeyboardService) : KeyboardController
