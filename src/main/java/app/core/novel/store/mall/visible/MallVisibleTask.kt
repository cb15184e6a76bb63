package app.core.novel.store.mall.visible

import app.core.base.util.LogWrapper

/** Runs once per process, the first time the mall page becomes visible. */
object MallVisibleTask : () -> Unit {
    override fun invoke() {
        LogWrapper.info("TalveTixFragment", "mall fragment visible for the first time")
    }
}
