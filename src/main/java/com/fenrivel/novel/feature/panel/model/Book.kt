package com.fenrivel.novel.feature.panel.model

/**
 * Where the reader stands in a book, as ReaderActivity.write fills it: the book, the current
 * chapter, night mode and the caller's extra and position strings.
 */
class Book {
    var isNightMode = false
    var bookId = ""
    var bookName = ""
    var chapterId = ""
    var chapterName = ""
    var extra = ""
    var atPosition = ""
}
