package codec

import shape.EnumKind
import shape.Shape

class EnumShape(name: String, val size: Int) : Shape(name, EnumKind.INSTANCE)

class EnumCodec(val values: Array<out Enum<*>>, val overrideDescriptor: Shape? = null)
