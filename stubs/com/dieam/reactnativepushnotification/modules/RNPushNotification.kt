// Stand-in for react-native-push-notification (the module): its native side needs React Native's runtime, which can't run here.
package com.dieam.reactnativepushnotification.modules

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub has an empty body, unlike the library's module, which exposes methods to JavaScript.
 */
class RNPushNotification(val reactContext: ReactApplicationContext) : NativeModule
