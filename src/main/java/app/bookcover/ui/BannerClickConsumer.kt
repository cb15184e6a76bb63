/*
 * Turns a click on a banner item view into an item click. The view's tag holds a 1-based index as
 * text, which is shifted by the banner's current page position; for example, tag "2" on page
 * position 5 gives 6. A missing or non-numeric tag makes the conversion throw.
 */
package app.bookcover.ui

import android.view.View
import com.fenrivel.novel.pages.base.widget.BannerClickView
import io.reactivex.functions.Consumer

/**
 * 监听banner点击地消费者
 */
class BannerClickConsumer<T>(
    private val bannerView: BannerClickView<*, *>
) :
    Consumer<Any> {
    override fun accept(it: Any) {
        val view = it as View
        val realPos = view.tag.toString().toInt() - 1
        val posInPlay = realPos + bannerView.getPagePosition()
        bannerView.dispatchItemClick(view, posInPlay)
    }

}
