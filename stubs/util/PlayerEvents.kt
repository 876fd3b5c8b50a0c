// Stand-in for ExoPlayer's listener-set events and flag set; not served here.
package util

/**
 * The flags passed in are dropped in this stub, unlike ExoPlayer's FlagSet, which keeps them.
 */
class FlagSet(vararg flags: Int)

interface Consumer {
    fun accept(value: Any)
}

interface ListenerEvent {
    fun invoke(listener: Any)
}

interface IterationFinishedEvent {
    fun onIterationFinished(listener: Any, flags: FlagSet)
}
