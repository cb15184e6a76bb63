/*
 * Receives image viewer events: close with a flag, restore, and drag progress.
 */
package app.media.viewer;

public interface PhotoViewListener {
	void onClose(boolean b);

	void onRestore();

	void onDrag(float p);
}
