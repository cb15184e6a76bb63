package lib.app.novel.reader.impl.menu

/** The reader menu's TTS button and panel controller under the name the menu dialog uses. */
typealias ReaderMenuController = app.reader.menu.download.TtsMenuController

/** The reader menu's download button controller under the name the menu dialog uses. */
typealias MenuDownloadHelper = app.reader.menu.download.DownloadButtonController
