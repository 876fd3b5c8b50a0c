package app.core.compat;

/** A command handed on to an executor (kind 18): running it runs the command. */
public final class WrappedCommand implements Runnable {
    public final Runnable command;
    public final int kind;

    public WrappedCommand(Runnable command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on the calling thread, and exceptions from command pass straight out.
        command.run();
    }
}
