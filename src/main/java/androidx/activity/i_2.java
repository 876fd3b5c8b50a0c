package androidx.activity;

/** A command handed on to an executor (kind 18 of R8's merged runnables): running it runs the command. */
public final class i_2 implements Runnable {
    public final Runnable command;
    public final int kind;

    public i_2(Runnable command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void run() {
        command.run();
    }
}
