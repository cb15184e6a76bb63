package app.kit.base.ext.common

import android.content.Context
import app.comment.model.CommentReporter
import app.player.callback.AppUtils
import app.report2.PageRecorder
import java.io.Serializable
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2

/** A count for display (AppUtils.formatNumberString): shortened, localized when asked. */
fun formatNumberString(count: String?, localized: Boolean): String = AppUtils.formatNumberString(count, localized)

/** The book's creation status for the detail page (AppUtils.parseShowCreationStatus). */
fun parseShowCreationStatus(info: ApiBookInfo): ShowCreationStatusV2? = AppUtils.parseShowCreationStatus(info)

/**
 * Opens the author's profile (AppUtils.openMinePage, as the comment holders do). The profile opens
 * as a page of its own, so requestCode gets no result back.
 */
fun IMine.openMinePage(context: Context?, uid: String?, authorId: String?, fromName: String?, requestCode: Int = 0) =
    AppUtils.openMinePage(this, context, uid, authorId, fromName)

/**
 * Opens the book's comment list: CommentReporter.reportCommentExposure routes to //bookCommentList.
 * fromName goes in as the position and params as the page record the list is entered from.
 */
fun CommentReporter.openSchemeLink(context: Context?, bookId: String?, bookImg: String? = null, fromName: String? = null,
                                   bookGenre: Int = 0, params: Map<String, Serializable>? = null) {
    val recorder = PageRecorder().apply { params?.let { extraInfo.putAll(it) } }
    reportCommentExposure(context, bookId, null, bookImg, null, fromName, bookGenre, recorder, null)
}
