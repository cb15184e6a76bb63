package comic.download.model2

/** The chapter-level download manager under the name the book-level engine takes it by. */
typealias ChapterDownloadModule = ComicDownloadManager
