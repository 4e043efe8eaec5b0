/*
 * Marker interface with no members, so any class can implement it without adding code.
 */
package paymentevents

interface PaymentEvent
