/*
 * Starts the given intent from the context it was built with.
 */
package launching

import android.content.Context
import android.content.Intent

class IntentLauncher(private val context: Context) {
    fun launch(intent: Intent) = context.startActivity(intent)
}
