// Stand-in for the layout library's view metrics mode; not served here.
package ui

object ViewMetrics {
    @JvmField var mode = 0
}
