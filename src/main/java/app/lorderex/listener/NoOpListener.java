/*
 * Implements LayerMarker and adds no fields or methods of its own.
 */
package app.lorderex.listener;

import app.lorderex.layer.model.LayerMarker;

public final class NoOpListener implements LayerMarker {
}
