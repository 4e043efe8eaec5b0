/*
 * Shape kinds, with EnumKind as a single shared instance that KindValues.ENUM also exposes, and
 * Shape, which is built one element at a time.
 */
package shape

interface ShapeKind

class EnumKind private constructor() : ShapeKind {
    companion object {
        val INSTANCE = EnumKind()
    }
}

object KindValues {
    val ENUM: ShapeKind = EnumKind.INSTANCE
}

/** Describes a serialized form: its kind and its named elements with their annotations. */
open class Shape(val serialName: String, private val kind: ShapeKind) {
    private val names = ArrayList<String>()
    private val annotations = ArrayList<List<Annotation>>()

    fun kind() = kind
    fun elementsCount() = names.size
    fun elementName(index: Int) = names[index]
    fun elementAnnotations(index: Int) = annotations[index]

    fun addElement(name: String, isOptional: Boolean, annotations: List<Annotation> = emptyList()) {
        // Adding the name and its annotations together keeps both lists the same length, so one
        // index reaches both.
        names.add(name)
        this.annotations.add(annotations)
    }
}
