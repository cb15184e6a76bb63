/*
 * Supplies the reader's loading page: one lazily created LoadingPageLayout that drawContent moves
 * into whatever FrameLayout it is given, recolours for the current reader theme and fills with the
 * text field. Canvas and paint are not used; the page is shown through the attached view.
 * getHeight reports the height of the reader client rect for paging.
 */
package reader.page.loading

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.player.callback.AppUtils
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.paging.ReaderPageView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.bookreader.common.line.LoadingPageLayout
import ebooks.reader.mytopia.bookreader.R

class LoadingPageProvider(readerContext: ReaderContext) : ReaderPageView<LoadingPageLayout>(
    readerContext
) {

    var loadingLayout: LoadingPageLayout? = null
    /**
     * Read on every drawContent call, so setting it before the next draw changes the shown
     * message; it is empty until set.
     */
    @JvmField
    var text: String = ""

    /**
     * Creates the layout on the first call and returns the same instance afterwards.
     */
    public override fun createView(): LoadingPageLayout {
        if (loadingLayout == null) {
            loadingLayout = LoadingPageLayout(readerContext.activity)
        }
        return loadingLayout!!
    }

    override fun drawContent(parent: FrameLayout?, canvas: Canvas?, paint: Paint?) {
        val loadingLayout = getContentView()
        if (loadingLayout == null) return
        // Moving the layout only when its parent differs avoids detaching and re-adding it on
        // every draw. Existing FrameLayout params are kept, and any other params type is replaced
        // by MATCH_PARENT in both directions. A null parent leaves the layout unattached.
        if (loadingLayout.parent != parent) {
            AppUtils.removeFromParent(loadingLayout)
            val layoutParams = if (loadingLayout.layoutParams is FrameLayout.LayoutParams) {
                loadingLayout.layoutParams as FrameLayout.LayoutParams
            } else {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            parent?.addView(loadingLayout, layoutParams)
        }
        val tvChapterLoading = loadingLayout.findViewById<TextView>(R.id.tv_chapter_loading)
        val theme = client.getThemeHolder().theme
        tvChapterLoading.setTextColor(
            when (theme) {
                0, 1 -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_white_theme_text_color
                )
                2 -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_yellow_theme_text_color
                )
                3 -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_green_theme_text_color
                )
                4 -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_blue_theme_text_color
                )
                5 -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_black_theme_text_color
                )
                else -> ContextCompat.getColor(
                    BaseApplication.getAppContext(),
                    ebooks.reader.mytopia.R.color.reader_white_theme_text_color
                )
            }
        )
        tvChapterLoading.text = text
    }

    override fun getHeight(): Float {
        val readerClient = readerContext.bookInfo
        // Returns 0 when no bookInfo is available.
        return if (readerClient != null) ReaderViewUtils.getReaderConfig(
            readerClient
        ).getClientRect().height()
            .toFloat() else 0f
    }

}
