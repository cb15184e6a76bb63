package app.pia.resource;

/**
 * Where a resource response came from; Auto is the web view's own loading.
 */
public enum ResourceOrigin {
    Auto
}
