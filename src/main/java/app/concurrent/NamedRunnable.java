package app.concurrent;

/**
 * A task that carries a name, so that the thread that runs it can be told apart.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }
}
