package app.reader.intercept

import app.reader.page.InterceptablePage
import reader.args.PagesArgs

/** The pages handed to a host before a turn (ReaderPageCallback.onBeforeTurn), as the chapter-end helpers name them. */
typealias InterceptPageArgs = PagesArgs

/** A page that an interceptor put into the window. */
typealias InterceptPageData = InterceptablePage
