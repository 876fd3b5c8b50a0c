// Stand-in for the image loader's bitmap pool role; not served here under this shape.
package bitmap

import android.graphics.Bitmap

interface BitmapProvider {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap
    fun createDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap
    fun recycleBitmap(bitmap: Bitmap)
}
