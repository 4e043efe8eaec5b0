/*
 * Records every form event, in arrival order, in a list kept in memory.
 */
package formui

import androidx.lifecycle.ViewModel
import formevents.FormEvent

class FormViewModel : ViewModel() {
    val events = ArrayList<FormEvent>()

    fun onEvent(event: FormEvent) {
        events.add(event)
    }
}
