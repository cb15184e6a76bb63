package app.core.novel.store.mall

/** The error consumer of the first mall load, under the name the store page imports. */
typealias InitTabDataErrorConsumer = app.talvetix.discover.PreloadErrorConsumer<Any>
