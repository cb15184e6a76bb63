/*
 * Empty marker interface with no methods of its own.
 */
package app.share.ui.dialog;

public interface ShareRequestMarker {
}
