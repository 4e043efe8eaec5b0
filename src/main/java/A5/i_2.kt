package A5

import android.graphics.Rect
import android.view.View
import com.google.mlkit.vision.barcode.common.Barcode

/** The area of the preview, in view coordinates, that barcodes must lie in. */
data class ScanFrame(val frameRect: Rect)

/** A barcode scanner over the preview [Q] that hands what it detects to [listener]. */
class i_2(val Q: View, private val listener: (List<Barcode>) -> Unit) {
    var S: ScanFrame? = null

    fun e(barcodes: List<Barcode>) = listener(barcodes)
}
