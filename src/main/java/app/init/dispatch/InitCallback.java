package app.init.dispatch;

/**
 * Element type of AppInitTaskGraph's stopListeners list, which nothing fills.
 */
public interface InitCallback {
}
