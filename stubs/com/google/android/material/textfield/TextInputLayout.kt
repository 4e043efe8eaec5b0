// Stand-in for Material Components' TextInputLayout (an AAR on Google's own repository).
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * This stub has an empty body, with no floating hint or error text, unlike Material's
 * TextInputLayout.
 */
open class TextInputLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
