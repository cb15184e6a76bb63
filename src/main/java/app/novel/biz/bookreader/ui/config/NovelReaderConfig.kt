package app.novel.biz.bookreader.ui.config

/** The novel reader's config (app.reader.chapter.ReaderConfig) under the name the recommend layout uses. */
typealias NovelReaderConfig = app.reader.chapter.ReaderConfig
