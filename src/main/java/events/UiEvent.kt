/*
 * A marker interface for UI events, and it declares no members.
 */
package events

interface UiEvent
