package app.comic.catalog.source

/** The comic catalog's source under the name the preloader gives it. */
typealias ComicCatalogDataSource = CatalogDataSource
