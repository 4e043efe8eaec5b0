/*
 * Groups several React Native packages under one ReactPackage, where kind decides which native
 * modules and view managers are returned. Kinds 0, 1, 4 and 5, and any value outside 0 to 6,
 * supply only native modules. Kinds 2 and 3 supply only view managers, and kind 6 supplies the
 * Stripe module together with its views. Each call constructs fresh module or manager instances.
 */
package app.react.packages

import Rb.b_2

import android.content.Context
import android.util.Log

import com.dieam.reactnativepushnotification.modules.RNPushNotification
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.reactnativecommunity.picker.ReactDialogPickerManager
import com.reactnativecommunity.picker.ReactDropdownPickerManager
import com.reactnativestripesdk.AuBECSDebitFormViewManager
import com.reactnativestripesdk.CardFieldViewManager
import com.reactnativestripesdk.CardFormViewManager
import com.reactnativestripesdk.GooglePayButtonManager
import com.reactnativestripesdk.StripeContainerManager
import com.reactnativestripesdk.StripeSdkModule
import com.reactnativestripesdk.addresssheet.AddressSheetViewManager
import com.reactnativestripesdk.pushprovisioning.AddToWalletButtonManager
import com.rnbiometrics.ReactNativeBiometrics

import io.invertase.firebase.app.ReactNativeFirebaseAppModule
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule
import io.invertase.firebase.utils.ReactNativeFirebaseUtilsModule

import java.util.Arrays

import org.devio.rn.splashscreen.SplashScreenModule
import org.reactnative.maskedview.RNCMaskedViewManager

/**
 * kind is fixed at construction, so one instance always reports the same set of modules and view
 * managers.
 */
class TravelModulePackage(
        val kind: Int
) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return when (kind) {
            0 -> listOf(RNPushNotification(reactContext))
            1 -> {
                val list: MutableList<NativeModule> = mutableListOf()
                list.add(SplashScreenModule(reactContext))
                list
            }
            // Kinds 2 and 3 supply views only, so they have no native modules.
            2 -> emptyList()
            3 -> emptyList()
            4 -> {
                val list: MutableList<NativeModule> = mutableListOf()
                list.add(ReactNativeBiometrics(reactContext))
                list
            }
            5 -> {
                val list: MutableList<NativeModule> = mutableListOf()
                list.add(ReactNativeFirebaseMessagingModule(reactContext))
                list
            }
            6 -> listOf(StripeSdkModule(reactContext))
            else -> {
                // The Firebase app module needs the application context before it is created.
                if (b_2.M == null) {
                    val applicationContext: Context = reactContext.applicationContext
                    Log.d("ReactNativeFirebaseApp", "received application context.")
                    b_2.M = applicationContext
                }
                val list: MutableList<NativeModule> = mutableListOf()
                // Both Firebase modules are returned together, with the app module first.
                list.add(ReactNativeFirebaseAppModule(reactContext))
                list.add(ReactNativeFirebaseUtilsModule(reactContext))
                list
            }
        }
    }

    /**
     * Kinds 0, 1, 4, 5 and any other value fall to the else branch and register no views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (kind) {
            // Arrays.asList gives a fixed-size list, unlike the mutable list built for kind 3.
            2 -> Arrays.asList<ViewManager<*, *>>(RNCMaskedViewManager())
            3 -> {
                val list: MutableList<ViewManager<*, *>> = mutableListOf()
                list.add(ReactDialogPickerManager())
                list.add(ReactDropdownPickerManager())
                list
            }
            // Seven Stripe view managers; AddToWalletButtonManager is the only one built with
            // reactContext.
            6 -> listOf(
                    CardFieldViewManager(),
                    AuBECSDebitFormViewManager(),
                    StripeContainerManager(),
                    CardFormViewManager(),
                    GooglePayButtonManager(),
                    AddToWalletButtonManager(reactContext),
                    AddressSheetViewManager(),
            )
            else -> emptyList()
        }
    }
}
