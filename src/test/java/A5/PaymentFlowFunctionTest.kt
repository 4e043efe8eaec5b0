/*
 * Tests PaymentFlowFunction, which is built from a reference and a kind number and then invoked
 * with up to two arguments. Each test drives one or a few kinds with real app types and checks
 * either the value returned or the state left behind. Robolectric supplies the Android framework,
 * the main looper and the application context.
 */
package A5

import B7.H1_2
import android.graphics.Rect
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import com.google.mlkit.vision.barcode.common.Barcode
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentFlowFunctionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val card = H1_2("card")
    private val bank = H1_2("bank")
    private val description = Y5.c_2("Declined")

    /**
     * p2 defaults to null, so kinds that take one argument can be called with a single value.
     */
    private fun run(reference: Any?, kind: Int, p1: Any?, p2: Any? = null) = PaymentFlowFunction(reference, kind)(p1, p2)

    @Test
    fun kind0PassesOnBarcodesInsideTheFrame() {
        val found = ArrayList<List<Barcode>>()
        // The preview is laid out at 1080 by 1920, while the image size passed with each batch is
        // 1280 by 720.
        val scanner = BarcodeScanner(View(app).apply { layout(0, 0, 1080, 1920) }) { found.add(it) }
        val inside = Barcode(Rect(10, 10, 100, 100))
        val outside = Barcode(Rect(300, 300, 500, 500))
        val all = listOf(inside, outside, Barcode(null))
        // With no frame set, every barcode goes to the listener, including one that has no
        // bounding box.
        run(scanner, 0, all, Size(1280, 720))
        scanner.frame = ScanFrame(Rect(0, 0, 600, 600))
        // Once a frame is set, only the inside barcode is passed on; the outside one and the one
        // without a box are dropped.
        run(scanner, 0, all, Size(1280, 720))
        // A batch with nothing in the frame, and an empty batch, never reach the listener, so
        // found ends with exactly two lists.
        run(scanner, 0, listOf(outside), Size(1280, 720))
        run(scanner, 0, emptyList<Barcode>(), Size(1280, 720))
        assertEquals(listOf(all, listOf(inside)), found)
    }

    @Test
    fun kinds1And2BuildMethodEntries() {
        val metadata = A8.g_2()
        val config = y7.m()
        // Kind 1 takes an h_2 holding metadata and config, the list of methods and the current id,
        // and marks only bank as current.
        val entries = run(A8.h_2(metadata, config), 1, listOf(card, bank), "bank")
        assertEquals(listOf(A8.PaymentMethodEntry(card, metadata, config, false), A8.PaymentMethodEntry(bank, metadata, config, true)), entries)
        val source = A8.v_2(config, metadata)
        // Kind 2 with no chosen method gives the first method's entry; with a chosen method it
        // gives that method's entry.
        assertEquals(card, (run(source, 2, listOf(card, bank)) as A8.PaymentMethodEntry).method)
        assertEquals(bank, (run(source, 2, listOf(card, bank), bank) as A8.PaymentMethodEntry).method)
        // An empty method list gives null instead of an entry.
        assertNull(run(source, 2, emptyList<H1_2>()))
    }

    @Test
    fun kind3LabelsTheCheckbox() {
        val source = A8.w_2("terms", w7.a_2("terms", "old"), 1, 2, 3)
        val selection = n8.e_2(listOf(w7.a_2("terms", "Accept terms")))
        // For a checked box, the option comes from the n8.e_2 lookup by id, so the label reads
        // Accept terms instead of the source's old label; the values 1, 2 and 3 pass through
        // untouched.
        assertEquals(A8.l0("terms", true, 1, 2, 3, w7.a_2("terms", "Accept terms")), run(source, 3, true, selection))
        // With no lookup, the source's option keeps its id but loses its label.
        assertEquals(A8.l0("terms", false, 1, 2, 3, w7.a_2("terms", null)), run(source, 3, false, null))
        // When the source has no option at all, the result has none either, even if a lookup is
        // given.
        assertEquals(A8.l0("terms", false, 1, 2, 3, null), run(source.copy(g = null), 3, false, selection))
    }

    @Test
    fun kind4SetsTheDescription() {
        val holder = Q7.m(Q7.r_2(K = "state"))
        // Kind 4 sets only P on the stored state and leaves K as it was.
        run(holder, 4, description)
        assertEquals(Q7.r_2(K = "state", P = description), holder.g.e.value)
    }

    @Test
    fun kinds5To8BuildEntriesAndOrder() {
        // Kind 5 takes the field name from H_2, pairs it with the value and a complete flag of
        // true, and returns a one-element list.
        assertEquals(listOf(x9.i_2("email", h9.a_2("a@b.c", true))), run(T8.H_2("email"), 5, true, "a@b.c"))
        // Kind 6 builds a B_2 whose name is the key's own a() value.
        assertEquals(T8.B_2(B7.l("paid"), "ok", "paid"), run(T8.r0_2(null), 6, B7.l("paid"), "ok"))
        val collator = Collator.getInstance(Locale.ROOT)
        // Kind 7 compares two U5 values with the collator and returns an Int, so it can serve as a
        // Comparator.
        val names = listOf("b", "a").map { U5.c_2(it) }.sortedWith { l, r -> run(collator, 7, l, r) as Int }
        assertEquals(listOf(U5.c_2("a"), U5.c_2("b")), names)
        val sheet = b6.C0_2()
        // Kind 8 passes an X_2 made of the description and the error flag to C0_2.j.
        run(sheet, 8, description, true)
        assertEquals(b6.X_2(description, true), sheet.state)
    }

    @Test
    fun kind9ChecksTheEmittingContext() = runBlocking {
        // A separate job, distinct from the one that collects the flow.
        val other = launch { }
        flow<Unit> {
            // Built inside the flow block, so the reference is the flow collector.
            val check = PaymentFlowFunction(this, 9)
            // Both the collecting job and the job of a nested coroutineScope give 1.
            assertEquals(1, check(0, currentCoroutineContext()[Job]))
            coroutineScope { assertEquals(1, check(0, coroutineContext[Job])) }
            // A job from outside the collecting coroutine throws IllegalStateException.
            assertThrows(IllegalStateException::class.java) { check(0, other) }
            // A context element that is not a Job, with 3 as the first argument, gives
            // Int.MIN_VALUE.
            assertEquals(Int.MIN_VALUE, check(3, CoroutineName("other")))
        }.collect()
    }

    @Test
    fun kind10ChecksTheMinimumLength() {
        // Text must reach the minimum length unless m0.M is true, so ab fails against 3 and abc
        // passes.
        assertEquals(false, run(c9.m0(false), 10, "ab", 3))
        assertEquals(true, run(c9.m0(false), 10, "abc", 3))
        assertEquals(true, run(c9.m0(true), 10, "ab", 3))
        // A null minimum accepts even empty text.
        assertEquals(true, run(c9.m0(false), 10, "", null))
    }

    @Test
    fun kind11SortsTheSelectedMethodFirst() {
        // Kind 11 sorts the reference method first; sortedWith is stable, so card and link keep
        // their order, which gives bank, card, link.
        val sorted = listOf(card, bank, H1_2("link")).sortedWith { a, b -> run(bank, 11, a, b) as Int }
        assertEquals(listOf(bank, card, H1_2("link")), sorted)
        assertEquals(-1, run(bank, 11, bank, bank))
    }

    @Test
    fun kind12RequestsTheValue() {
        val viewModel = n9.p0_2()
        // A u_2 holding a value sets that value on the view model.
        run(n9.u_2("4242"), 12, null, viewModel)
        // A u_2 holding null leaves the earlier value in place.
        run(n9.u_2(null), 12, null, viewModel)
        assertEquals("4242", viewModel.P)
    }

    @Test
    fun kinds13To15KeepWidgetsInStep() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // The owner is resumed so that lifecycle-bound collection can run.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val viewModel = n9.p0_2()
        val widget = n9.P_2("4242")
        val multiline = CardMultilineWidget(app)
        val number = CardNumberEditText(app)
        // Kinds 13, 14 and 15 keep P_2, the multiline widget and the card number field in step
        // with the view model.
        run(widget, 13, owner, viewModel)
        run(multiline, 14, owner, viewModel)
        run(number, 15, owner, viewModel)
        viewModel.b("5555")
        // Idling the main looper runs the queued work, after which all three widgets show 5555.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("5555", "5555", "5555"), listOf(widget.o0, multiline.j0, number.text.toString()))
    }

    @Test
    fun kind16DescribesTheResult() {
        val result = q8.b_2("1", null, null, null, null, null, "card_declined", null)
        val describer = q8.ResultDescriber(mapOf("card_declined" to "Declined"))
        // When enabled, the description is looked up from the result's code and copied into the
        // result.
        assertEquals(q8.ResultState(result.copy(description = description)), run(describer, 16, q8.ResultState(result), true))
        // When disabled, the result comes back unchanged.
        assertEquals(q8.ResultState(result), run(describer, 16, q8.ResultState(result), false))
        // A null result stays null, even when enabled.
        assertEquals(q8.ResultState(null), run(describer, 16, q8.ResultState(null), true))
    }

    @Test
    fun kind17SendsTheAddressSheetResult() {
        // The 4 given here is the surface id that the submit event carries.
        val context = ThemedReactContext(ReactApplicationContext(app), 4)
        val sheet = w5.d_2(context).apply { id = 9; L = true }
        // With no event dispatcher on the context, a submit still clears L, so the sheet stops
        // showing.
        run(sheet, 17, null, f8.a_2("Ann", f8.AddressDetails("Oslo", "NO", "Main 1", null, "0150", null), "123", null))
        assertEquals(false, sheet.L)
        // Once a dispatcher is set, a submit and then an error each queue one event, in that
        // order.
        context.eventDispatcher = EventDispatcher()
        val error = WritableNativeMap()
        run(sheet, 17, null, f8.a_2("Ann", f8.AddressDetails("Oslo", "NO", "Main 1", null, "0150", null), "123", null))
        // An error is passed as the first argument, with no address.
        run(sheet, 17, error, null)
        val (submit, failed) = context.eventDispatcher!!.queue.map { it as C5.c_2 }
        // The submit event names the surface, the sheet's view id 9 and the OnSubmit type.
        assertEquals(listOf(4, 9, w5.c_2.OnSubmit), listOf(submit.surfaceId, submit.viewTag, submit.type))
        val address = submit.data as Map<*, *>
        // The submit data is a map with name and phone, a false checkbox flag for the null N, and
        // a nested address map.
        assertEquals(listOf("Ann", "123", false), listOf(address["name"], address["phone"], address["isCheckboxSelected"]))
        assertEquals("Oslo", (address["address"] as Map<*, *>)["city"])
        assertEquals(w5.c_2.OnError, failed.type)
        // The error map is passed on as the very same object.
        assertSame(error, failed.data)
    }

    @Test
    fun otherKindsGiveTheCourierOnlyToItsNodes() {
        val courier = N6.J0_2("courier-1")
        val node = T6.b_2()
        val other = T6.e_2()
        // Kind 18, one of the remaining kinds, sets the courier id when the node is a T6.b_2.
        assertEquals(z6.m("courier-1", node), run(courier, 18, z6.m(null, null), node))
        // For any other e_2 node, the node is still set but the courier id is cleared.
        assertEquals(z6.m(null, other), run(courier, 18, z6.m("old", null), other))
    }
}
