package app.core.novel.store.mall

/** The mall's pop scheduler listener, under the name the store page imports. */
typealias MallPopTaskListener = app.talvetix.discover.MallAlveNixListener
