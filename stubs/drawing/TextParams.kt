// Stand-in for the layout library's slider text parameters; not served here.
package drawing

import android.graphics.Typeface

class TextParams(
    @JvmField val fontSize: Float,
    @JvmField val typeface: Typeface,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val textColor: Int
)
