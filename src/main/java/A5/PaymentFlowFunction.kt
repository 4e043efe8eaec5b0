/*
 * Bundles many unrelated two-argument callbacks into one Function2, where kind selects a branch of
 * the when: values 0 through 17 each have their own branch, and any other value falls to the last
 * one. referenceTo is the object a branch reads or updates, and p1 and p2 arrive as Any? and are
 * cast inside each branch. Passing the wrong types for the chosen kind therefore fails with a
 * ClassCastException. Some branches return a value (mapped entries, comparator results, copied
 * states, a context counter). Others act through referenceTo, a view model, a lifecycle coroutine
 * or a React event dispatcher, and then return Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalCoroutinesApi::class)

package A5

import A8.l0
import A8.v_2
import A8.w_2

import B7.H1_2

import N6.J0_2

import T8.B_2
import T8.H_2
import T8.r0_2

import android.graphics.Rect
import android.util.Size

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import b6.C0_2
import b6.X_2

import c9.m0

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.UIManagerHelper
import com.google.mlkit.vision.barcode.common.Barcode
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText

import java.text.Collator

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

import n9.M_2
import n9.P_2
import n9.Z_2
import n9.h0_2
import n9.p0_2

/**
 * Both properties are fixed at construction, and referenceTo is cast to a different type in each
 * branch, so one instance only works with the argument types its kind expects.
 */
