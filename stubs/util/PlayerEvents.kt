// Stand-in for ExoPlayer's listener-set events and flag set; not served here.
package util

class FlagSet(@JvmField vararg val flags: Int)

interface Consumer {
    fun accept(value: Any)
}

interface ListenerEvent {
    fun invoke(listener: Any)
}

interface IterationFinishedEvent {
    fun onIterationFinished(listener: Any, flags: FlagSet)
}
