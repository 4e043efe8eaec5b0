/*
 * Records for listing payment methods, where PaymentMethodEntry.of marks as current the one entry
 * whose id matches the current id.
 */
package A8

import B7.H1_2

class g_2

/** The entry that lists one payment method. */
data class PaymentMethodEntry(val method: H1_2, val metadata: g_2, val config: y7.m, val isCurrent: Boolean) {
    /**
     * A null currentId never marks an entry current, because the K it is compared with is a
     * non-null String.
     */
    companion object {
        /** The entry of [method]; it is current when its id is [currentId]. */
        fun of(method: H1_2, metadata: g_2, config: y7.m, currentId: String?) =
            PaymentMethodEntry(method, metadata, config, method.K == currentId)
    }
}

class h_2(val g: Any, val e: Any)

data class v_2(val a: y7.m, val g: g_2)

data class w_2(val a: String, val g: w7.a_2?, val e: Any?, val b: Any?, val c: Any?)

data class l0(val id: String, val checked: Boolean, val e: Any?, val b: Any?, val c: Any?, val option: w7.a_2?)
