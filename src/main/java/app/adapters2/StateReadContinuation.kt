package app.adapters2

/**
 * Handles a queued message: a read loads the state when nothing is loaded yet or when the
 * failed state the reader saw is still the current one; an update is handed to the store.
 */
internal suspend fun <T> DataStoreImpl<T>.handleMessage(message: StoreMessage<T>) {
    when (message) {
        is ReadMessage -> {
            when (val value = stateHolder.value) {
                is ValueState -> {}
                is ExceptionState -> {
                    // Identity check: a reader that saw an older failure finds a newer state
                    // already loaded. That state is kept, and no further read starts.
                    if (value === message.lastState) {
                        readState()
                    }
                }
                UninitializedState -> readState()
                is FinalState -> throw IllegalStateException("Can't read in final state.")
                else -> {}
            }
        }
        is UpdateMessage -> handleUpdate(message)
        else -> {}
    }
}
