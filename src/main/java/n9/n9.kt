/*
 * Shares one nullable string between widgets: p0_2 holds it in a StateFlow, and each WidgetSync
 * subclass, run as a suspend function, collects that flow while its lifecycle owner is at least a
 * given state and writes each value into its own widget.
 */
package n9

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.view.CardMultilineWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class u_2(val b0: String?)

class P_2(var o0: String?)

/** Holds the value that the widgets show. */
class p0_2 {
    /**
     * Starts at null; StateFlow skips a value equal to the current one, so setting the same value
     * twice updates the widgets only once.
     */
    private val flow = MutableStateFlow<String?>(null)
    val P: String? get() = flow.value
    val O: StateFlow<String?> = flow

    fun b(value: String?) {
        flow.value = value
    }
}

/** Collects [flow] while [owner] is at least [state], and puts each value into the widget. */
abstract class WidgetSync(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<String?>,
) : suspend (CoroutineScope) -> Unit {
    abstract fun show(value: String?)

    /**
     * repeatOnLifecycle cancels collection when the owner drops below state, starts it again when
     * the owner returns to state, and returns once the owner is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(state) { flow.collect(::show) }
}

class M_2(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<String?>, private val widget: P_2) :
    WidgetSync(owner, state, flow) {
    override fun show(value: String?) { widget.o0 = value }
}

class Z_2(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<String?>, private val widget: CardMultilineWidget) :
    WidgetSync(owner, state, flow) {
    override fun show(value: String?) { widget.j0 = value }
}

class h0_2(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<String?>, private val text: TextView) :
    WidgetSync(owner, state, flow) {
    override fun show(value: String?) = text.setText(value)
}
