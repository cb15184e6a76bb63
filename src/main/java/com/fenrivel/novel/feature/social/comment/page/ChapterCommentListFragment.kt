package com.fenrivel.novel.feature.social.comment.page

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import analytics.event.Params
import app.comment.popup.BookCommentSortPopupWindow
import app.core.base.widget.ToastHelper
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.social.comment.model.CommentModel
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel
import com.fenrivel.novel.feature.social.databinding.FragmentChapterCommentListBinding
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer

class ChapterCommentListFragment : Fragment() {
    private var viewModel: ChapterCommentViewModel? = null
    private var adapter: RecyclerHeaderFooterClient? = null
    private var layoutHelper: BookCommentSortPopupWindow? = null
    private var bookId: Long = 0L
    private var chapterId: Long = 0L
    private var commonLayout: CommonLayout? = null

    /**
     * Back first closes an open comment editor; only a tap with the editor already hidden finishes
     * the host activity.
     */
    private class CommentEditBackClickListener(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            } else {
                fragment.activity?.finish()
            }
        }
    }
    /**
     * Taps outside the editor close it when open and do nothing otherwise, so the list stays
     * usable.
     */
    private class CommentEditDismissClickListener(private val binding: FragmentChapterCommentListBinding) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            }
        }
    }

    /**
     * The adapter client flags are reset before reloading, so the empty-state layout and notify
     * logic run again for the new sort order.
     */
    private fun startLoad(type: String) {
        adapter?.let {
            (it.getClient() as? BookCommentListAdapterClient)?.let { c ->
                c.setSortWay(type)
                c.setHadShowNoDataLayout(false)
                c.setHasNotify(false)
            }
        }
        // Sorting reloads from the start instead of reordering loaded items; the view model's sort
        // field must be set before this call.
        viewModel?.startLoad()
    }

    private class SortPopupClickListener(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
    ) : View.OnClickListener {
        /**
         * While the editor is open, a tap only dismisses it; the sort popup opens on the next tap.
         */
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            } else {
                // The popup is created once and reused, but its listener is reassigned on every
                // show.
                if (fragment.layoutHelper == null) {
                    fragment.layoutHelper = BookCommentSortPopupWindow(fragment.activity)
                }
                fragment.layoutHelper?.sortListener = SortOptionSelectListener(fragment)
                // The popup is anchored top-end of the root layout, inset 16dp from the end edge
                // and 90dp from the top.
                fragment.layoutHelper?.showAtLocation(
                    binding.rootLayout,
                    Gravity.TOP or Gravity.END,
                    AppUtils.dpToPx(fragment.context, 16f),
                    AppUtils.dpToPx(fragment.context, 90f)
                )
            }
        }
    }
    private class SortOptionSelectListener(
        private val fragment: ChapterCommentListFragment
    ) : BookCommentSortPopupWindow.SortListener {
        override fun onSortSelected(type: Int) {
            // Only 2 (time) and 1 (hot) change the sort; any other value is ignored without
            // reloading or reporting.
            when (type) {
                2 -> {
                    fragment.viewModel?.sort = "smart_time"
                    fragment.startLoad("sort_by_time")
                    fragment.commonLayout?.setStatus(1)
                    fragment.bookId.let { bid ->
                        fragment.chapterId.let { groupId ->
                            val event = Params()
                            // Ids default to 0, so unset ids are left out of the event rather than
                            // sent as 0.
                            if (bid > 0) {
                                event.put("book_id", bid)
                            }
                            if (groupId > 0) {
                                event.put("group_id", groupId)
                            }
                            event.put("type", "chapter_comment")
                            event.put("clicked_content", "time")
                            ReportManager.reportEvent("change_view_pattern", event)
                        }
                    }
                }

                1 -> {
                    fragment.viewModel?.sort = "smart_hot"
                    fragment.startLoad("sort_by_like")
                    fragment.commonLayout?.setStatus(1)
                    fragment.bookId.let { bid ->
                        fragment.chapterId.let { groupId ->
                            val event = Params()
                            if (bid > 0) {
                                event.put("book_id", bid)
                            }
                            if (groupId > 0) {
                                event.put("group_id", groupId)
                            }
                            event.put("type", "chapter_comment")
                            event.put("clicked_content", "like")
                            ReportManager.reportEvent("change_view_pattern", event)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private class BlockedLikeRevertConsumer(
        private val commentModel: CommentModel,
        private val fragment: ChapterCommentListFragment,
        private val model: ChapterCommentViewModel
    ) : Consumer<Int?> {
        /**
         * Only the blocked-by-others code undoes the like; other codes and null leave the comment
         * unchanged.
         */
        override fun accept(value: Int?) {
            if (value == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                if (commentModel.userDigg) {
                    ToastHelper.showResToast(R.string.profile_block_like)
                    commentModel.userDigg = false
                    // The like is rolled back locally only if still set, so a repeated callback
                    // cannot decrement the count twice.
                    commentModel.diggCount -= 1
                    fragment.adapter?.let { adapter ->
                        if (model.replyCount >= 0 && model.replyCount < adapter.itemCount) {
                            adapter.notifyItemChanged(model.replyCount)
                        }
                    }

                }
            }
        }
    }

    private class BlockedLikeConsumer(
        private val commentModel: CommentModel,
        private val fragment: ChapterCommentListFragment,
        private val model: ChapterCommentViewModel
    ) : Consumer<Int?> {
        override fun accept(value: Int?) {
            if (value == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                if (commentModel.userDigg) {
                    ToastHelper.showResToast(R.string.profile_block_like)
                    commentModel.userDigg = false
                    commentModel.diggCount -= 1
                    fragment.adapter?.let { adapter ->
                        if (model.replyCount >= 0 && model.replyCount < adapter.itemCount) {
                            adapter.notifyItemChanged(model.replyCount)
                        }
                    }

                }
            }
        }
    }
}
