// Stand-in for react-native-biometrics (the module): its native side needs React Native's runtime, which can't run here.
package com.rnbiometrics

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub has an empty body, with no biometric prompt or keys.
 */
class ReactNativeBiometrics(val reactContext: ReactApplicationContext) : NativeModule
