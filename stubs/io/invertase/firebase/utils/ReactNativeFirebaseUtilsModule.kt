// Stand-in for React Native Firebase utils (the module): its native side needs React Native's runtime, which can't run here.
package io.invertase.firebase.utils

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ReactNativeFirebaseUtilsModule(val reactContext: ReactApplicationContext) : NativeModule
