// Stand-in for react-native-splash-screen (the module): its native side needs React Native's runtime, which can't run here.
package org.devio.rn.splashscreen

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * This stub has an empty body and neither shows nor hides a splash screen.
 */
class SplashScreenModule(val reactContext: ReactApplicationContext) : NativeModule
