package app.core.novel.store.mall

/** Reports each flipped search word; the name the store page imports. */
typealias ScrollWordListener = app.talvetix.discover.MallSearchScrollListener
