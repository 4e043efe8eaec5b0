/*
 * validate refuses repeated element names in a shape, and putName builds a name-to-index map one
 * entry at a time.
 */
package namemaps

import jsonformat.JsonFormat
import shape.Shape

object NameMaps {
    /** Refuses a shape whose elements share a name. */
    fun validate(shape: Shape, format: JsonFormat) {
        val names = (0 until shape.elementsCount()).map(shape::elementName)
        require(names.toSet().size == names.size) { "${shape.serialName} has duplicate element names: $names" }
    }

    /** Maps [name] to the element at [index], refusing a name that another element already holds. */
    fun putName(map: MutableMap<Any, Any>, shape: Shape, name: String, index: Int) {
        val holder = map[name]
        // Adding a name again for the same index passes; if 'key' maps to 0, putting it for 1
        // throws IllegalArgumentException.
        require(holder == null || holder == index) {
            "The name '$name' for ${shape.elementName(index)} is already a name of ${shape.elementName(holder as Int)} in ${shape.serialName}"
        }
        map[name] = index
    }
}
