/*
 * EnumCodec holds enum constants and an optional prebuilt shape, and EnumElementsBuilder turns
 * each constant into one shape element, following array order.
 */
package codec

import shape.EnumKind
import shape.Shape

class EnumShape(name: String, val size: Int) : Shape(name, EnumKind.INSTANCE)

class EnumCodec(val values: Array<out Enum<*>>, val overrideDescriptor: Shape? = null)

/** Adds each of the codec's enum values to a shape, with the annotations of its constant. */
data class EnumElementsBuilder(val codec: EnumCodec, val kind: Int) : (Shape) -> Unit {
    override fun invoke(shape: Shape) {
        for (value in codec.values) {
            // The annotations sit on the constant's static field, which getField finds by the
            // constant's name.
            shape.addElement(value.name, false, value.declaringJavaClass.getField(value.name).annotations.toList())
        }
    }
}
