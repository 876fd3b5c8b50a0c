/*
 * Adapts a target object to Executor, and mode picks the dispatch. Mode 0 posts to a Handler, mode
 * 1 posts to the Handler in a b_2's d field, and any other mode passes a WrappedCommand to an
 * Executor target.
 */
package app.core.compat;

import android.os.Handler;

import com.velvovik.adapters.exchange.rendering.sdk.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    public final int mode;
    public final Object target;

    public ExecutorWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public ExecutorWrapper(Handler handler) {
        this.mode = 0;
        this.target = handler;
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0: {
                Handler handler = (Handler) target;
                // A false return from post turns into RejectedExecutionException, so the command
                // is not silently lost.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
            case 1: {
                ((Handler) ((b_2) target).d).post(command);
                break;
            }
            default: {
                ((Executor) target).execute(new WrappedCommand(command, 18));
                break;
            }
        }
    }
}
