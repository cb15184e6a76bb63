package app.novel.biz.reader.comic.ui.client

import app.comic.ComicReader
import app.comic.model.ChapterHolder
import com.fenrivel.novel.feature.comic.ui.ComicViewLayout
import comic.chapter.ComicUiEventListener

/**
 * What the comic page needs to build its reader client: the comic and where to start in it, the
 * layout that shows it, the session's state key, and the client once built.
 */
class ComicClientProvider(
    val comicId: String,
    val chapterId: String,
    val chapterIndex: Int,
    val comicLayout: ComicViewLayout,
    val uiListener: ComicUiEventListener,
    val stateKeyId: String,
    val chapterHolder: ChapterHolder
) {
    var initialized = false
    var client: ComicReader? = null
}
