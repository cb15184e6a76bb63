package app.epub.core.model

/** The EPUB model under the package the book provider imports it from (app.epub.model). */
typealias EpubBook = app.epub.model.EpubBook

typealias ManifestItem = app.epub.model.ManifestItem
