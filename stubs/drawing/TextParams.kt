// Stand-in for the layout library's slider text parameters; not served here.
package drawing

import android.graphics.Typeface

class TextParams(
    fontSize: Float,
    typeface: Typeface,
    offsetX: Float,
    offsetY: Float,
    textColor: Int
)
