/*
 * Holds an integer kind and two untyped captured values, and when invoked casts those values to
 * whatever that kind expects and runs one of 29 numbered actions, or a fallback for any other
 * number. Most branches act for their side effects and end at the shared return of Unit. Others
 * return what they build: an API response, a handler map, enum shapes, view bindings, a name
 * index, a UI state or a URL holder. No branch checks the captured types first, so a kind paired
 * with the wrong values fails with a ClassCastException at its cast.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import apierrors.ConnectionErrors
import authconfig.AuthenticatorConfig
import browser.UrlLauncher
import cardselection.ModernPaymentSelection
import clicks.ClickDebouncer
import codec.EnumCodec
import codec.EnumElementsBuilder
import codec.EnumShape

import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText

import composelambda.ComposableBlock
import databinding.ResultLayoutBinding
import databinding.ShippingInfoWidgetBinding
import errorreporting.ErrorEvent
import errorreporting.ErrorReporters
import events.UiEvent
import formevents.FormEvent
import formlayout.FormLayout
import formstate.FormState
import formstate.FormUiState
import formui.FormViewModel
import helpers.ConnectionConfigurer
import input.InputHandler
import input.InputState
import input.TextChanged

import java.io.IOException
import java.net.URL
import java.util.Locale

import javax.net.ssl.HttpsURLConnection

import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl

import kotlinx.coroutines.launch

import launching.IntentLauncher
import link.LinkState
import linkaccount.LinkAccountInfo
import links.UrlHolder
import links.UrlSpec
import listeners.SelectionListener
import locales.LocaleProvider
import namemaps.NameMaps
import nativeflow.PaymentResult
import navhost.NavigationHolder
import navstate.BackStackEntry
import navstate.RouteEntry
import network.ApiRepository
import network.ApiRequest
import network.ResponseReader
import panes.PaneRoutes
import paymentevents.PaymentEvent
import paymentselection.NewSelection
import paymentselection.SavedSelection
import paymentselection.Selection
import polling.PollingState
import polling.PollingStatus
import polling.PollingViewModel
import screenactions.AnalyticsRequest
import screenactions.AnalyticsRequestExecutor
import screenactions.PaymentAnalyticsEvent
import screenactions.ScreenShown
import screens.FormScreen
import screens.ScreenController
import shape.EnumKind
import shape.KindValues
import shape.Shape
import shapes.ShapeBuilders
import sheet.CheckoutCallback
import sheet.CheckoutSource
import sheet.CheckoutViewModel
import sheet.LayoutMode
import sheet.SavedSelectionViewModel
import viewlookup.ViewFinder
import widgets.ResultLayout

/**
 * Runs one of several small actions, chosen by [kind], on the two captured values.
 */
