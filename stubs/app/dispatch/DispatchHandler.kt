// Stand-in for a media player listener-set event (one listener at a time); not served here.
package app.dispatch

interface DispatchHandler {
    fun invoke(listener: Any?)
}
