// Stands in for the view preload library's cache lifetime (app.preload.view); written from its callers.
package app.preload.view.model;

public enum CacheLifetime {
    INFINITE, ACTIVITY_DESTORY
}
