/*
 * Handles a tap on the author cell. The click goes to ClickAgent first. If the setting allows
 * author clicks and both sourceId and authorId are non-empty, it opens the mine page for that
 * author with request code 10002. The library-start report is sent on every click, whether or not
 * the page opened.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.view.View
import app.bookdetail.data.BookDetailData
import app.player.callback.openMinePage
import app.widget.scheme.ServiceLocator
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.rpc.model.ApiBookInfo

class AuthorClickListener(
    private val detail: BookDetailData,
    private val info: ApiBookInfo,
    private val page: BookDescriptionPage
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickAgent.onClick(view)
        if (ISettingConfig.IMPL.isDetailAuthorClick()) {
            // A null or empty id skips navigation with no message; only the report below still
            // runs.
            if (!detail.sourceId.isNullOrEmpty() && !info.authorId.isNullOrEmpty()) {
                ServiceLocator.getService(IMine::class.java)
                    .openMinePage(
                        page.activity,
                        detail.sourceId,
                        info.authorId,
                        from = "author_interaction",
                        requestCode = 10002
                    )
            }
        }
        // Nothing is reported when the tracker is null. If the activity is null, fromIntent is
        // null.
        page.tracker?.apply {
            reportStartLibrary(
                page.bookId,
                page.hasOtherBooks(),
                "author_cell",
                category = info.genre,
                fromIntent = page.activity?.intent
            )
        }
    }
}
