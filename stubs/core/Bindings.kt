// Stand-in for the layout library's (DivKit-style) runtime keys, log ids and handles; not served here.
package core

import android.os.Handler
import android.os.Looper
import errorview.ErrorCollector
import observers.Disposable

class BindingKey(@JvmField val tag: String, @JvmField val id: String?)

class CompositeLogId(@JvmField val dataTag: String, id: String)

class DelayedTaskRunner(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))

/** kind 1: stops a collector's observer. */
class CloseableAction(kind: Int, private val ref: Any?, private val cb: Any?) : Disposable {
    override fun close() {
        (ref as ErrorCollector).observers.remove(cb)
    }
}
