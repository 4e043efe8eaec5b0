// Stand-in for React Native's view managers, themed context and UIManagerHelper, whose native UI
// manager can't run here.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher

abstract class ViewManager<T, C>

class ThemedReactContext(base: ReactContext, val surfaceId: Int) : ReactContext(base)

object UIManagerHelper {
    /**
     * This stub ignores reactTag and reads the context's field, unlike React Native, which asks
     * the UI manager.
     */
    @JvmStatic
    fun getEventDispatcherForReactTag(context: ReactContext, reactTag: Int): EventDispatcher? = context.eventDispatcher
}
