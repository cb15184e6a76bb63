package app.core.novel.store.mall.preload

/** The book mall preloader, under the name the store page imports. */
typealias BookMallPreloadHelper = app.cache.preload.TalveTixPreloader
