/*
 * A plain FrameLayout subclass that result layouts are bound to.
 */
package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ResultLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
