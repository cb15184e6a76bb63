package app.core.novel.monitor.page.metrics

import app.config.model.DataFetchConfig
import app.rx.main.FallbackObserver

/** Runs the mall's init fetch on the task center, after the data fetch config's waiting time. */
class DelayedInitTask(private val task: Runnable, val config: DataFetchConfig) :
    FallbackObserver<Any>("DelayedInitTask") {
    override fun onEmpty() {
        task.run()
    }
}
