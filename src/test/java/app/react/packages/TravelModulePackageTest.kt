/*
 * Checks under Robolectric that TravelModulePackage, built with an integer kind, returns a fixed
 * set of native modules and view managers for each kind, compared by simple class name in order.
 * Kind 7 and the unlisted kind -1 must give the same set. The second test checks a side effect of
 * createNativeModules: it stores the application context in b_2.M when that field is null, and
 * leaves an earlier value in place. Both tests share one ReactApplicationContext that wraps
 * Robolectric's application.
 */
package app.react.packages

import Rb.b_2
import android.content.ContextWrapper
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TravelModulePackageTest {
    private val application = RuntimeEnvironment.getApplication()
    private val context = ReactApplicationContext(application)

    /**
     * Uses one package instance to pair its module class names with its view manager class names,
     * so each assertion checks both lists and their order at once.
     */
    private fun names(kind: Int) = TravelModulePackage(kind).let { p ->
        p.createNativeModules(context).map { it.javaClass.simpleName } to p.createViewManagers(context).map { it.javaClass.simpleName }
    }

    @Test
    fun eachKindHandsOnItsModulesAndViewManagers() {
        assertEquals(listOf("RNPushNotification") to emptyList<String>(), names(0))
        assertEquals(listOf("SplashScreenModule") to emptyList<String>(), names(1))
        assertEquals(emptyList<String>() to listOf("RNCMaskedViewManager"), names(2))
        assertEquals(emptyList<String>() to listOf("ReactDialogPickerManager", "ReactDropdownPickerManager"), names(3))
        assertEquals(listOf("ReactNativeBiometrics") to emptyList<String>(), names(4))
        assertEquals(listOf("ReactNativeFirebaseMessagingModule") to emptyList<String>(), names(5))
        val stripeViews = listOf("CardFieldViewManager", "AuBECSDebitFormViewManager", "StripeContainerManager",
            "CardFormViewManager", "GooglePayButtonManager", "AddToWalletButtonManager", "AddressSheetViewManager")
        assertEquals(listOf("StripeSdkModule") to stripeViews, names(6))
        assertEquals(listOf("ReactNativeFirebaseAppModule", "ReactNativeFirebaseUtilsModule") to emptyList<String>(), names(7))
        // An unlisted kind must give exactly what kind 7 gives.
        assertEquals(names(7), names(-1))
    }

    @Test
    fun anyOtherKindStoresTheApplicationContextOnlyOnce() {
        // The field outlives a single test, so it is cleared first, and the next line then shows a
        // null field being filled.
        b_2.M = null
        TravelModulePackage(7).createNativeModules(context)
        assertSame(application, b_2.M)
        val earlier = ContextWrapper(application)
        b_2.M = earlier
        TravelModulePackage(7).createNativeModules(context)
        assertSame(earlier, b_2.M)
    }
}
