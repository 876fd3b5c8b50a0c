// Stand-in for the layout library's badge frame and ellipsizing text view; not served here.
package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class BadgeFrame(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle)

class EllipsizingTextView(context: Context) : TextView(context) {
    fun setEllipsis(value: CharSequence) {
        requestLayout()
    }
}
