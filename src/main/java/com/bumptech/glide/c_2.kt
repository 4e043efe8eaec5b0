package com.bumptech.glide

import A8.PaymentMethodEntry
import A8.g_2
import B7.H1_2

object c_2 {
    /** The entry of [method]; it is current when its id is [currentId]. */
    @JvmStatic
    fun P(method: H1_2, metadata: g_2, config: y7.m, currentId: String?) =
        PaymentMethodEntry(method, metadata, config, method.K == currentId)
}
