package app.util

/** The reader's string helpers (md5 and the like) under the name the EPUB provider imports. */
typealias ReaderUtils = app.ui.screen.UiUtils
