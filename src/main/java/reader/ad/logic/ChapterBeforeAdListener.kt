/*
 * Declares a ReportCallback built from a ReaderContext, with no members of its own.
 */
package reader.ad.logic

import app.ad.report.ReportCallback
import app.reader.core.ReaderContext

class ChapterBeforeAdListener(readerContext: ReaderContext) : ReportCallback
