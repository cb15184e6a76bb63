/*
 * Marker interface that declares no methods of its own.
 */
package app.share.ui.dialog;

public interface ShareDialogMarker {
}
