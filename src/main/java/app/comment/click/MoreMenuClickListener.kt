/*
 * Handles a tap on a comment's more icon. It hides the keyboard, shows the holder's popup menu
 * with owner or reporter items, and places the popup beside the icon. The nested listener reacts
 * to choices in that popup. It sends reports to the detail view model and logs report and delete
 * clicks. After a delete it clears the detail list.
 */
package app.comment.click

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.account.AccountManager2
import app.comment.popup.CommentPopupWindow
import app.image.LogUtils2
import app.player.callback.AppUtils
import app.resource.Resource
import app.social.comment.model.CommentModel as CommentDataModel
import app.social.comment.model.CommentDetailModel
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog

class MoreMenuClickListener(
    private val holder: CommentDetailHolder,
    private val comment: CommentDetailModel,
    private val level: Int,
    private val parentComment: CommentDetailModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppUtils.hideKeyboard(holder.context2)
        // The popup is created once per holder and stored there, so later taps reuse the same
        // window.
        if (holder.actionListener == null) {
            holder.actionListener = CommentPopupWindow(
                holder.context2 as Activity,
                holder.viewModel
            )
        }

        // A missing userInfo becomes the text "null" here, and that text is what gets compared
        // with the account id.
        val commentUserId = comment.userInfo?.userId.toString()
        val userId = AccountManager2.getInstance().userIdString
        val isOwner = commentUserId == userId

        if (isOwner) {
            holder.actionListener?.updateItems(CommentPopupWindow.OWNER_DEFAULT_ITEMS)
        } else {
            holder.actionListener?.updateItems(CommentPopupWindow.REPORTER_DEFAULT_ITEMS)
        }

        // Ids and listener are reset on every click because the reused window may last have served
        // a different comment.
        holder.actionListener?.run {
            updateIds(holder.itemId, holder.targetId, 0L, comment.commentId)
            setListener(ReportMenuListener(holder, comment, level, parentComment))
        }


        holder.actionListener?.apply {
            val anchorView: View = holder.itemView
            val offsetX = AppUtils.dpToPx(holder.context2, 24f)
            val rightIcon: View = holder.moreIconView
            val location = IntArray(2)
            rightIcon.getLocationOnScreen(location)
            val fullScreenHeight = AppUtils.getScreenHeight(AppUtils.getActivity(holder.context2))
            // Uses the decor view height of the window when it is available, and otherwise the
            // full screen height.
            val screenHeight = (holder.context2 as Activity?)?.window?.decorView?.height ?: fullScreenHeight
            // Example at density 3 with the icon top at 1500 px: 1500 + 516 = 2016. On a 1920 px
            // decor view the menu opens at 1500 - 186 = 1314; on a taller view it opens at 1500 +
            // 114 = 1614.
            val maxOffsetY = location[1] + AppUtils.dpToPx(holder.context2, 172f)

            // Open the menu above the icon when it would run past the bottom of the screen
            val offset = if (maxOffsetY > screenHeight) {
                location[1] - AppUtils.dpToPx(holder.context2, 62f)
            } else {
                location[1] + AppUtils.dpToPx(holder.context2, 38f)
            }
            showAtLocation(anchorView, Gravity.TOP or Gravity.END, offsetX, offset)
        }

        holder.reportCommentClick("...", comment, level)
    }

    class ReportMenuListener(
        private val reportHolder: CommentDetailHolder,
        private val comment: CommentDetailModel,
        private val level: Int,
        private val parentComment: CommentDetailModel
    ) : CommentPopupWindow.CommentPopupWindowListener {
        override fun onReasonSelected(reason: String, reasonType: String) {
            val detailViewModel = reportHolder.viewModel as? CommentDetailViewModel
            detailViewModel?.reportComment(comment.commentId, reason, reasonType)
        }

        override fun onReportDialogOpened(item: String, dialog: FeedbackCommentReportDialog?) {
            if ("item_report" == item) {
                // Every scene other than "book" is reported as a chapter comment.
                val commentType =
                    if (reportHolder.commentScene == "book") "book_comment" else "chapter_comment"
                dialog?.setEnterType(commentType)
                reportHolder.reportCommentClick("report", comment, level)
            } else if ("item_delete" == item) {
                reportHolder.reportCommentClick("delete", comment, level)
            }
        }

        /**
         * Refreshes the replies for this comment, then posts an empty successful list so the
         * detail screen shows no comments.
         */
        override fun onDelete() {
            (reportHolder.viewModel as? CommentDetailViewModel)?.apply {
                refreshReplies(comment)
                LogUtils2.infoLogAlt(
                    "CommentDetailViewModel",
                    "remove all comment for level 1 comment is invisible"
                )
                val detailLiveData = detailLiveData
                val data = mutableListOf<CommentDataModel>()
                detailLiveData.postValue(Resource(Resource.Status.SUCCESS, data, null, null))
            }
        }
    }
}
