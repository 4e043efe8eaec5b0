// Stand-in for the Stripe Android SDK's views (an AAR Maven can't put on a class path): the card
// widgets and the shipping form's fields.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

class CardMultilineWidget(context: Context) : LinearLayout(context) {
    var j0: String? = null
}

/**
 * This stub is a plain EditText, unlike the SDK, where it extends StripeEditText and formats card
 * numbers.
 */
class CardNumberEditText(context: Context) : EditText(context)

class ShippingInfoWidget(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

class CountryTextInputLayout(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)

class StripeEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
