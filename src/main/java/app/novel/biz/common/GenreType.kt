package app.novel.biz.common

import app.settings.ssconfig.parseUserType

/** The category type of a book's genre string, as the category lists take it. */
fun toGenreType(genre: String?): Int = parseUserType(genre)
