package push.task;

/**
 * Work that runs each time the main message queue goes idle.
 */
public interface IdleCallbackHolder {
    void onIdle();
}
