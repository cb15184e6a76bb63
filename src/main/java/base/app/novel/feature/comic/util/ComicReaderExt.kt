package base.app.novel.feature.comic.util

import app.comic.ComicReader
import app.comic.page.loader.getBookKey as readerBookKey
import app.comic.page.loader.getComicShowType as readerComicShowType

/** The reader's book key and comic show type (app.comic.page.loader) under the package the chapter-end recommendation imports. */
fun ComicReader.getBookKey(): String = readerBookKey()

fun ComicReader.getComicShowType(): String = readerComicShowType()
