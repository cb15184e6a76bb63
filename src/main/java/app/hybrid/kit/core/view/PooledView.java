package app.hybrid.kit.core.view;

/**
 * A kit view kept in a schema-keyed pool for reuse.
 */
public interface PooledView extends KitView {
}
