package app.lorderex.layer.model;

/**
 * What the series panel tells when one of its items is clicked; handed to the panel as its LayerMarker.
 */
public interface PanelItemClickCallback extends LayerMarker {
}
