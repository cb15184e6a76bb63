package app.core.novel.store.mall

/** Refreshes the mall when the app comes back to the foreground; the name the store page imports. */
typealias ForegroundFetchListener = app.talvetix.discover.MallRefreshListener
