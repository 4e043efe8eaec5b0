/*
 * Describes API requests and responses, logs through android.util.Log, and reads a connection's
 * status code and body text.
 */
package network

import android.util.Log
import javax.net.ssl.HttpsURLConnection

class Logger(private val tag: String) {
    fun info(message: String) = Log.i(tag, message)
    fun error(message: String, error: Throwable) = Log.e(tag, message, error)
}

class ApiRepository {
    val logger = Logger("ApiRepository")
}

data class ApiRequest(val address: String, val method: String = "GET", val headers: Map<String, String> = emptyMap()) {
    fun url() = address
}

data class ApiResponse(val code: Int, val body: String)

class ResponseReader(private val connection: HttpsURLConnection) {
    fun read(): ApiResponse {
        val code = connection.responseCode
        // A code outside 2xx reads the error stream, which can be null, and a missing stream gives
        // an empty body.
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        return ApiResponse(code, stream?.bufferedReader()?.use { it.readText() }.orEmpty())
    }
}
