/*
 * Sends a "slide_category" status report with the page's genre when the user starts dragging the
 * list. It compares the scroll state at each onScrolled with the one stored by the previous
 * callback, so the report is sent only on the first move of a drag.
 */
package com.fenrivel.novel.pages.detail.fragment

import androidx.recyclerview.widget.RecyclerView

class CategoryScrollListener(
    private val page: BookDescriptionPage
) : RecyclerView.OnScrollListener() {

    /**
     * -1 matches no RecyclerView state, so the first drag always reports.
     */
    private var lastScrollState = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Storing idle here lets the next drag count as a change and report again.
            lastScrollState = newState
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (lastScrollState != recyclerView.scrollState && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val category = page.bookInfo?.bookInfo?.genre
            page.tracker?.reportBookStatus(
                page.bookId,
                page.hasOtherBooks(),
                "slide_category",
                category
            )
        }
        lastScrollState = recyclerView.scrollState
    }
}
