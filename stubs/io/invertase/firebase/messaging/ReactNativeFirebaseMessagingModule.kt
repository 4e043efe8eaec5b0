// Stand-in for React Native Firebase messaging (the module): its native side needs React Native's runtime, which can't run here.
package io.invertase.firebase.messaging

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub has an empty body and receives no messages.
 */
class ReactNativeFirebaseMessagingModule(val reactContext: ReactApplicationContext) : NativeModule
