/*
 * Opens the overflow menu for a reply on the comment detail page, reusing one CommentPopupWindow
 * stored on the holder. onClick hides the keyboard, then picks owner or reporter items by
 * comparing the reply author's id text with the signed-in id text. It binds the book, item and
 * reply ids, attaches a listener, shows the popup near the more icon and logs the tap. Report and
 * delete choices act only when the holder's view model is a CommentDetailViewModel.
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
import app.social.comment.model.CommentDetailReplyModel
import app.social.comment.model.CommentModel
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog

class CommentDetailReplyClickListener(
    val holder: CommentDetailReplyHolder,
    val commentModel: CommentDetailReplyModel,
    val replyModel: CommentDetailReplyModel,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        AppUtils.hideKeyboard(holder.getContext2())

        // The popup is created once per holder and reused; the holder's context must be an
        // Activity for the cast to succeed.
        if (holder.popupWindow == null) {
            holder.popupWindow = CommentPopupWindow(holder.getContext2() as Activity, holder.viewModel)
        }

        if (commentModel.userInfo?.userId.toString() == AccountManager2.getInstance().getUserIdString()) {
            holder.popupWindow?.updateItems(CommentPopupWindow.OWNER_DEFAULT_ITEMS)
        } else {
            holder.popupWindow?.updateItems(CommentPopupWindow.REPORTER_DEFAULT_ITEMS)
        }
        // The ids come from two models: the book id from replyModel and the reply id from
        // commentModel, with the holder's itemId in the second slot.
        holder.popupWindow?.updateIds(replyModel.bookId, holder.itemId, 0L, commentModel.replyId)
        holder.popupWindow?.setListener(
            object : CommentPopupWindow.CommentPopupWindowListener {
                override fun onReasonSelected(reason: String, reasonType: String) {
                    val viewModel = holder.viewModel as? CommentDetailViewModel
                    // A view model of any other type makes the safe cast yield null, so the report
                    // is dropped.
                    viewModel?.reportComment(commentModel.replyId, reason,reasonType)
                }

                override fun onReportDialogOpened(item:String, dialog: FeedbackCommentReportDialog?) {
                    if (item == "item_report") {
                        CommentDetailReplyHolder.reportItemClick(holder,"report", commentModel, position)
                    }else if (item == "item_delete") {
                        CommentDetailReplyHolder.reportItemClick(holder,"delete", commentModel, position)
                    }
                }

                override fun onDelete() {
                    val viewModel = holder.viewModel as? CommentDetailViewModel
                    if (viewModel != null) {
                        // This alias is kept because the forEach lambda below names its item
                        // commentModel, which hides the outer reply model.
                        val level1CommentModel = commentModel
                        viewModel.refreshReplies(level1CommentModel)
                        val bookStoreDetailsModelList: MutableList<Any?> =
                            ArrayList<Any?>()
                        // Only CommentModel entries are collected, and the deleted reply is
                        // removed from them by equality before the list is posted as detail data
                        // with success status.
                        viewModel.commentList?.forEach { commentModel ->
                            if (commentModel is CommentModel) {
                                bookStoreDetailsModelList.add(commentModel)
                            }
                            bookStoreDetailsModelList.remove(level1CommentModel)
                            viewModel.detailLiveData.postValue(
                                Resource(Resource.Status.SUCCESS, bookStoreDetailsModelList, null, null)
                            )
                            LogUtils2.infoLog("CommentDetailViewModel", "remove comment model success: " + level1CommentModel + ", comment list size is " + viewModel.commentList?.size)
                        }
                    }
                }
            })
        // Shown below the more icon, or above it when it would run past the bottom of the window
        holder.popupWindow?.showAtLocation(
            holder.itemView,
            Gravity.END or Gravity.TOP,
            AppUtils.dpToPx(holder.getContext2(), 24f),
            if ((intArrayOf(0, 0).also { holder.moreIcon.getLocationOnScreen(it) })[1] + AppUtils.dpToPx(
                    holder.getContext2(),
                    172f
                ) > (AppUtils.getScreenHeight(AppUtils.getActivity(holder.getContext2())).let {
                    (holder.getContext2() as Activity?)?.window?.decorView?.height ?: it
                })
            ) {
                (intArrayOf(0, 0).also { holder.moreIcon.getLocationOnScreen(it) })[1] - AppUtils.dpToPx(
                    holder.getContext2(),
                    62f
                )
            } else {
                (intArrayOf(0, 0).also { holder.moreIcon.getLocationOnScreen(it) })[1] + AppUtils.dpToPx(
                    holder.getContext2(),
                    38f
                )
            }
        )

        // The popup is placed 24dp in from the end, at the icon's top minus 62dp when that top
        // plus 172dp passes the window height, otherwise at the top plus 38dp. At 2x density, a
        // top of 1800 in a 2000px window gives 2144 > 2000, so y is 1676. The menu opening is then
        // logged with the "..." action.
        CommentDetailReplyHolder.reportItemClick(holder,"...", commentModel, position)
    }
}
