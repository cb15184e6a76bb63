package app.core.novel.store.mall

/** Puts fetched search scroll words into the mall view model; the name the store page imports. */
typealias SearchScrollConsumer = app.talvetix.discover.ScrollWordsConsumer<Any>
