/*
 * Opens a URL by starting an ACTION_VIEW intent from the given context.
 */
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlLauncher {
    fun open(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
