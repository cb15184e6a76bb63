/*
 * Callbacks for changes in loading, scrolling and toolbar visibility.
 */
package app.comic.listener;

public interface ToggleListener {
    void onLoadingChange(boolean loading);

    void onScrollStateChange(boolean scrolling);

    void onToolbarToggle(boolean visible);
}
