/*
 * A callback that receives the current Selection, which may be null.
 */
package listeners

import paymentselection.Selection

fun interface SelectionListener {
    fun onSelected(selection: Selection?)
}
