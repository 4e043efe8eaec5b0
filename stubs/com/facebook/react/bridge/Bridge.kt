// Stand-in for React Native's bridge types: native modules, the React contexts and the writable
// maps handed to JavaScript. React Native's runtime is native code that can't run here.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.uimanager.events.EventDispatcher

/**
 * This stub declares no methods, unlike React Native's NativeModule, which requires getName.
 */
interface NativeModule

/** Set while a UI manager runs for this context; events go through it. */
open class ReactContext(base: Context) : ContextWrapper(base) {
    var eventDispatcher: EventDispatcher? = null
}

class ReactApplicationContext(context: Context) : ReactContext(context)

interface WritableMap

/**
 * This stub is a plain HashMap, unlike React Native's map, which is held natively.
 */
class WritableNativeMap : HashMap<String, Any?>(), WritableMap {
    fun putString(key: String, value: String?) { put(key, value) }
    fun putMap(key: String, value: WritableMap?) { put(key, value) }
    fun putBoolean(key: String, value: Boolean) { put(key, value) }
}
