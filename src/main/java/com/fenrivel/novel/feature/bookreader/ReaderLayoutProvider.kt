package com.fenrivel.novel.feature.bookreader

import app.reader.chapter.ReaderPageDecorator
import reader.ReaderClient

/**
 * The page bars (header and footer) and the three page views are laid out by the app's frame
 * controller, which the reader activity always sets to a ReaderPageDecorator.
 */
fun ReaderClient.getReaderLayoutProvider(): ReaderPageDecorator = frameController as ReaderPageDecorator
