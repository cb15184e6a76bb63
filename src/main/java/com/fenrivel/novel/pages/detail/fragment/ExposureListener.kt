/*
 * Sends one book-click report for the detail page the first time the view is drawn while visible.
 * The report carries the post id, the book id and the module_name from the page record in the
 * fragment arguments.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.common.lib.ext.utils.getPageRecordFromBundle
import app.bookdetail.data.BookDetailData

class ExposureListener(
    private val detail: BookDetailData,
    private val view: View,
    private val page: BookDescriptionPage
) : ViewTreeObserver.OnPreDrawListener {

    private var reported = false

    /**
     * Reports at most once. The first pass that sees the view visible sets reported, and later
     * passes with it set only detach the listener.
     */
    override fun onPreDraw(): Boolean {
        if (!reported) {
            val rect = Rect()
            // False when no part of the view is visible.
            val visibleRect = view.getGlobalVisibleRect(rect)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // A screen location of (0, 0) is treated as not yet placed, so no report is sent in
            // that pass.
            val witchScreen = location[0] == 0 && location[1] == 0
            if (visibleRect && !witchScreen) {
                reported = true
                val postId = detail.postData?.id
                val bookId = detail.bookInfo.id
                val pageRecorder = page.arguments.getPageRecordFromBundle()
                // Null when the arguments hold no page record or the key is absent; the report
                // then gets a null module name.
                val tag = pageRecorder?.extraInfo?.get("module_name")
                val moduleName = tag?.toString()
                page.tracker?.reportBookClick(postId, bookId, moduleName, "detail_page")
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}
