package app.init.dispatch;

/**
 * Element type of AppInitTaskGraph's startListeners list, which nothing fills.
 */
public interface InitListener {
}
