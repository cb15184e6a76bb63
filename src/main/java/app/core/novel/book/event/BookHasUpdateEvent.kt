package app.core.novel.book.event

/** Posted on the event bus when a book's "has update" mark changes. */
class BookHasUpdateEvent(val bookId: String?, val hasUpdate: Boolean)
