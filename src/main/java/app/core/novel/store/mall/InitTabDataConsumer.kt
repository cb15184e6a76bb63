package app.core.novel.store.mall

/** The tab data consumer of the first mall load, under the name the store page imports. */
typealias InitTabDataConsumer = app.talvetix.discover.PreloadSuccessConsumer<Any>
