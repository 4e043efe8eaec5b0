/*
 * Turns an IOException from an API call into a ConnectionException that keeps both the URL and the
 * original cause.
 */
package apierrors

import java.io.IOException

class ConnectionException(message: String, val url: String, cause: Throwable) : IOException(message, cause)

object ConnectionErrors {
    fun fromIoException(e: IOException, url: String) =
        ConnectionException("IOException during API request to $url: ${e.message}", url, e)
}
