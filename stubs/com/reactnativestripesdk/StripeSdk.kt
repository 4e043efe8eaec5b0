// Stand-in for Stripe's React Native SDK (its module and view managers): its native side needs React Native's runtime, which can't run here.
package com.reactnativestripesdk

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * These stubs have empty bodies, unlike the SDK, so nothing here reaches Stripe or creates views.
 */
class StripeSdkModule(val reactContext: ReactApplicationContext) : NativeModule
class CardFieldViewManager : ViewManager<Any, Any>()
class AuBECSDebitFormViewManager : ViewManager<Any, Any>()
class StripeContainerManager : ViewManager<Any, Any>()
class CardFormViewManager : ViewManager<Any, Any>()
class GooglePayButtonManager : ViewManager<Any, Any>()
