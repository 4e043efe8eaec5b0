// Stand-in for @react-native-picker/picker (its view managers): its native side needs React Native's runtime, which can't run here.
package com.reactnativecommunity.picker

import com.facebook.react.uimanager.ViewManager

/**
 * These stubs have empty bodies and create no views.
 */
class ReactDialogPickerManager : ViewManager<Any, Any>()
class ReactDropdownPickerManager : ViewManager<Any, Any>()
