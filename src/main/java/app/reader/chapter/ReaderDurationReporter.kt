/*
 * Extends the loading ReaderMonitor. After the base reporting, chosen reader timing events are
 * sent again under new names through the report ReaderMonitor, with the book's reader type, source
 * type and genre. reportEnabled starts true and becomes false after the first task-thread-change
 * event, so every later duration is sent with false. Text page render events are matched but not
 * sent again.
 */
package app.reader.chapter

import app.reader.core.ReaderContext
import app.reader.loading.ReaderMonitor as ReaderEventMonitor
import app.reader.report.ReaderMonitor
import org.json.JSONObject

class ReaderDurationReporter(val readerContext: ReaderContext) : ReaderEventMonitor() {
    var reportEnabled = true
    override fun reportEventInternal(
        serviceName: String,
        commonArgs: JSONObject?,
        customParam: JSONObject?,
        extraParam: JSONObject?,
        report: Boolean
    ) {
        // Base reporting runs first for every service name, and the mapping below only adds a
        // second report.
        super.reportEventInternal(serviceName, commonArgs, customParam, extraParam, report)
        when (serviceName) {
            "bdreader_first_enter_duration" -> {
                reportDuration("reader_first_frame_duration", customParam)
            }
            "bdreader_chapter_content_load_duration" -> {
                reportDuration("chapter_content_load_duration", customParam)
            }
            "bdreader_chapter_content_pager_duration" -> {
                reportDuration("chapter_pager_duration", customParam)
            }
            "bbdreader_task_thread_change_cost" -> {
                reportDuration("dispatch_loading_task_thread_chang_duration", customParam)
                // The flag flips after this event's own report, so this one is still sent with
                // true.
                reportEnabled = false
            }
            "bdreader_chapter_content_parser_duration" -> {
                reportDuration("chapter_parser_duration", customParam)
            }
            "bdreader_text_page_render_duration" -> {
            }
            "bdreader_chapter_content_layout_duration" -> {
                reportDuration("chapter_layout_duration", customParam)
            }
            "bbdreader_parse_book_thread_change_cost" -> {
                reportDuration("parse_book_thread_chang_duration", customParam)
            }
        }
    }

    fun reportDuration(eventName: String, customParam: JSONObject?) {
        var cost: Long = 0
        try {
            // A null customParam, a missing "duration" key or a value that is not a Long, such as
            // an Int, throws here. That leaves cost at 0, and the check below drops the event.
            cost = customParam?.get("duration") as Long
        } catch (e: Exception) {
        }
        if (cost <= 0) return
        // readerType is null when the book info or its style is absent.
        val readerType: Int? = readerContext.bookInfo?.style?.getFontIndex(readerContext.bookId)
        ReaderMonitor.reportDuration(
            eventName,
            cost,
            reportEnabled,
            readerType,
            readerContext.sourceType,
            readerContext.genreType
        )
    }


}
