package app.hybrid.kit.core.view;

/**
 * A container view as the kit's cache configs pool it.
 */
public interface HybridView extends hybrid.kit.core.base.view.HybridView {
}
