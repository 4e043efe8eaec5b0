/*
 * Prints the class names of the native modules and view managers that each TravelModulePackage
 * kind gives, a method list sorted with the selected method first, and a click count.
 */
package app

import A5.PaymentFlowFunction
import B7.H1_2
import app.dispatch.DispatchAction
import app.react.packages.TravelModulePackage
import clicks.ClickDebouncer
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: does what React Native's host does with the packages, and prints what it gets. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        for (kind in 0..7) {
            val travelPackage = TravelModulePackage(kind)
            val modules = travelPackage.createNativeModules(context).map { it.javaClass.name }
            val views = travelPackage.createViewManagers(context).map { it.javaClass.name }
            println("kind $kind: native modules $modules, view managers $views")
        }
        val selected = H1_2("bank")
        val methods = listOf(H1_2("card"), selected, H1_2("link"))
        // Kind 11 on the selected method puts bank first, so the list prints as bank, card, link.
        println("payment methods, selected first: " + methods.sortedWith { a, b -> PaymentFlowFunction(selected, 11)(a, b) as Int })
        val debouncer = ClickDebouncer()
        var clicks = 0
        // Both clicks share one debouncer, so the second comes less than 500 ms after the first,
        // is dropped, and clicks ends at 1.
        repeat(2) { DispatchAction({ clicks++ }, debouncer, 9)() }
        println("two quick clicks through kind 9 ran the action $clicks time(s)")
    }
}
