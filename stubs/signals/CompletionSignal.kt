// Stand-in for a coroutine completion latch; not served here.
package signals

import java.util.concurrent.CountDownLatch

class CompletionSignal {
    @JvmField val latch = CountDownLatch(1)
    fun signal() = latch.countDown()
}
