/*
 * Fails pending update messages when the scope ends, using the given cause or a new
 * CancellationException. Other messages are ignored.
 */
package app.adapters2

import java.util.concurrent.CancellationException

object ScopeCancelHandler : (StoreMessage<*>, Throwable?) -> Unit {
    override fun invoke(msg: StoreMessage<*>, cause: Throwable?) {
        if (msg is UpdateMessage<*>) {
            msg.completion.completeExceptionally(
                cause ?: CancellationException(
                    "DataStore scope was cancelled before updateData could complete"
                )
            )
        }
    }
}
