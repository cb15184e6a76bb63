package app.core.novel.store.mall.preload

/** Hands the preloaded mall data to one subscriber; the name the store page imports. */
typealias PreloadOnSubscribe = app.cache.preload.PreloadSubscriber<Any>
