package lib.common.inflate.source;

/**
 * Where a dynamic view's layout is inflated from.
 */
public interface DynamicInflateSource {
}
