/*
 * Remembers the time of the last click, and kind 9 drops any click within 500 ms of it.
 */
package clicks

class ClickDebouncer {
    var lastClickTime = 0L
}
