// Stands in for the view preload library's instance mode (app.preload.view); written from its callers.
package app.preload.view.model;

public enum InstanceMode {
    MUTIPLE
}
