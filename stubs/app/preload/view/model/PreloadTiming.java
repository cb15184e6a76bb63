// Stands in for the view preload library's preload timing (app.preload.view); written from its callers.
package app.preload.view.model;

public enum PreloadTiming {
    AT_ONCE, IDEL
}
