// Stand-in for the image loader's executor uncaught-error role; not served here under this shape.
package executor

interface UncaughtErrorStrategy {
    fun onUncaughtError(error: Throwable?)
}
