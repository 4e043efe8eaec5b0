/*
 * The address sheet's two event types, submit and error, and its React Native view, built on a
 * themed context.
 */
package w5

import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext

enum class c_2 { OnSubmit, OnError }

/** The address sheet view; [L] is true while the sheet is shown. */
class d_2(val reactContext: ThemedReactContext) : FrameLayout(reactContext) {
    var L = false
}
