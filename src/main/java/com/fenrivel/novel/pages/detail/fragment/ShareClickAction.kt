/*
 * When invoked, opens the comment entry from the social service for the post, using the view's
 * context and category "detail_page". It then reports the action with the post id, the book id and
 * the module_name from the page record. The module name is used only in the report.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.view.View
import app.common.lib.ext.utils.getPageRecordFromBundle
import app.bookdetail.data.BookDetailData
import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.feature.social.ISocial

class ShareClickAction(
    private val detail: BookDetailData,
    private val page: BookDescriptionPage,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        val postId = detail.postData?.id
        val bookId = detail.bookInfo.id
        val pageRecorder = page.arguments.getPageRecordFromBundle()
        val tag = pageRecorder?.extraInfo?.get("module_name")
        val moduleName = tag?.toString()
        ServiceLocator.getService(ISocial::class.java)
            .commentConfig
            .open(
                view.context,
                postId,
                categoryId = "detail_page"
            )
        // If the tracker is null no report is sent, although the comment screen has already been
        // opened.
        page.tracker?.reportBookAction(postId, bookId, moduleName, "detail_page")
    }

}
