// Stand-in for Stripe's React Native SDK (a view manager): its native side needs React Native's runtime, which can't run here.
package com.reactnativestripesdk.pushprovisioning

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * This stub keeps the context but never uses it.
 */
class AddToWalletButtonManager(val reactContext: ReactApplicationContext) : ViewManager<Any, Any>()
