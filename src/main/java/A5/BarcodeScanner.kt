/*
 * Pairs a preview view with a listener and an optional scan frame; onDetected hands each barcode
 * list to the listener unchanged and does no filtering by frame.
 */
package A5

import android.graphics.Rect
import android.view.View
import com.google.mlkit.vision.barcode.common.Barcode

/** The area of the preview, in view coordinates, that barcodes must lie in. */
data class ScanFrame(val frameRect: Rect)

/** A barcode scanner over [preview] that hands what it detects to [listener]. */
class BarcodeScanner(val preview: View, private val listener: (List<Barcode>) -> Unit) {
    var frame: ScanFrame? = null

    fun onDetected(barcodes: List<Barcode>) = listener(barcodes)
}