class PaymentFlowFunction(val referenceTo: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val barCodes = p1 as List<Barcode>
                val imageSize = p2 as Size
                // An empty detection list skips onDetected entirely, and the branch returns Unit
                // either way.
                if (!barCodes.isEmpty()) {
                    val scanner = referenceTo as BarcodeScanner
                    val frame = scanner.frame
                    // With no frame, every barcode is passed on unchanged and no coordinates are
                    // scaled.
                    if (frame == null) {
                        scanner.onDetected(barCodes)
                    } else {
                        // The analysed image is rotated, so its height maps to the view width.
                        val view = scanner.preview
                        // Example: a 1080 px wide view over an image 1920 px high gives scaleX
                        // 0.5625, so a bounding box whose left edge is at 400 maps to 225 in view
                        // coordinates.
                        val scaleX = view.width.toFloat() / imageSize.height
                        val scaleY = view.height.toFloat() / imageSize.width
                        val mappedBarCodes = ArrayList<Barcode>()
                        for (barCode in barCodes) {
                            val boundingBox = barCode.boundingBox
                            // A barcode with no bounding box cannot be placed inside the frame, so
                            // it is dropped.
                            val insideFrame = if (boundingBox == null) {
                                false
                            } else {
                                val rect = Rect(
                                    (boundingBox.left * scaleX).toInt(),
                                    (boundingBox.top * scaleY).toInt(),
                                    (boundingBox.right * scaleX).toInt(),
                                    (boundingBox.bottom * scaleY).toInt()
                                )
                                // contains needs the whole scaled box to lie within frameRect, so
                                // a box that only overlaps the frame edge is excluded.
                                frame.frameRect.contains(rect)
                            }
                            if (insideFrame) {
                                mappedBarCodes.add(barCode)
                            }
                        }
                        // When no barcode falls inside the frame, onDetected is not called at all.
                        if (!mappedBarCodes.isEmpty()) {
                            scanner.onDetected(mappedBarCodes)
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Each payment method becomes an entry built with the same source.g, source.e and
                // value, in list order; an empty list gives an empty list.
                val paymentMethods = p1 as List<H1_2>
                val value = p2 as String?
                paymentMethods.map { paymentMethod ->
                    val source = referenceTo as A8.h_2
                    A8.PaymentMethodEntry.of(paymentMethod, source.g as A8.g_2, source.e as y7.m, value)
                }
            }
            2 -> {
                val paymentMethods = p1 as List<H1_2>
                var paymentMethod = p2 as H1_2?
                val source = referenceTo as v_2
                val config = source.a
                // A null p2 falls back to the first method in the list; if the list is also empty,
                // the branch returns null instead of an entry.
                if (paymentMethod == null) {
                    paymentMethod = paymentMethods.firstOrNull()
                }
                // Unlike branch 1, no string is passed, so the last argument of
                // PaymentMethodEntry.of is null.
                if (paymentMethod != null) A8.PaymentMethodEntry.of(paymentMethod, source.g, config, null) else null
            }
            3 -> {
                val checked = p1 as Boolean
                val selection = p2 as n8.e_2?
                val source = referenceTo as w_2
                val id = source.a
                val current = source.g
                var updated: w7.a_2? = null
                // When source.g is null, updated stays null; otherwise its L is replaced by the
                // value found through selection for id, or by null when selection or that lookup
                // gives null.
                if (current != null) {
                    val label = selection?.e(id)?.L
                    updated = current.copy(L = label)
                }
                // The result of l0, built from the new checked flag, the source fields and
                // updated, is this branch's result.
                l0(id, checked, source.e, source.b, source.c, updated)
            }
            4 -> {
                val description = p1 as Y5.c_2?
                val stateFlow = (referenceTo as Q7.m).g.e
                // Retries until the compare-and-set of the new state succeeds.
                while (true) {
                    val value = stateFlow.value
                    // compareAndSet fails if another writer changed the value after it was read,
                    // so the loop rereads it and reapplies the P change rather than overwriting
                    // that other write.
                    if (stateFlow.compareAndSet(value, value.copy(P = description))) {
                        break
                    }
                }
                Unit
            }
            5 -> {
                val complete = p1 as Boolean
                val value = p2 as String
                val field = (referenceTo as H_2).a
                // Returns a one-element list that pairs field with the entered value and its
                // complete flag.
                listOf(x9.i_2(field, h9.a_2(value, complete)))
            }
            6 -> {
                val key = p1 as B7.l
                val status = p2 as String
                val formatter = (referenceTo as r0_2).K
                B_2.a(key, status, key.a())
            }
            7 -> {
                // Orders by the L strings through the Collator, so the result follows the
                // collator's locale rules rather than plain character codes.
                val lhs = p1 as U5.c_2
                val rhs = p2 as U5.c_2
                (referenceTo as Collator).compare(lhs.L, rhs.L)
            }
            8 -> {
                // The description and error flag are wrapped in one X_2 and handed to j; a null
                // description is passed through as it is.
                val description = p1 as Y5.c_2?
                val isError = p2 as Boolean
                (referenceTo as C0_2).j(X_2(description, isError))
                Unit
            }
            9 -> {
                // Folded over the elements of an emission context: index grows by one for each
                // element matching collectContext under the same key, and a mismatching non-Job
                // element sets it to Int.MIN_VALUE, far below any element count.
                var index = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (referenceTo as SafeCollector<*>).collectContext.get(key)
                // Job elements differ between coroutines, so they are compared by ancestry rather
                // than by identity.
                if (key === Job) {
                    val expectedJob = collectElement as Job?
                    var ancestor: Job? = element as Job
                    var emittingJob: Job? = null
                    // Walks up through scope coroutines until the expected job or another job is reached.
                    while (ancestor != null) {
                        // Stops at the expected job or at the first ancestor that is not a
                        // ScopeCoroutine, so scope wrappers between them are skipped.
                        if (ancestor === expectedJob || ancestor !is ScopeCoroutine<*>) {
                            emittingJob = ancestor
                            break
                        }
                        ancestor = ancestor.parent
                    }
                    // Example: emitting from a job launched inside the flow block stops the walk
                    // at that launched job, which is not the expected job, so the exception is
                    // thrown.
                    if (emittingJob !== expectedJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emittingJob, expected child of $expectedJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    // Index only grows here when the collector's context holds a Job; if the check
                    // passes with no expected Job, the count stays unchanged.
                    if (expectedJob != null) {
                        index++
                    }
                } else if (element !== collectElement) {
                    index = Int.MIN_VALUE
                } else {
                    index++
                }
                index
            }
            10 -> {
                val value = p1 as String
                // A null minLength counts as 0, so that case always passes, and a shorter value is
                // still accepted when M is true. Example: "12" with minLength 4 gives false unless
                // M is set.
                val minLength = p2 as Int?
                if (value.length < (minLength ?: 0) && !(referenceTo as m0).M) false else true
            }
            11 -> {
                val first = p1 as H1_2
                val second = p2 as H1_2
                val selected = referenceTo as H1_2
                // Puts the method whose K matches the selected one first: a matching first
                // argument gives -1, a matching second gives 1, and any other pair compares equal.
                if (first.K == selected.K) {
                    -1
                } else if (second.K != selected.K) {
                    0
                } else {
                    1
                }
            }
            12 -> {
                val viewModel = p2 as p0_2
                val form = referenceTo as n9.u_2
                val requestedValue = form.b0
                // b is called only when b0 is set and differs from viewModel.P, so a null or
                // unchanged value triggers nothing.
                if (requestedValue != null && viewModel.P != requestedValue) {
                    viewModel.b(form.b0)
                }
                Unit
            }
            13 -> {
                val owner = p1 as LifecycleOwner
                val viewModel = p2 as p0_2
                val widget = referenceTo as P_2
                val requestedValue = widget.o0
                // Same guarded update as branch 12, using o0, done before the coroutine is
                // launched.
                if (requestedValue != null && viewModel.P != requestedValue) {
                    viewModel.b(widget.o0)
                }
                // M_2 receives the owner, STARTED, viewModel.O and the widget, and runs in the
                // owner's lifecycleScope, which is cancelled when that owner is destroyed.
                val state = Lifecycle.State.STARTED
                val lifecycleScope = owner.lifecycleScope
                lifecycleScope.launch(block = M_2(owner, state, viewModel.O, widget))
                Unit
            }
            14 -> {
                val owner = p1 as LifecycleOwner
                val viewModel = p2 as p0_2
                val widget = referenceTo as CardMultilineWidget
                val requestedValue = widget.j0
                // Same steps as branch 13, but with j0 and Z_2 for the card widget.
                if (requestedValue != null && viewModel.P != requestedValue) {
                    viewModel.b(widget.j0)
                }
                val state = Lifecycle.State.STARTED
                val lifecycleScope = owner.lifecycleScope
                lifecycleScope.launch(block = Z_2(owner, state, viewModel.O, widget))
                Unit
            }
            15 -> {
                val owner = p1 as LifecycleOwner
                val viewModel = p2 as p0_2
                // Unlike branches 13 and 14, nothing is pushed into the view model first; only
                // h0_2 is launched with the text field.
                val state = Lifecycle.State.STARTED
                val lifecycleScope = owner.lifecycleScope
                val text = referenceTo as CardNumberEditText
                lifecycleScope.launch(block = h0_2(owner, state, viewModel.O, text))
                Unit
            }
            16 -> {
                var state = p1 as q8.ResultState
                val enabled = p2 as Boolean
                val result = state.result
                // description stays null when there is no result, and a null description leaves
                // state untouched, so the same object is returned.
                var description: Y5.c_2? = null
                if (result != null) {
                    val describer = referenceTo as q8.ResultDescriber
                    description = describer.describe(result.code, enabled)
                }
                if (result != null && description != null) {
                    // copy keeps every other field of state and of result, changing only
                    // description.
                    state = state.copy(result = result.copy(description = description))
                }
                state
            }
            17 -> {
                val error = p1 as WritableMap?
                val address = p2 as f8.a_2?
                val container = referenceTo as w5.d_2
                // A non-null address is sent as an OnSubmit event carrying its map; otherwise an
                // OnError event carries error, which may itself be null.
                if (address != null) {
                    val result = WritableNativeMap()
                    result.putString("name", address.K)
                    val addressMap = WritableNativeMap()
                    val details = address.L
                    // A null L passes null for each of the six address keys instead of leaving
                    // them out.
                    addressMap.putString("city", details?.city)
                    addressMap.putString("country", details?.country)
                    addressMap.putString("line1", details?.line1)
                    addressMap.putString("line2", details?.line2)
                    addressMap.putString("postalCode", details?.postalCode)
                    addressMap.putString("state", details?.state)
                    result.putMap("address", addressMap)
                    result.putString("phone", address.M)
                    // A null N is sent as false.
                    result.putBoolean("isCheckboxSelected", address.N ?: false)
                    val reactContext = container.reactContext
                    val out = UIManagerHelper.getEventDispatcherForReactTag(reactContext, container.id)
                    // If no dispatcher exists for container.id, the event is dropped and L is
                    // still reset below.
                    if (out != null) {
                        out.dispatchEvent(C5.c_2(reactContext.surfaceId, container.id, 2, w5.c_2.OnSubmit, result))
                    }
                } else {
                    val reactContext = container.reactContext
                    val actual = UIManagerHelper.getEventDispatcherForReactTag(reactContext, container.id)
                    if (actual != null) {
                        actual.dispatchEvent(C5.c_2(reactContext.surfaceId, container.id, 2, w5.c_2.OnError, error))
                    }
                }
                // Runs on both the submit path and the error path.
                container.L = false
                Unit
            }
            else -> {
                val state = p1 as z6.m
                val node = p2 as T6.e_2
                // courierUid is kept only when node is a T6.b_2; any other node clears it to null.
                val courierUid = (referenceTo as J0_2).L
                state.copy(courierUid = if (node is T6.b_2) courierUid else null, node = node)
            }
        }
    }
}
