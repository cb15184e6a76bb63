package app.core.novel.pages.search;

/**
 * Callback a search result holder may be given by its page (BaseSearchHolder.searchCallback).
 * No caller invokes anything on it yet.
 */
public interface SearchCallback {
}
