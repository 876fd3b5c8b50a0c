// Stand-in for the layout library's touch-intercepting, grid and path-keyed views; not served here.
package views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout

class InterceptableLayout(context: Context) : FrameLayout(context) {
    fun interface OnInterceptTouchEventListener {
        fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean
    }

    @JvmField var interceptListener: OnInterceptTouchEventListener? = null

    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptListener?.onInterceptTouchEvent(this, ev) ?: super.onInterceptTouchEvent(ev)
}

object InterceptAllTouches : InterceptableLayout.OnInterceptTouchEventListener {
    override fun onInterceptTouchEvent(target: View, event: MotionEvent) = true
}

class GridLayoutView(context: Context) : GridLayout(context)

class PathAwareView(context: Context, @JvmField val path: String?) : View(context)
