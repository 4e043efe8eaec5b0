// Stand-in for @react-native-community/masked-view (a view manager): its native side needs React Native's runtime, which can't run here.
package org.reactnative.maskedview

import com.facebook.react.uimanager.ViewManager

/**
 * This stub has an empty body and masks no views.
 */
class RNCMaskedViewManager : ViewManager<Any, Any>()
