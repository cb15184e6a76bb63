package com.fenrivel.novel.feature.bookreader

import app.reader.chapter.ReaderPageDecorator
import reader.ReaderClient

/**
 * The page bars (header and footer) and the three page views are laid out by the app's frame
 * controller; null when the frame controller is another one.
 */
fun ReaderClient.getReaderLayoutProvider(): ReaderPageDecorator? = frameController as? ReaderPageDecorator
