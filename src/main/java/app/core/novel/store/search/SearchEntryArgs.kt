package app.core.novel.store.search

import app.search.callbacks.SearchScrollAnchor

/** Where the search page opens from: the scroll word shown and its place, under the store page's name. */
typealias SearchEntryArgs = SearchScrollAnchor
