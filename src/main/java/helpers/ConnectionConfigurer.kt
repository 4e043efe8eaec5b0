/*
 * Copies a request's method and headers onto an HTTPS connection, and gives it equal connect and
 * read timeouts.
 */
package helpers

import javax.net.ssl.HttpsURLConnection
import network.ApiRequest

/** Sets a connection up from a request, with timeouts of [timeoutSeconds]. */
class ConnectionConfigurer(private val timeoutSeconds: Int) {
    operator fun invoke(connection: HttpsURLConnection, request: ApiRequest) {
        // Seconds become milliseconds, so 30 gives 30000.
        connection.connectTimeout = timeoutSeconds * 1000
        connection.readTimeout = timeoutSeconds * 1000
        connection.requestMethod = request.method
        request.headers.forEach(connection::setRequestProperty)
    }
}
