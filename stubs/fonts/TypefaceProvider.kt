// Stand-in for the layout library's typeface provider; not served here.
package fonts

import android.graphics.Typeface

fun interface TypefaceProvider {
    fun typeface(bold: Boolean): Typeface
}
