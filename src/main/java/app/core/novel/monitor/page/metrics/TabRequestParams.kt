package app.core.novel.monitor.page.metrics

import com.fenrivel.novel.rpc.model.TabScene

/** Why and for which scene a tab request is made. */
data class TabRequestParams(val reason: String?, val scene: TabScene?)
