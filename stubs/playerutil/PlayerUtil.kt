// Stand-in for ExoPlayer's util and listener-set callbacks; not served here.
package playerutil

object Build2 {
    @JvmField val SDK_INT = android.os.Build.VERSION.SDK_INT

    @JvmStatic fun ceilDivide(numerator: Int, denominator: Int): Int = (numerator + denominator - 1) / denominator
}

/** The set of event flags an iteration finished with. */
class Listener(vararg flags: Int)

/** One queued event for one listener. */
interface Consumer {
    fun invoke(target: Any?)
}

/** Runs once all events of an iteration went out. */
interface Observer {
    fun attachListener(listener: Any?, flags: Listener)
}
