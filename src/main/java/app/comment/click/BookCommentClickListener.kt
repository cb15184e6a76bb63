/*
 * Opens the overflow menu for a book comment when its more icon is tapped, reusing one
 * CommentPopupWindow kept on the holder. onClick fills the menu with owner or reporter items and
 * binds the book, author and comment ids. It then attaches a listener that routes report and
 * delete choices into the holder's view model, shows the popup near the icon and logs the tap. A
 * delete sends the server request in the background but updates the view model's live data and
 * fires the success event at once, without waiting for the reply.
 */
package app.comment.click

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.account.AccountManager2
import analytics.event.Params
import app.comment.popup.CommentPopupWindow
import app.comment.repository.DeleteBookCommentErrorConsumer
import app.comment.repository.DeleteBookCommentSuccessConsumer
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.resource.Resource
import app.social.comment.model.BookCommentModel
import app.social.comment.model2.CommentAction
import app.social.scene.event.action.DeleteContentAction
import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest

class BookCommentClickListener(
    val holder: BookCommentHolder,
    val commentModel: BookCommentModel,
    val position: Int,
    val replyModel: BookCommentModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The popup is created once per holder and reused on later taps; the holder's context must
        // be an Activity or the cast fails.
        if (holder.impressionTracker == null) {
            holder.impressionTracker = CommentPopupWindow(holder.getContext2() as Activity, holder.viewModel)
        }

        // Owner items appear only when the comment's user id text equals the signed-in id text; a
        // null userInfo becomes the text "null", so such a comment gets reporter items unless the
        // account id is that same text.
        if (commentModel.userInfo?.userId.toString() == AccountManager2.getInstance().getUserIdString()) {
            holder.impressionTracker?.updateItems(CommentPopupWindow.OWNER_DEFAULT_ITEMS)
        } else {
            holder.impressionTracker?.updateItems(CommentPopupWindow.REPORTER_DEFAULT_ITEMS)
        }
        holder.impressionTracker?.updateIds(holder.bookId, holder.authorId, 0L, commentModel.commentId)
        holder.impressionTracker?.setListener(
            object : CommentPopupWindow.CommentPopupWindowListener {
                override fun onReasonSelected(reason: String, reasonType: String) {
                    val viewModel = holder.viewModel
                    // Reports replyModel's comment id with the chosen reason; nothing happens when
                    // the holder has no view model.
                    viewModel?.reportComment(replyModel.commentId, reason,reasonType)
                }

                override fun onReportDialogOpened(item:String, dialog: FeedbackCommentReportDialog?) {
                    // For a report, the dialog is themed to the view model's page index, stored on
                    // the view model, and the mode is set to REPORT; either choice is also logged
                    // as a click event with its action name.
                    if (item == "item_report") {
                        val viewModel = holder.viewModel
                        if (viewModel != null) {
                            dialog?.setEnterType("book_comment")
                            dialog?.setTheme(viewModel.pageIndex)
                            viewModel.reportDialog = dialog
                            viewModel.mode = CommentAction.REPORT
                        }
                        BookCommentHolder.reportItemClick(holder,"report", commentModel, position)
                    }else if (item == "item_delete") {
                        BookCommentHolder.reportItemClick(holder,"delete", commentModel, position)
                    }
                }

                override fun onDelete() {
                    val viewModel = holder.viewModel
                    if (viewModel != null) {
                        val commentId = commentModel.commentId
                        if (commentId != null) {
                            val request = DelNovelCommentRequest()
                            request.commentId = commentId
                            request.serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId()
                            val action = DeleteContentAction("book_comment_level1")
                            // The delete call runs on the IO scheduler, and its result is
                            // delivered to the success or error consumer on the main thread.
                            AppUtils.deleteNovelComment(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(
                                    DeleteBookCommentSuccessConsumer(action, commentId),
                                    DeleteBookCommentErrorConsumer(action, commentId)
                                )
                        }
                        // The local state is updated whether the server call succeeds, fails or
                        // was skipped for a null id: the comment slot is reset to an empty model,
                        // and only BookCommentModel entries are kept in the list.
                        val emptyComment = BookCommentModel()
                        val remainingComments = ArrayList<BookCommentModel>()
                        viewModel.commentList?.forEach { item ->
                            if (item is BookCommentModel) {
                                remainingComments.add(item)
                            }
                        }
                        val commentCount = viewModel.commentCountLiveData.value?.data ?: 0L
                        // remove drops the first entry equal to this comment; a missing count
                        // counts as 0 and never goes negative, so 5 becomes 4 and 0 stays 0.
                        remainingComments.remove(commentModel)
                        val newCount = (commentCount - 1L).coerceAtLeast(0L)
                        viewModel.commentLiveData.postValue(Resource(Resource.Status.SUCCESS, emptyComment, null, null))
                        viewModel.commentListLiveData.postValue(Resource(Resource.Status.SUCCESS, remainingComments, null, null))
                        viewModel.commentCountLiveData.postValue(Resource(Resource.Status.SUCCESS, newCount, null, null))
                        val bookId = viewModel.bookId
                        val deletedCommentId = commentModel.commentId
                        val params = Params()
                        // Ids are added to the event only when positive, and the success event
                        // fires here rather than from the server callback.
                        if (bookId > 0L) {
                            params.put("book_id", bookId)
                        }
                        if (deletedCommentId > 0L) {
                            params.put("comment_id", deletedCommentId)
                        }
                        ReportManager.onEvent("delete_comment_succeed", params)
                    }
                }
            })
        // Shown below the more icon, or above it when it would run past the bottom of the window
        holder.impressionTracker?.showAtLocation(
            holder.itemView,
            Gravity.END or Gravity.TOP,
            AppUtils.dpToPx(holder.getContext2(), 24f),
            if ((intArrayOf(0, 0).also { holder.moreIconView.getLocationOnScreen(it) })[1] + AppUtils.dpToPx(
                    holder.getContext2(),
                    92f
                ) > (AppUtils.getScreenHeight(AppUtils.getActivity(holder.getContext2())).let {
                    (holder.getContext2() as Activity?)?.window?.decorView?.height ?: it
                })
            ) {
                (intArrayOf(0, 0).also { holder.moreIconView.getLocationOnScreen(it) })[1] - AppUtils.dpToPx(
                    holder.getContext2(),
                    62f
                )
            } else {
                (intArrayOf(0, 0).also { holder.moreIconView.getLocationOnScreen(it) })[1] + AppUtils.dpToPx(
                    holder.getContext2(),
                    38f
                )
            }
        )

        // After the popup is placed 24dp in from the end, its y is the icon's screen top minus
        // 62dp when that top plus 92dp would pass the window height, otherwise the top plus 38dp.
        // The window height is the decor view's, with the screen height as a fallback. At 3x
        // density, a top of 2000 in a 2200px window gives 2276 > 2200, so y is 1814. The menu
        // opening is then logged with the "..." action.
        BookCommentHolder.reportItemClick(holder,"...", commentModel, position)
    }
}
