package com.swmansion.rnscreens

import codec.EnumCodec
import shape.Shape

/** Adds each of the codec's enum values to a shape, with the annotations of its constant. */
data class a_2(val codec: EnumCodec, val kind: Int) : (Shape) -> Unit {
    override fun invoke(shape: Shape) {
        for (value in codec.values) {
            shape.addElement(value.name, false, value.declaringJavaClass.getField(value.name).annotations.toList())
        }
    }
}
