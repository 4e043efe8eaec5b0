/*
 * Tests DispatchAction, which is built either from a kind and two values or from a callback, a
 * debouncer and a kind, and which runs when invoked with no arguments. Each test covers one or
 * more kinds and checks recorded calls, started activities, network traffic or returned values.
 * Robolectric supplies the framework, and calls keeps, in order, what the callbacks saw.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import apierrors.ConnectionException
import authconfig.AuthenticatorConfig
import cardselection.ModernPaymentSelection
import clicks.ClickDebouncer
import codec.EnumCodec
import codec.EnumShape
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.view.ShippingInfoWidget
import composelambda.ComposableBlock
import databinding.ResultLayoutBinding
import databinding.ShippingInfoWidgetBinding
import formevents.FormEvent
import formlayout.FormLayout
import formstate.FormState
import formstate.FormUiState
import formui.FormViewModel
import java.net.ServerSocket
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import jsonformat.JsonSettings
import keyboard.KeyboardControllerImpl
import keyboard.KeyboardService
import link.LinkHandler
import link.LinkHolder
import link.LinkState
import linkaccount.LinkAccountInfo
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import nativeflow.PaymentResult
import navhost.NavigationHolder
import navstate.BackStackEntry
import navstate.RouteEntry
import network.ApiRepository
import network.ApiRequest
import network.ApiResponse
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import paymentselection.NewSelection
import paymentselection.SavedSelection
import paymentselection.Selection
import polling.PollingState
import polling.PollingStatus
import polling.PollingViewModel
import screenactions.AnalyticsRequest
import screenactions.ScreenShown
import screens.FormScreen
import shape.Shape
import shape.ShapeKind
import sheet.CheckoutCallback
import sheet.CheckoutSource
import sheet.CheckoutViewModel
import sheet.LayoutMode
import sheet.SavedSelectionViewModel
import sheet.SheetConfig
import widgets.ResultLayout

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<Any?>()
    private val record = { calls.add("callback") }

    /**
     * The kind comes first here, unlike the callback form that kind 9 uses.
     */
    private fun run(kind: Int, primary: Any?, secondary: Any?) = DispatchAction(kind, primary, secondary)()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * RED carries two alternative names, one of them capitalized, for the name map tests.
     */
    enum class Color { @AlternativeNames("rot", "Rouge") RED, GREEN }

    @Test
    fun kind0CallsBackUnlessCanceled() {
        // A null result still runs the callback; only Canceled skips it.
        run(0, null, record)
        run(0, PaymentResult.Canceled, record)
        assertEquals(listOf("callback"), calls)
    }

    @Test
    fun kinds1And2SendAnalytics() {
        // Kind 1 sends the card selection's extra parameters as one analytics request.
        run(1, { request: AnalyticsRequest -> calls.add(request) }.let { screenactions.AnalyticsRequestExecutor(it::invoke) },
            ModernPaymentSelection.Card(mapOf("brand" to "visa")))
        val shown = mutableStateOf(false)
        // Running kind 2 twice with the same shown state reports ScreenShown only once.
        repeat(2) { run(2, screenactions.PaymentAnalyticsEvent { calls.add(it) }, shown) }
        assertEquals(listOf(AnalyticsRequest(mapOf("brand" to "visa")), ScreenShown), calls)
    }

    @Test
    fun kind3PopsBackToTheRecordedEntry() {
        val holder = NavigationHolder()
        val entries = listOf("a", "b", "c").map(::BackStackEntry)
        holder.navigator().backStack.entries.addAll(entries)
        // Kind 3 pops the entries above the entry held in the state and keeps that entry, so a, b,
        // c becomes a.
        run(3, holder, mutableStateOf<BackStackEntry?>(entries[0]))
        assertEquals(entries.take(1), holder.navigator().backStack.entries)
    }

    @Test
    fun kinds4To6StartActivities() {
        // Kind 4 needs only the context and starts a view of a fixed page.
        run(4, null, app)
        assertEquals("https://static.afterpay.com/modal/en_US.html", shadowOf(app).nextStartedActivity.dataString)
        // Kind 5 starts the card scan activity through the launcher.
        run(5, launching.IntentLauncher(app), app)
        assertEquals(CardScanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Kind 6 opens the given URL with ACTION_VIEW.
        run(6, app, "https://example.com/terms")
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/terms", view.action to view.dataString)
    }

    @Test
    fun kind7ReportsThePaneAndClosesBelowTopLevel() {
        val activity = FinancialConnectionsSheetNativeActivity()
        // A top-level route reports its pane, so consent becomes Pane.CONSENT, and the sheet stays
        // open.
        run(7, activity, RouteEntry("consent", true))
        // Idling lets the queued update run before the check.
        idle()
        assertEquals(Pane.CONSENT to false, activity.k().pane to activity.k().closed)
        // A route with no path that is not top level clears the pane and closes the sheet.
        run(7, activity, RouteEntry(null, false))
        idle()
        assertEquals(null to true, activity.k().pane to activity.k().closed)
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    fun kind8SendsTheRequest() {
        // A certificate for the loopback names, used both by the mock server and by the default
        // HTTPS socket factory, so the handshake succeeds.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost").build()
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        // This sets the default for every HttpsURLConnection made later in the process.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(trusted.sslSocketFactory())
        MockWebServer().use { server ->
            server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory())
            server.enqueue(MockResponse.Builder().code(201).body("{\"id\":1}").build())
            server.start()
            val request = ApiRequest(server.url("/v1/items").toString(), "POST", mapOf("Authorization" to "Bearer k"))
            // Kind 8 sends the request and returns the status code and body, here 201 with the
            // JSON text.
            assertEquals(ApiResponse(201, "{\"id\":1}"), run(8, ApiRepository(), request))
            val received = server.takeRequest()
            // The server received the request's method and header.
            assertEquals("POST" to "Bearer k", received.method to received.headers["Authorization"])
        }
        // Opening and closing a server socket on port 0 picks a free port with nothing listening
        // on it, so the connection fails.
        val port = ServerSocket(0).use { it.localPort }
        val url = "https://127.0.0.1:$port/v1/items"
        // The IOException comes back as a ConnectionException that carries the URL.
        val error = assertThrows(ConnectionException::class.java) { run(8, ApiRepository(), ApiRequest(url)) }
        assertEquals(url, error.url)
    }

    @Test
    fun kind9IgnoresAClickWithin500ms() {
        val debouncer = ClickDebouncer()
        // The second of two clicks in a row falls within 500 ms of the first and is dropped.
        repeat(2) { DispatchAction(record, debouncer, 9)() }
        assertEquals(listOf("callback"), calls)
        // Moving the last click 500 ms into the past lets the next click run.
        debouncer.lastClickTime -= 500
        DispatchAction(record, debouncer, 9)()
        assertEquals(2, calls.size)
    }

    @Test
    fun kind10LooksUpAuthenticatorsOnlyWhenEnabled() {
        // When enabled, kind 10 returns the very same instance as
        // PaymentSheetNextActionHandlers.get().
        assertSame(PaymentSheetNextActionHandlers.get(), run(10, AuthenticatorConfig(true), app))
        // When disabled, it returns an empty map, even with a null context.
        assertEquals(emptyMap<Any, Any>(), run(10, AuthenticatorConfig(false), null))
    }

    @Test
    fun kinds11And20To22HandThingsOn() {
        val uiEvent = object : events.UiEvent {}
        val paymentEvent = object : paymentevents.PaymentEvent {}
        // Kinds 11 and 22 pass the event to the handler, kind 20 wraps the content in a
        // ComposableBlock that the handler runs, and kind 21 hands the value to the screen
        // controller.
        run(11, { e: Any -> calls.add(e) }, uiEvent)
        run(20, { block: ComposableBlock -> calls.add(block.block()) }, { "content" })
        run(21, screens.ScreenController { calls.add(it) }, "result")
        run(22, { e: Any -> calls.add(e) }, paymentEvent)
        assertEquals(listOf(uiEvent, "content", "result", paymentEvent), calls)
    }

    @Test
    fun kind12NotifiesThenCompletes() {
        val viewModel = SavedSelectionViewModel()
        viewModel.selection.value = SavedSelection("pm_1")
        // The listener runs before completion, so it sees the saved selection while completed is
        // still false.
        run(12, listeners.SelectionListener { calls.add(it to viewModel.completed) }, viewModel)
        assertEquals(listOf(SavedSelection("pm_1") to false), calls)
        assertTrue(viewModel.completed)
    }

    @Test
    fun kind13ConfirmsWithLinkOnlyWhenAllowed() {
        val details = mapOf("card" to "4242")
        // Builds a view model with a LinkHolder, a top screen and a handler that either accepts or
        // refuses, runs kind 13, and returns what checkout recorded.
        fun checkout(accepts: Boolean, mode: LayoutMode, screen: Any): Pair<Selection?, CheckoutSource>? {
            val handler = object : LinkHandler {
                override fun canConfirm(option: Any, details: Map<String, String>, info: LinkAccountInfo) = accepts
                override fun confirm(details: Map<String, String>, callback: CheckoutCallback) = callback("confirmed")
            }
            val viewModel = CheckoutViewModel(SheetConfig(mode), LinkHolder(LinkAccountInfo("a@b.c")), handler)
            viewModel.linkState.value = LinkState("link")
            viewModel.navigator.backStack.entries.add(BackStackEntry(screen))
            // The listener sets the selection that a recorded checkout then carries, so it runs
            // first.
            run(13, listeners.SelectionListener { viewModel.selection.value = NewSelection(details) }, viewModel)
            // Exactly one path runs: either the handler confirms and its result is stored through
            // the callback, or a checkout is recorded.
            assertEquals(if (viewModel.checkedOut == null) "confirmed" else null, viewModel.linkResult)
            return viewModel.checkedOut
        }
        // Confirmation through the handler needs it to accept, a vertical layout and a top screen
        // other than FormScreen.
        assertEquals(null, checkout(true, LayoutMode.Vertical, "list"))
        val bottomBuy = NewSelection(details) to CheckoutSource.SheetBottomBuy
        // When any one of these fails, the result falls back to a bottom-buy checkout with the new
        // selection.
        assertEquals(bottomBuy, checkout(false, LayoutMode.Vertical, "list"))
        assertEquals(bottomBuy, checkout(true, LayoutMode.Horizontal, "list"))
        assertEquals(bottomBuy, checkout(true, LayoutMode.Vertical, FormScreen))
    }

    @Test
    fun kind14HandlesTheFormEvent() {
        val viewModel = FormViewModel()
        val event = object : FormEvent {}
        // The event shows up once the main looper has been idled.
        run(14, viewModel, event)
        idle()
        assertEquals(listOf(event), viewModel.events)
    }

    @Test
    fun kinds15To19BuildEnumShapesAndNames() {
        val override = EnumShape("Override", 0)
        // An override shape on the codec comes back unchanged.
        assertSame(override, run(15, EnumCodec(Color.entries.toTypedArray(), override), "Color"))
        // Without an override, kind 15 builds one element per constant, in declaration order.
        val built = run(15, EnumCodec(Color.entries.toTypedArray()), "Color") as Shape
        assertEquals(listOf("RED", "GREEN"), (0 until built.elementsCount()).map(built::elementName))
        // Kind 16 takes the name first and the codec second, and keeps the constants' annotations.
        val annotated = run(16, "Color", EnumCodec(Color.entries.toTypedArray())) as Shape
        // Kind 19 maps each name it takes to an element index.
        fun names(shape: Shape, caseInsensitive: Boolean) = run(19, shape, JsonFormat(JsonSettings(caseInsensitive)))
        // Case-insensitive on an enum shape: alternative names are lowercased, so Rouge becomes
        // rouge, and each element's own name is added in lowercase.
        assertEquals(mapOf("rot" to 0, "rouge" to 0, "red" to 0, "green" to 1), names(annotated, true))
        // Case-sensitive: only the alternative names go in, kept as written.
        assertEquals(mapOf("rot" to 0, "Rouge" to 0), names(annotated, false))
        // A shape without alternative names gives an empty map.
        assertEquals(emptyMap<Any, Any>(), names(built, false))
        val record = object : ShapeKind {}
        val fields = Shape("Record", record).apply { addElement("id", false, listOf(AlternativeNames("Key"))) }
        // On a shape that is not an enum, even case-insensitive, only the alternative name goes
        // in, with its case kept as Key.
        assertEquals(mapOf("Key" to 0), names(fields, true))
        val clash = Shape("Clash", record).apply {
            addElement("id", false, listOf(AlternativeNames("key")))
            addElement("key", false, listOf(AlternativeNames("key")))
        }
        // Two elements claiming key throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { names(clash, false) }
    }

    @Test
    fun kinds17And18BindInflatedLayouts() {
        val result = ResultLayout(app)
        // Kind 17 binds the given view as the root.
        assertEquals(ResultLayoutBinding(result), run(17, app, result))
        // A null root fails with a NullPointerException whose message is parent.
        assertEquals("parent", assertThrows(NullPointerException::class.java) { run(17, app, null) }.message)
        val widget = ShippingInfoWidget(app)
        // Kind 18 binds the shipping widget's child views.
        val binding = run(18, app, widget) as ShippingInfoWidgetBinding
        assertEquals(listOf(0x7f0a00cc, 0x7f0a0116, 0x7f0a02ae), listOf(binding.countryInput.id, binding.addressLine1.id, binding.stateLayout.id))
        // The city field sits directly inside its own text input layout.
        assertSame(binding.city.parent, binding.cityLayout)
    }

    @Test
    fun kind23BuildsTheFormUiState() {
        val state = FormState(true, "m", "c", false, true, true, "l", "d", "t", SavedSelection("pm_1"), "a", "cap", true)
        val expected = FormUiState(true, "m", "c", FormLayout.Vertical, false, true, true, "l", "d", "t", SavedSelection("pm_1"), "a", "cap", true)
        // Every field is copied across, and the given layout is added.
        assertEquals(expected, run(23, state, FormLayout.Vertical))
        // A new selection is not a saved one, so it becomes null.
        assertEquals(expected.copy(selection = null), run(23, state.copy(selection = NewSelection(emptyMap())), FormLayout.Vertical))
    }

    @Test
    fun kinds24And25AndOthersOrderCallbacks() {
        // Kind 24 runs the second callback before the first one.
        run(24, { calls.add("primary") }, record)
        val view = View(app)
        val keyboard = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(view, 0)
        // Kind 25 runs the callback while the keyboard is still shown, so it records true, and
        // dismisses the keyboard afterwards.
        run(25, KeyboardControllerImpl(KeyboardService(view)), { calls.add(shadowOf(keyboard).isSoftInputVisible) })
        // A null controller still runs the callback.
        run(25, null, record)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        val flag = mutableStateOf(true)
        // Kind 29 clears the flag before the callback runs, so the callback records false.
        run(29, flag, { calls.add(flag.value) })
        // The order is kind 24's two callbacks, kind 25's visibility check, the run with a null
        // controller, and then kind 29's cleared flag.
        assertEquals(listOf("callback", "primary", true, "callback", false), calls)
    }

    @Test
    fun kind26ReportsOnlyFailedPolling() {
        val activity = PollingActivity()
        val viewModel = activity.N.value as PollingViewModel
        // An active polling state reports nothing.
        run(26, activity, mutableStateOf(PollingState(PollingStatus.Active)))
        assertFalse(viewModel.failed)
        // A failed polling state marks the view model as failed.
        run(26, activity, mutableStateOf(PollingState(PollingStatus.Failed)))
        assertTrue(viewModel.failed)
    }

    @Test
    fun kinds27And28PassValuesOn() {
        // Kind 27 wraps the otp and the locale in a UrlHolder.
        assertEquals(links.UrlHolder(links.UrlSpec("123456", "en")), run(27, "123456", "en"))
        // Kind 28 hands the state's current text to the handler as a TextChanged.
        run(28, input.InputHandler { calls.add(it) }, mutableStateOf(input.InputState("4242")))
        assertEquals(listOf(input.TextChanged("4242")), calls)
    }
}
