package app.core.novel.store.mall

/** The mall fluency report callback, under the name the store page imports. */
typealias MallFluencyListener = app.talvetix.discover.MallFluencyReporter
