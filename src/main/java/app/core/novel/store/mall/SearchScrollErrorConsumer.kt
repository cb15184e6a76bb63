package app.core.novel.store.mall

/** Reports a failed search scroll fetch; the name the store page imports. */
val SearchScrollErrorConsumer: app.talvetix.discover.ScrollErrorReporter<Any> = app.talvetix.discover.ScrollErrorReporter.INSTANCE
