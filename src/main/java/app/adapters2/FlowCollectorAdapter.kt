/*
 * Handles emitted values in one of two ways, chosen by kind. Kind 0 unwraps store states and
 * forwards each value to a delegate collector. Any other kind keeps exactly one value in a
 * reference.
 */
package app.adapters2

import flowsupport.FlowSentinels
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    val delegate: Any,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Exception and final states rethrow their cause, so collectors see the store's
                // failure instead of a value.
                when (val f = value as StoreState<*>) {
                    is ExceptionState -> throw f.cause
                    is FinalState -> throw f.cause
                    is ValueState -> {
                        val data = f.value
                        @Suppress("UNCHECKED_CAST")
                        (delegate as FlowCollector<Any?>).emit(data)
                    }
                    is UninitializedState -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ref = delegate as Ref.ObjectRef<Any?>
                // Only the first emission is accepted: after it the reference no longer holds
                // NO_VALUE, so a second emission fails require with IllegalArgumentException.
                require(ref.element === FlowSentinels.NO_VALUE) { "Flow has more than one element" }
                ref.element = value
            }
        }
    }
}
