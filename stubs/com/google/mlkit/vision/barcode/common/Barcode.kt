// Stand-in for ML Kit's Barcode (served only from Google's own repository): where it was found.
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

/**
 * This stub has only the bounding box.
 */
class Barcode(val boundingBox: Rect?)
