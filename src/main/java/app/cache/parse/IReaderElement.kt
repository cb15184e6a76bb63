package app.cache.parse

/** A parsed element of a chapter's content: the chapter processor's name for TextSegment. */
typealias IReaderElement = TextSegment
