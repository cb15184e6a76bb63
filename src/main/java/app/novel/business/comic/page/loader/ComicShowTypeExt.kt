package app.novel.business.comic.page.loader

import app.comic.ComicReader
import app.comic.page.loader.getComicShowType as readerComicShowType

/** The reader's comic show type (app.comic.page.loader) under the package the single recommendation page imports. */
fun ComicReader.getComicShowType(): String = readerComicShowType()
