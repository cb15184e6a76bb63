package com.fenrivel.baselib.page

import app.launch.LaunchPage
import app.launch.PageType

/**
 * Records which page the app opened on; the launch page keeps only the first one set.
 */
object PageRecorderUtils {
    @JvmStatic
    fun setCurrentPageId(page: PageType) {
        LaunchPage.setCurrentPage(page)
    }
}
