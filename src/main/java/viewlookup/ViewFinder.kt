/*
 * Finds a view by id under a parent, or returns null when none has that id.
 */
package viewlookup

import android.view.View

object ViewFinder {
    fun find(id: Int, parent: View): View? = parent.findViewById(id)
}
