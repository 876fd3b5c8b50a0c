// Stand-in for kotlinx-coroutines' internal "no value yet" marker of its single-element flow operators.
package flowsupport

object FlowSentinels {
    @JvmField val NO_VALUE = Any()
}
