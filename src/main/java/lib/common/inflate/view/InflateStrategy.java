package lib.common.inflate.view;

/**
 * When a dynamic view is inflated ahead of its activity: AT_ONCE inflates it as soon as it is asked for.
 */
public enum InflateStrategy {
    AT_ONCE
}
