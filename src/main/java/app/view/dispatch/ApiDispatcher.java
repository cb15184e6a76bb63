package app.view.dispatch;

/**
 * Api 分发者
 */
public interface ApiDispatcher {

    /**
     * Routes the api to its target's handler; target 0 reaches every handler.
     */
    void dispatch(ViewApi api);

    void register(int target, ApiHandler handler);

    void unregister(int target);

    /** unregister under the name the reader's pages unbind their executor by. */
    default void removeExecutor(int target) {
        unregister(target);
    }
}
