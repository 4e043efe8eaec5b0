// Stand-in for React Native Firebase app (the module): its native side needs React Native's runtime, which can't run here.
package io.invertase.firebase.app

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub has an empty body and sets up no Firebase app.
 */
class ReactNativeFirebaseAppModule(val reactContext: ReactApplicationContext) : NativeModule
