package app.reader.layout

import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import app.reader.api2.ReaderObserverTag
import app.reader.chapter.BookCatalogProvider
import app.reader.chapter.ReaderConfig
import app.reader.chapter.ReaderSession
import app.reader.layout.getReaderConfig as readerConfigOf
import app.reader.chapter.ReaderPageDecorator2
import app.reader.loading.PageLayoutManager
import app.ui.span.render.RangeSpanRenderer
import com.belnevio.reader.lib.pager.FramePager
import com.fenrivel.novel.rpc.model.AudioTimePoint
import com.fenrivel.novel.rpc.model.AudioTimePointData
import prepare.AbstractBookProvider
import reader.ReaderClient
import reader.marking.MarkingPointer

/**
 * The name the callers use for the helpers of ReaderViewUtils.kt (its functions compile into
 * ReaderViewUtilsKt): `ReaderViewUtils.x(client)` from Kotlin and Java alike. Each member hands on
 * to the helper of that file.
 */
object ReaderViewUtils {

    @JvmStatic
    fun getBookProvider(client: ReaderClient): ReaderSession = client.bookProviderProxy as ReaderSession

    /** The book provider of the reader context's client, as the TTS menu button asks for it. */
    @JvmStatic
    fun getBookProvider(context: app.reader.core.ReaderContext): ReaderSession = getBookProvider(context.bookInfo)

    @JvmStatic
    fun getReaderConfig(client: ReaderClient): ReaderConfig = client.readerConfigOf()

    /** getReaderConfig under the name the book detail callback takes the config by before it sets the UI language. */
    @JvmStatic
    fun applyLanguage(client: ReaderClient): ReaderConfig = getReaderConfig(client)

    /** getBookProvider under the name the reader menu calls it by. */
    @JvmStatic
    fun getBookInfo(client: ReaderClient): ReaderSession = getBookProvider(client)

    @JvmStatic
    fun getFrameController(client: ReaderClient): PageLayoutManager = client.getFrameController()

    @JvmStatic
    fun getPageDrawHelper(client: ReaderClient): ReaderPageDecorator2 = client.getPageDrawHelper()

    @JvmStatic
    fun getCatalogProvider(client: ReaderClient): BookCatalogProvider = client.getCatalogProvider()

    /** The catalog of the reader context's client, as the chapter preloader asks for it. */
    @JvmStatic
    fun getCatalogProvider(context: app.reader.core.ReaderContext): BookCatalogProvider =
        context.bookInfo.getCatalogProvider()

    @JvmStatic
    fun getProgressTracker(client: ReaderClient): ReaderObserverTag = client.getProgressTracker()

    @JvmStatic
    fun isLastReadablePage(client: ReaderClient, pager: FramePager): Boolean = client.isLastReadablePage(pager)

    /** isLastReadablePage of the reader context's client, as the TTS menu button asks it. */
    @JvmStatic
    fun isLastReadablePage(context: app.reader.core.ReaderContext, pager: FramePager): Boolean =
        isLastReadablePage(context.bookInfo, pager)

    @JvmStatic
    fun calculateReadProgress(client: ReaderClient): Pair<String?, Float> = app.reader.layout.calculateReadProgress(client)

    /** calculateReadProgress of the reader context's client, as the TTS menu button asks it. */
    @JvmStatic
    fun calculateReadProgress(context: app.reader.core.ReaderContext): Pair<String?, Float> =
        calculateReadProgress(context.bookInfo)

    @JvmStatic
    fun addViewWithTopMargin(parent: FrameLayout?, child: View?, rect: RectF, matchParent: Boolean) =
        app.reader.layout.addViewWithTopMargin(parent, child, rect, matchParent)

    @JvmStatic
    fun measureViewToScreen(view: View?) {
        if (view != null) app.reader.layout.measureViewToScreen(view)
    }

    @JvmStatic
    fun getLastTimePointEnd(data: AudioTimePointData): Long = data.getLastTimePointEnd()

    @JvmStatic
    fun findTimePointForLine(data: AudioTimePointData, firstLine: RangeSpanRenderer): AudioTimePoint? =
        data.findTimePointForLine(firstLine)

    @JvmStatic
    fun findAudioTimePointForLine(data: AudioTimePointData, firstLine: RangeSpanRenderer): AudioTimePoint? =
        data.findAudioTimePointForLine(firstLine)

    @JvmStatic
    fun findNextTimePoint(data: AudioTimePointData, startPoint: MarkingPointer): AudioTimePoint? =
        data.findNextTimePoint(startPoint)
}
