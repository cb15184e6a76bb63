package app.book.data

/** The full-content request's chapter mapper and error consumer, under the names BookDataRepository uses. */
typealias ServerChapterInfoMapper = ChapterInfoMapper<Any, Any>

typealias ServerChapterErrorConsumer = ChapterErrorHandler<Any>
