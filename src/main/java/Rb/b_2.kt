/*
 * Holds one nullable Context in M, which Java sees as a static.
 */
package Rb

import android.content.Context

object b_2 {
    @JvmStatic
    var M: Context? = null
}
