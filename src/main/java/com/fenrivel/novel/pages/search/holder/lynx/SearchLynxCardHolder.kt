/*
 * Turns a search result cell into a card view that the cell item builds inside this holder's frame
 * layout, and passes show events on to it. bindData stores the item in boundData so onShown can
 * reach the card later. The card's visibility callback schedules a task that refreshes this
 * holder's row in the recycler.
 */
package com.fenrivel.novel.pages.search.holder.lynx

import android.view.ViewGroup
import android.widget.FrameLayout
import app.channel.ChannelChecker
import app.dorveza.param.ScreenInfoProvider
import push.util.PushUtils
import app.talvetix.cell3.CellItem
import app.talvetix.cell.SparkCellModel
import app.lynx.card.CardStat
import app.task.TaskCenterProxy
import app.rx.main.FallbackObserver
import app.ui.common.util.display.DisplayUtils
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.search.holder.BaseSearchHolder
import ebooks.reader.mytopia.R

class SearchLynxCardHolder(parent: ViewGroup) :
    BaseSearchHolder<CellItem>(R.layout.cell_search_lynx_card, parent) {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Does nothing until bindData has stored a SparkCellModel whose card has been created.
     */
    override fun onShown() {
        (boundData as? SparkCellModel)?.sparkView?.kitView?.onShow()
    }

    var boundData: CellItem? = null
    override fun bindData(data: CellItem, position: Int) {
        super.bindData(data, position)
        boundData = data
        try {
            val context = context
            val layout = itemView as FrameLayout
            // The card is 206 dp high. module_rank turns the zero-based adapter position into a
            // one-based rank, so position 0 reports 1.
            data.createSparkView(
                context,
                layout,
                -1,
                DisplayUtils.dpToPx(context, 206f),
                ScreenInfoProvider().apply {
                    put("scene", mPageRecorder.getParamAs<String>("scene", "search"))
                    mPageRecorder.extraInfo["subtab_name"]?.let { put("subtab_name", it) }
                    mPageRecorder.extraInfo["tab_name"]?.let { put("tab_name", it) }
                    put("module_rank", adapterPosition + 1)
                    put("session_id", data.requestId)
                    put("type", "inter_hot")
                },
                object : CardStat(mPageRecorder, 0L, 2) {
                    override fun isVisible(): Boolean {
                        // Each visibility query queues a refresh of this row and still reports the
                        // card as visible.
                        TaskCenterProxy.instance.execute(ScrollToHolderTask(this@SearchLynxCardHolder))
                        return true
                    }
                }
            )
            data.sparkView?.kitView?.onShow()
        } catch (e: Throwable) {
            // Frees whatever the item built before the failure.
            data.release()
            // Debug builds surface the failure; release builds only report it
            if (ChannelChecker.isDebugChannel(BaseApplication.getContext())) {
                throw e
            }
            PushUtils.reportThrowable(e)
        }
    }

    class ScrollToHolderTask(private val holder: SearchLynxCardHolder) :FallbackObserver<String>("") {
        override fun onEmpty() {
            // Asks the recycler client to update the item at the holder's position as it is when
            // the task runs, not when the task was queued.
            holder.recyclerClient?.updateItem(ZERO_VALUE + holder.adapterPosition, true)
        }
    }
}
