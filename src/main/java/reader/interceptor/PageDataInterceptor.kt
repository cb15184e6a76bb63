/*
 * Forwards each page-configuration request to the reader's lifecycle dispatcher as an
 * onInterceptPage event. Each dispatch carries the args, a flag saying whether the chapter has
 * loaded, and one ReaderBaseModel that the instance creates once and passes to every dispatch.
 */
package reader.interceptor

import android.text.TextUtils
import app.image.AppLog2
import app.reader.core.ReaderContext
import app.reader.core.ReaderLifecycleDispatcher
import app.reader.model.ReaderBaseModel
import app.reader.paging.ReaderContextHolder
import reader.args.PagesArgs
import app.reader.chapter.ChapterLoadTracker as NovelRawDataObservable

class PageDataInterceptor : ReaderContextHolder {
    val mPageModel: ReaderBaseModel

    constructor(readerContext: ReaderContext) : super(readerContext) {
        if (TextUtils.isEmpty("PageDataInterceptor")) {
            throw NullPointerException("tag is null")
        }
        mPageModel = ReaderBaseModel()
    }

    /**
     * 由业务方构造页面数据
     */
    override fun setConfig(args: PagesArgs) {
        val client = readerContext.bookInfo
        // With no bookInfo the flag is false; otherwise the raw data observable must be a
        // ChapterLoadTracker, or the cast throws.
        val isJumpChapter = if (client != null) {
            (client.rawDataObservable as NovelRawDataObservable).isChapterLoaded
        } else {
            false
        }

        AppLog2.infoLogAlt(
            "ReaderModule",
            "interceptPageArray,current=" + args.pages[1] + ", isJumpChapter=" + isJumpChapter
        )
        (readerContext.getLifecycleService() as ReaderLifecycleDispatcher)
            .dispatchReaderLifecycle(
                "onInterceptPage",
                args,
                mPageModel,
                isJumpChapter
            )
    }
}
