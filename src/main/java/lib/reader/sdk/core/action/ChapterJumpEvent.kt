package lib.reader.sdk.core.action

import app.reader.dispatch.Listener
import reader.ReaderClient
import reader.transition.ChangeType
import reader.transition.DefaultChangeType

/**
 * A request on the reader's event bus to go to a chapter (by its index in the catalog) at a page.
 * The reader's page controller carries it out (ChapterJumpHandler).
 */
class ChapterJumpEvent(
    val readerClient: ReaderClient,
    val bookId: String,
    val chapterIndex: Int,
    val pageIndex: Int
) {
    /** Where the request came from. */
    var source: ChangeType = DefaultChangeType()
}

/** Goes to the chapter a ChapterJumpEvent names, through the client's page controller. */
class ChapterJumpHandler(private val readerClient: ReaderClient) : Listener<ChapterJumpEvent> {

    override fun onEvent(data: ChapterJumpEvent) {
        val chapterId = readerClient.indexProvider.getChapterId(data.chapterIndex) ?: return
        readerClient.frameController.requestChapter(chapterId, data.pageIndex, data.source)
    }
}
