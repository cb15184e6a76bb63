/*
 * Turns a choice in the sort popup into a new comment order and reports the switch as analytics.
 * For position 1 or 2 it stores the sort mode on the view model, reloads the list through
 * requestComments and puts the layout into state 1. Any other position does nothing.
 */
package com.fenrivel.novel.feature.social.comment.page

import analytics.event.Params
import app.comment.popup.BookCommentSortPopupWindow
import app.report2.ReportManager

internal class SortOptionListener(private val fragment: BookCommentListFragment) : BookCommentSortPopupWindow.SortListener {
    override fun onSortSelected(position: Int) {
        when (position) {
            1 -> {
                // The mode is stored before reloading, so later loadMore calls and the stay report
                // in onDestroy read the new order.
                fragment.viewModel?.let { vm ->
                    vm.sortMode = "smart_hot"
                }
                fragment.requestComments("sort_by_like")
                fragment.layout?.showState(1)
                val bookId = fragment.bookId
                val params = Params()
                // book_id is left out of the event when bookId is 0 or below, for example when the
                // "bookId" argument was missing.
                if (bookId > 0L) {
                    params.put("book_id", bookId)
                }
                params.put("type", "book_comment")
                params.put("clicked_content", "like")
                ReportManager.report("change_view_pattern", params)
            }
            2 -> {
                fragment.viewModel?.let { vm ->
                    vm.sortMode = "smart_time"
                }
                fragment.requestComments("sort_by_time")
                fragment.layout?.showState(1)
                val bookId = fragment.bookId
                val params = Params()
                if (bookId > 0L) {
                    params.put("book_id", bookId)
                }
                params.put("type", "book_comment")
                params.put("clicked_content", "time")
                ReportManager.report("change_view_pattern", params)
            }
            else -> {}
        }
    }
}
