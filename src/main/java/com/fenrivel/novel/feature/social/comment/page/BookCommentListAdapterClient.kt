package com.fenrivel.novel.feature.social.comment.page

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient

/**
 * The flags a comment list adapter keeps about its sort order and its empty state. The chapter
 * comment list resets them before it loads again for another sort.
 */
interface BookCommentListAdapterClient {
    fun setSortWay(sortWay: String)

    fun setHadShowNoDataLayout(hadShow: Boolean)

    fun setHasNotify(hasNotify: Boolean)
}

/** The object an adapter keeps those flags on: the adapter itself. */
fun RecyclerHeaderFooterClient.getClient(): Any = this
