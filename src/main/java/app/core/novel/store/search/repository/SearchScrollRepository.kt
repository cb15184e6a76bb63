package app.core.novel.store.search.repository

/** The search data source, under the name the store page imports. */
typealias SearchScrollRepository = app.book.source.SearchRepository
