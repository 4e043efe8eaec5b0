/*
 * Creates a shape from a name and a kind, then runs the builder on it.
 */
package shapes

import shape.Shape
import shape.ShapeKind

object ShapeBuilders {
    fun build(name: String, kind: ShapeKind, typeParameters: Array<Shape>, builder: (Shape) -> Unit) =
        Shape(name, kind).also(builder)
}
