// Stand-in for kotlinx.coroutines' completion latch, which a blocking run waits on; internal in the served coroutines.
package signals

import java.util.concurrent.CountDownLatch

class CompletionSignal {
    @JvmField val latch = CountDownLatch(1)
    fun signal() = latch.countDown()
}
