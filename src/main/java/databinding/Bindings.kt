/*
 * View bindings: ResultLayoutBinding wraps a ResultLayout root, and ShippingInfoWidgetBinding
 * holds the shipping widget with each address field and the text input layout around that field.
 */
package databinding

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import widgets.ResultLayout

data class ResultLayoutBinding(val root: ResultLayout) {
    companion object {
        /**
         * The cast throws ClassCastException when view is any other kind of View, and the non-null
         * parameter type refuses null.
         */
        fun bind(view: View) = ResultLayoutBinding(view as ResultLayout)
    }
}

data class ShippingInfoWidgetBinding(
    val root: ShippingInfoWidget,
    val countryInput: CountryTextInputLayout,
    val addressLine1: StripeEditText,
    val addressLine2: StripeEditText,
    val city: StripeEditText,
    val name: StripeEditText,
    val phone: StripeEditText,
    val postalCode: StripeEditText,
    val state: StripeEditText,
    val addressLine1Layout: TextInputLayout,
    val addressLine2Layout: TextInputLayout,
    val cityLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val phoneLayout: TextInputLayout,
    val postalCodeLayout: TextInputLayout,
    val stateLayout: TextInputLayout,
)
