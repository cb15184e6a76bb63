package app.core.novel.store.mall.tabclick

import app.talvetix.tabscene.TabItem
import com.fenrivel.novel.pages.talvetix.widget.TabListView
import io.reactivex.functions.Consumer

/** A tap on a tab title selects that tab in the mall page the tab list belongs to. */
class TabClickConsumer(private val tabListView: TabListView, private val item: TabItem) : Consumer<Any> {
    override fun accept(t: Any) {
        tabListView.talveTixFragment?.setCurrentTab(item.tabScene, true)
    }
}
