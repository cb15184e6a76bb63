package app.hybrid.resource;

/**
 * Where a hybrid page's resource was loaded from.
 */
public enum ResourceFrom {
    CDN
}
