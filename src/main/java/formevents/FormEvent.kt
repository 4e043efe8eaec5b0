/*
 * A marker interface for form events, which FormViewModel records.
 */
package formevents

interface FormEvent
