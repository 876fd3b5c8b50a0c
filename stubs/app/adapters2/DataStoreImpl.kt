// Stand-in for AndroidX DataStore's internal single-file store (its states, messages and actor are internal to the library).
package app.adapters2

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger

sealed class StoreState<T>
object UninitializedState : StoreState<Any?>()
class ValueState<T>(val value: T) : StoreState<T>()
class ExceptionState<T>(val cause: Throwable) : StoreState<T>()
class FinalState<T>(val cause: Throwable) : StoreState<T>()

sealed class StoreMessage<T>
class ReadMessage<T>(val lastState: StoreState<T>?) : StoreMessage<T>()
class UpdateMessage<T>(
    val transform: suspend (T) -> T,
    val completion: CompletableDeferred<T>,
    lastState: StoreState<T>
) : StoreMessage<T>()

/** The store's current state; once final it stays final. */
class StateHolder<T> {
    @Suppress("UNCHECKED_CAST")
    val flow = MutableStateFlow(UninitializedState as StoreState<T>)
    val value: StoreState<T> get() = flow.value

    fun update(state: StoreState<T>) {
        if (flow.value !is FinalState) flow.value = state
    }
}

class DataStoreImpl<T>(
    private val produceFile: () -> File,
    private val serializer: Serializer<T>,
    private val scope: CoroutineScope
) : DataStore<T> {

    val stateHolder = StateHolder<T>()
    private val messages = Channel<StoreMessage<T>>(Channel.UNLIMITED)
    private val remaining = AtomicInteger(0)
    private val file: File by lazy {
        val f = produceFile()
        synchronized(activeFilesLock) {
            check(activeFiles.add(f.absolutePath)) { "There are multiple DataStores active for the same file: $f" }
        }
        f
    }

    init {
        scope.coroutineContext[kotlinx.coroutines.Job]?.invokeOnCompletion { cause ->
            MultiplexLambda(this, 0).invoke(cause)
            messages.close(cause)
            while (true) {
                val msg = messages.tryReceive().getOrNull() ?: break
                ScopeCancelHandler.invoke(msg, cause)
            }
        }
    }

    fun storeFile(): File = file

    override val data: Flow<T> = flow {
        val current = stateHolder.value
        if (current !is ValueState) offer(ReadMessage(current))
        stateHolder.flow.dropWhile { it === UninitializedState || (it is ExceptionState && it === current) }
            .collect(FlowCollectorAdapter(this, 0))
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        val ack = CompletableDeferred<T>()
        offer(UpdateMessage(transform, ack, stateHolder.value))
        return ack.await()
    }

    private fun offer(msg: StoreMessage<T>) {
        check(messages.trySend(msg).isSuccess) { "Channel was closed" }
        if (remaining.getAndIncrement() == 0) {
            scope.launch {
                do {
                    handleMessage(messages.receive())
                } while (remaining.decrementAndGet() != 0)
            }
        }
    }

    suspend fun readState() {
        // Any read failure becomes ExceptionState here; DataStore first hands a
        // CorruptionException to its corruption handler, which may supply a replacement value.
        stateHolder.update(try {
            ValueState(readData())
        } catch (t: Throwable) {
            ExceptionState(t)
        })
    }

    suspend fun handleUpdate(update: UpdateMessage<T>) {
        update.completion.completeWith(runCatching {
            var state = stateHolder.value
            if (state is FinalState) throw state.cause
            if (state !is ValueState) {
                readState()
                state = stateHolder.value
            }
            if (state is ExceptionState) throw state.cause
            val old = (state as ValueState<T>).value
            val new = update.transform(old)
            if (new != old) {
                val tmp = File(file.path + ".tmp")
                tmp.parentFile?.mkdirs()
                // This stub only writes through the stream, while DataStore also syncs the file to
                // disk before renaming and deletes the temporary file when the write or rename
                // fails.
                tmp.outputStream().use { serializer.writeTo(new, it) }
                // A failed rename throws IllegalStateException in this stub, where DataStore
                // throws an IOException.
                check(tmp.renameTo(file)) { "Unable to rename $tmp" }
                stateHolder.update(ValueState(new))
            }
            new
        })
    }

    private suspend fun readData(): T = try {
        file.inputStream().use { serializer.readFrom(it) }
    } catch (e: FileNotFoundException) {
        if (file.exists()) throw e
        serializer.defaultValue
    }

    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}
