package com.fenrivel.novel.pages.detail.fragment

import android.content.Context
import android.content.Intent
import app.comment.model.CommentReporter
import app.detail.contract.BookEventReporter

/**
 * Opens the post's detail page (reportReplyExposure routes to //postDetail), with categoryId sent
 * as its position.
 */
fun CommentReporter.open(context: Context, postId: String?, categoryId: String?) {
    reportReplyExposure(context, postId, null, null, null, null, categoryId, null, null)
}

/** reportBookOpen under the name and named arguments the detail page's listeners use. */
fun BookEventReporter.reportStartLibrary(
    currentBookId: String?,
    switchable: Boolean,
    clickEvent: String?,
    enterFrom: String? = null,
    category: String? = null,
    isSet: String? = null,
    fromIntent: Intent? = null,
    catTag: String? = null
) = reportBookOpen(currentBookId, switchable, clickEvent, enterFrom, category, isSet, fromIntent, catTag)
