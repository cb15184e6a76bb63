/*
 * Builds a LinearLayoutManager for a given PageTurnMode.
 */
package app.comic.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.comic.event.PageTurnMode;

public interface LayoutManagerFactory {
    LinearLayoutManager createLayoutManager(PageTurnMode pageTurnMode);
}
