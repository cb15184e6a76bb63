/*
 * Declares one callback, onRefresh, which takes no arguments and returns nothing.
 */
package app.media.preview.listener;

public interface PreviewCallback {

  void onRefresh();
}
