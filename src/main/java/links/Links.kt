/*
 * UrlSpec holds the otp and locale strings, and UrlHolder wraps one of them as uri.
 */
package links

data class UrlSpec(val otp: String, val locale: String)

data class UrlHolder(val uri: UrlSpec)
