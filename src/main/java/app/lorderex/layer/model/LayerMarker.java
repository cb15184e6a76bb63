/*
 * Empty marker interface that declares no methods.
 */
package app.lorderex.layer.model;

public interface LayerMarker {
}
