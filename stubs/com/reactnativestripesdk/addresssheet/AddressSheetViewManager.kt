// Stand-in for Stripe's React Native SDK (a view manager): its native side needs React Native's runtime, which can't run here.
package com.reactnativestripesdk.addresssheet

import com.facebook.react.uimanager.ViewManager

/**
 * This stub has an empty body and creates no views.
 */
class AddressSheetViewManager : ViewManager<Any, Any>()
