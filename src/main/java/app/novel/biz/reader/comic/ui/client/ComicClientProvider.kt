package app.novel.biz.reader.comic.ui.client

import app.comic.ComicReader
import app.comic.event.ProgressData
import app.comic.reader.data.ComicReaderDataSource
import app.comic.model.ChapterHolder
import com.fenrivel.novel.feature.comic.ui.ComicViewLayout
import comic.chapter.ComicUiEventListener

/**
 * What the comic page needs to build its reader client: the comic and where to start in it, the
 * layout that shows it, the session's state key, and the client once built. As the header's and
 * bottom bar's data source it answers the client, the current reading position and the comic id.
 */
class ComicClientProvider(
    val comicId: String,
    val chapterId: String,
    val chapterIndex: Int,
    val comicLayout: ComicViewLayout,
    val uiListener: ComicUiEventListener,
    val stateKeyId: String,
    val chapterHolder: ChapterHolder
) : ComicReaderDataSource {
    var initialized = false
    @JvmField
    var client: ComicReader? = null

    override fun getClient(): ComicReader? = client

    override fun getParams(): ProgressData? = client?.comicProvider?.comic?.position

    override fun getBookId(): String = comicId
}
