package app.novel.biz.feature.reader.detail

import app.reader.bookdetail.BookDetailCloseListener

/** The click on the detail page's swipe-to-read bar, under the name the page line uses. */
typealias SwipeToReadClickListener = BookDetailCloseListener
