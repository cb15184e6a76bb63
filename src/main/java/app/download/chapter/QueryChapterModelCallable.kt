package app.download.chapter

/** ChapterStatusTask under the name ChapterDownloadManager calls it by. */
typealias QueryChapterModelCallable = ChapterStatusTask<Any>
