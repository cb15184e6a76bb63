package app.base.net.client.core.executor;

/**
 * The priorities of network tasks, lowest first.
 */
public final class PriorityHolder {
    private PriorityHolder() {
    }

    public enum TaskPriority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }
}