class DispatchAction(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
): () -> Any {

    /**
     * Places the action in secondary and takes kind last, so a caller passing (action, primary,
     * kind) gets the same fields as the primary constructor with (kind, primary, action).
     */
    constructor(action: () -> Any?, primary: Any?, kind: Int) : this(kind, primary, action)


    /**
     * Returns Unit unless a branch returns its own value; the return type is non-null Any, so
     * branches that produce something always give a non-null object.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null result is not Canceled, so the callback runs for null as well as for
                // every non-canceled result.
                val paymentResult = primary as PaymentResult?
                if (paymentResult !is PaymentResult.Canceled) {
                    (secondary as () -> Any?).invoke()
                }
            }

            1 -> {
                // The request is built from the card selection's extra parameters and handed
                // straight to the executor; nothing is returned from it.
                val analyticsRequest = AnalyticsRequest((secondary as ModernPaymentSelection.Card).paymentExtraParams)
                val analyticsRequestExecutor = primary as AnalyticsRequestExecutor
                analyticsRequestExecutor.execute(analyticsRequest)
            }

            2 -> {
                // The flag is shared state that outlives this call, so the ScreenShown event fires
                // only once per flag; after the first call sets it true, later calls do nothing.
                val shown = secondary as MutableState<Boolean>
                if (!shown.value) {
                    (primary as PaymentAnalyticsEvent).onAction(ScreenShown)
                    shown.value = true
                }
            }

            3 -> {
                val viewModel = (primary as NavigationHolder).navigator()
                // The `!!` means a missing back stack entry throws NullPointerException instead of
                // popping.
                val value = (secondary as MutableState<BackStackEntry?>).value
                viewModel.pop(value!!, false)
            }

            4 -> {
                // The page name joins the lowercased language and the uppercased region with an
                // underscore; for language "EN" and region "us" that gives "en_US", which is
                // placed into the fixed URL template before the view intent is started.
                val appLocale = LocaleProvider.DEFAULT.current().primary()
                val language = appLocale.platform.locale.language
                val v =
                    language.lowercase(Locale.ROOT) + "_" + appLocale.region().uppercase(Locale.ROOT)
                (secondary as Context).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(java.lang.String.format("https://static.afterpay.com/modal/%s.html", v))
                    )
                )
            }

            // The card scan activity is started through the given launcher, with the captured
            // context used only to build the explicit intent.
            5 -> {
                (primary as IntentLauncher).launch(
                    Intent(
                        secondary as Context,
                        CardScanActivity::class.java,
                    )
                )
            }

            6 -> {
                // The URL string is passed unchanged together with the context.
                UrlLauncher
                    .open(primary as Context, secondary as String)
            }

            7 -> {
                val activity = primary as FinancialConnectionsSheetNativeActivity
                val viewModel2 = activity.k()
                val parameters = secondary as RouteEntry
                val session = parameters.route()
                // A route entry with no route gives a null pane, and that null is still reported
                // to the view model.
                val pane: Pane? = if (session != null) PaneRoutes.paneOf(session) else null

                // The pane change runs in a coroutine on the view model's scope, so it may
                // complete after this method has returned and after the close below.
                viewModel2.viewModelScope.launch {
                    viewModel2.onPaneChanged(pane)
                }
                // Only entries that are not top level close the view model; top-level entries just
                // report the pane.
                if (!parameters.isTopLevel()) {
                    val viewModel3 = activity.k()
                    viewModel3.close()
                }
            }

            8 -> {
                val stripeRepository = primary as ApiRepository
                val r = secondary as ApiRequest
                // The connection is configured from the request before any reading, so the reader
                // below sees a fully set-up connection.
                val invoker = ConnectionConfigurer(5)
                val url = r.url()
                val urlConnection = URL(url).openConnection()
                val connection = urlConnection as HttpsURLConnection
                invoker.invoke(connection, r)

                val executor = ResponseReader(connection)
                val uri = r.url()
                val logger = stripeRepository.logger
                // A successful read is logged at info level and returned as this action's result.
                val stripeResponseSnapshot2 = runCatching {
                    val snapshot = executor.read()
                    logger.info(snapshot.toString())
                    snapshot
                }
                // When the read succeeded there is no exception, so the elvis returns the snapshot
                // and the error path below is skipped.
                val th2 = stripeResponseSnapshot2.exceptionOrNull()
                    ?: return stripeResponseSnapshot2.getOrThrow()
                logger.error("Exception while making Stripe API request", th2)
                // IOExceptions are turned into connection errors that carry the request URL; any
                // other exception is rethrown unchanged after the same error log.
                throw if (th2 is IOException) ConnectionErrors.fromIoException(th2, uri) else th2
            }

            9 -> {
                val debouncer = primary as ClickDebouncer
                val now: Long = System.currentTimeMillis()
                // Ignore clicks that follow the previous one within 500 ms
                if (now - debouncer.lastClickTime >= 500) {
                    (secondary as () -> Any?).invoke()
                }
                // The time is stored on every call, ignored ones included, so clicks that keep
                // arriving less than 500 ms apart are all ignored until a gap of at least 500 ms
                // occurs.
                debouncer.lastClickTime = System.currentTimeMillis()
            }

            10 -> {
                // When the config is disabled no lookup is attempted and an empty map is returned.
                return if ((primary as AuthenticatorConfig).enabled) {
                    // The handlers are looked up reflectively; a failure is reported and yields no handlers
                    try {
                        // Reads the static INSTANCE field of the handlers class and calls its
                        // no-argument get method; a result that is not a Map fails the cast and
                        // takes the catch path.
                        val handlersInstance =
                            PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE")
                                .get(null)
                        handlersInstance.javaClass.getDeclaredMethod("get")
                            .invoke(handlersInstance) as Map<*, *>
                    } catch (e: Exception) {
                        // The captured context is used only here, to create a reporter for the
                        // failure.
                        ErrorReporters.create(secondary as Context).report(
                            ErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                            support.Failures.wrap(e),
                        )
                        emptyMap<Any, Any>()
                    }
                } else {
                    emptyMap<Any, Any>()
                }
            }

            11 -> {
                (primary as (UiEvent) -> Any?).invoke(secondary as UiEvent)
            }

            12 -> {
                // The listener gets the current selection, possibly null, before the view model is
                // told to complete.
                val viewModel = secondary as SavedSelectionViewModel
                val selection =
                    viewModel.selection.value as Selection?
                (primary as SelectionListener).onSelected(selection)
                viewModel.complete()
            }

            13 -> {
                // The listener receives the selection first, and the same selection is then used
                // for either the linked confirmation or checkout.
                val viewModel = secondary as CheckoutViewModel
                val selection =
                    viewModel.selection.value as Selection?
                (primary as SelectionListener).onSelected(selection)
                // The selection is read again after the listener has run, so the checks and the
                // checkout below use the value current at this point.
                val selection2 = viewModel.selection.value as Selection?

                if (selection2 is NewSelection) {
                    (viewModel.linkState.value as LinkState?)?.let { linkState ->
                        val linkAccountInfo: LinkAccountInfo = viewModel.linkHolder.accountInfo
                        val linkConfirmationHandler = viewModel.linkHandler

                        val confirmationOption = linkState.configuration
                        val paymentSelection = selection2.details
                        // Linked confirmation needs four things: a new selection, a non-null link
                        // state, the handler's approval, and a layout mode other than Horizontal
                        // with a current screen that is not a FormScreen. If any is missing, the
                        // code falls through to checkout.
                        if (linkConfirmationHandler.canConfirm(
                                confirmationOption,
                                paymentSelection,
                                linkAccountInfo
                            ) && (viewModel.config.layoutMode != LayoutMode.Horizontal && viewModel.navigator.backStack.currentScreen.invoke() !is FormScreen)
                        ) {
                            // Returning here means checkout is never started when the linked
                            // confirmation handler takes over.
                            linkConfirmationHandler.confirm(paymentSelection, CheckoutCallback(viewModel, 2))
                            return Unit
                        }
                    }
                }

                viewModel.checkout(selection2, CheckoutSource.SheetBottomBuy)
            }

            14 -> {
                val viewModel = primary as FormViewModel
                val event = secondary as FormEvent
                viewModel.viewModelScope.launch {
                    viewModel.onEvent(event)
                }
            }

            15 -> {
                val s = primary as EnumCodec
                // An override descriptor, when present, is returned as is, and secondary is then
                // never read.
                var e = s.overrideDescriptor as EnumShape?
                if (e == null) {
                    val values = s.values as Array<Enum<*>>
                    // The shape is named by secondary and sized to the enum constant count; an
                    // enum with constants A and B gives a two-element shape with elements "A" and
                    // "B", each added with false.
                    e = EnumShape(secondary as String, values.size)
                    for (value in values) {
                        e.addElement(value.name, false)
                    }
                }
                return e
            }

            16 -> {
                // Builds an enum-kind shape named by primary, with no child shapes, and lets an
                // elements builder wrapping the codec fill in its elements.
                return ShapeBuilders.build(
                    primary as String,
                    EnumKind.INSTANCE,
                    emptyArray<Shape>(),
                    EnumElementsBuilder(secondary as EnumCodec, 9),
                )
            }

            17 -> {
                val inflater = LayoutInflater.from(primary as Context)
                // A null parent fails at once with a NullPointerException naming "parent", before
                // anything is inflated.
                val parent = secondary as ResultLayout? ?: throw NullPointerException("parent")
                // The layout is inflated into the parent and the binding is then made from that
                // same parent, so the binding can find the inflated children.
                inflater.inflate(2131558538, parent)
                return ResultLayoutBinding.bind(parent)
            }

            18 -> {
                val inflater = LayoutInflater.from(primary as Context)
                val widget = secondary as ShippingInfoWidget? ?: throw NullPointerException("parent")
                inflater.inflate(2131558535, widget)

                // Finds a required child view, failing with its resource name when it is absent
                fun <T : View> requireView(id: Int): T =
                    ViewFinder.find(id, widget) as T?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + widget.resources.getResourceName(id)
                        )

                // Every listed child must exist; the first missing one stops the binding with its
                // resource name in the message.
                return ShippingInfoWidgetBinding(
                    widget,
                    requireView<CountryTextInputLayout>(2131361996),
                    requireView<StripeEditText>(2131362070),
                    requireView<StripeEditText>(2131362071),
                    requireView<StripeEditText>(2131362073),
                    requireView<StripeEditText>(2131362076),
                    requireView<StripeEditText>(2131362077),
                    requireView<StripeEditText>(2131362079),
                    requireView<StripeEditText>(2131362080),
                    requireView<TextInputLayout>(2131362468),
                    requireView<TextInputLayout>(2131362469),
                    requireView<TextInputLayout>(2131362471),
                    requireView<TextInputLayout>(2131362474),
                    requireView<TextInputLayout>(2131362475),
                    requireView<TextInputLayout>(2131362477),
                    requireView<TextInputLayout>(2131362478),
                )
            }

            19 -> {
                val mutableMap = mutableMapOf<Any, Any>()
                val res = secondary as JsonFormat
                val descriptor = primary as Shape
                // Lowercasing applies only when the format setting is on and the descriptor is an
                // enum; for any other kind, names are stored as written and element names are not
                // added.
                val isCaseInsensitive = res.settings.caseInsensitiveEnums && descriptor.kind() == KindValues.ENUM
                // Validation runs once for the whole descriptor, before any name is indexed.
                NameMaps.validate(descriptor, res)
                val count = descriptor.elementsCount()
                var i2 = 0
                // Index every alternative name, and for case-insensitive enums the lowercased element name
                while (i2 < count) {
                    val enclosingAnnotations: List<AlternativeNames> =
                        descriptor.elementAnnotations(i2).filterIsInstance<AlternativeNames>()
                    val enclosingSerialName: AlternativeNames? =
                        enclosingAnnotations.firstOrNull()
                    if (enclosingSerialName != null) {
                        // Example: with case-insensitive enums, element 0 named "Red" with
                        // alternative names "R" and "rouge" gets the keys "r", "rouge" and "red",
                        // all mapping to index 0.
                        for (name in enclosingSerialName.names) {
                            NameMaps.putName(
                                mutableMap,
                                descriptor,
                                if (isCaseInsensitive) name.lowercase() else name,
                                i2
                            )
                        }
                    }
                    // Outside case-insensitive enums the element name is left out of the map, so
                    // only alternative names are indexed.
                    val elementName = if (isCaseInsensitive) descriptor.elementName(i2)
                        .lowercase() else null
                    if (elementName != null) {
                        NameMaps.putName(
                            mutableMap,
                            descriptor,
                            elementName,
                            i2
                        )
                    }
                    i2++
                }
                // A descriptor that yields no names returns the shared empty map, not the empty
                // mutable map built here.
                return mutableMap.ifEmpty { emptyMap() }
            }

            20 -> {
                (primary as (ComposableBlock) -> Any?).invoke(
                    ComposableBlock(CallbackAction(secondary as () -> Any?, 9), true, -152204843)
                )
            }

            21 -> {
                (primary as ScreenController).onResult(secondary)
            }

            22 -> {
                (primary as (PaymentEvent) -> Any?)
                    .invoke(
                        (secondary as PaymentEvent)
                    )
            }

            23 -> {
                // The form state is copied field by field into a UI state, with secondary
                // supplying the layout.
                val h0 = primary as FormState
                return FormUiState(
                    h0.enabled,
                    h0.mode,
                    h0.config,
                    secondary as FormLayout,
                    h0.processing,
                    h0.editable,
                    h0.valid,
                    h0.label,
                    h0.description,
                    h0.title,
                    h0.selection as? SavedSelection,
                    h0.formArguments,
                    h0.caption,
                    h0.showDivider,
                )
            }

            24 -> {
                (secondary as () -> Any?).invoke()
                (primary as () -> Any?).invoke()
            }

            25 -> {
                (secondary as () -> Any?).invoke()
                (primary as KeyboardController?)?.let { (it as KeyboardControllerImpl).service.dismiss() }
            }

            26 -> {
                // Any status other than Failed leaves the polling view model untouched.
                if (((secondary as MutableState<*>).value as PollingState).status == PollingStatus.Failed) {
                    ((primary as PollingActivity).N.value as PollingViewModel).onFailed()
                }
            }

            27 -> {
                val otp = primary as String
                val locale = secondary as String
                // The two strings are combined into a URL spec in the order given, and the spec is
                // wrapped in a holder that this action returns.
                val uri = UrlSpec(
                    otp, locale
                )
                return UrlHolder(uri)
            }

            28 -> {
                // The handler receives the text held in the input state at the moment of the call.
                val change = TextChanged(
                    ((secondary as MutableState<*>).value as InputState).text
                )
                (primary as InputHandler).handle(change)
            }

            else -> {
                (primary as MutableState<Boolean>).value = false
                (secondary as () -> Any?).invoke()
            }
        }
        // Reached by every branch that does not return its own value; in kind 8 the read's success
        // or failure leaves earlier through its return or throw.
        return Unit
    }
}
