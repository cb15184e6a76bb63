package app.novel.main.utils

import app.config.model.ScoreTaskAbModel

/** The offer wall is on when the experiment names an offer wall group (fizzo_offerwall set). */
fun ScoreTaskAbModel.isOfferWallEnabled(): Boolean = !fizzoOfferwall.isNullOrEmpty()

/** A lazy value built on first read, without locking (for the main thread). */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
