package app.core.novel.store.mall

import bookstore.loadmetrics.FirstLoadMetrics
import com.fenrivel.novel.pages.talvetix.MallViewModel
import kotlin.jvm.internal.Ref

/**
 * The delayed init fetch: loads all tabs unless the first load already delivered data
 * (loaded is set by the init tab data consumer).
 */
class InitTabDataTask(
    private val loaded: Ref.BooleanRef,
    private val model: MallViewModel,
    private val quality: FirstLoadMetrics
) : Runnable {
    override fun run() {
        if (!loaded.element) {
            model.refreshAllTabs(null, System.currentTimeMillis(), quality)
        }
    }
}
