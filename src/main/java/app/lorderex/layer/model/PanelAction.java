/*
 * Lists three panel actions: REPORT, RESOLUTION and SELECT_RESOLUTION.
 */
package app.lorderex.layer.model;

public enum PanelAction {
    REPORT,
    RESOLUTION,
    SELECT_RESOLUTION;
}
