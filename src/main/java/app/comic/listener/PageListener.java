/*
 * Callbacks for the loading state, the page scroll offset and the selected page.
 */
package app.comic.listener;

public interface PageListener {
    void onLoadingChanged(boolean State);

    void onPageScrolled(int PositionOffset);

    void onPageSelected(int Position);
}
