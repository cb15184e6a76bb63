// Stand-in for the hybrid kit SDK's pooled container view (one that its reuse pool may hand to a
// later container), written from its callers.
package hybrid.kit.core.base.view;

public interface PooledView extends HybridView {
}
