// Stand-in for React Native's events and their dispatcher, which queues them for JavaScript.
package com.facebook.react.uimanager.events

open class Event(val surfaceId: Int, val viewTag: Int)

class EventDispatcher {
    val queue = ArrayList<Event>()
    /**
     * This stub only records events, and none reach JavaScript.
     */
    fun dispatchEvent(event: Event) { queue.add(event) }
}
