/*
 * A React Native view event that carries a type, K and an optional data map.
 */
package C5

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class c_2(surfaceId: Int, viewId: Int, val K: Int, val type: w5.c_2, val data: WritableMap?) : Event(surfaceId, viewId)
