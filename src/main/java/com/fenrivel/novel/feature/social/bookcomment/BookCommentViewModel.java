/*
 * Holds the book comment screen's state across configuration changes: status-carrying live data
 * for top-level comments, replies, the selected comment, the total count and the page. Plain
 * fields keep paging, the book being shown, the report dialog and a scroll offset. There is no
 * loading logic here; callers read and write the public fields directly.
 */
package com.fenrivel.novel.feature.social.bookcomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import core.app.novel.feature.social.bookcomment.CommentRepository;
import core.app.novel.feature.social.model.CommentPageState;

import i0.a.x.c;

import java.util.List;

public final class BookCommentViewModel extends ViewModel {

    public final StatusMutableLiveData<List<CommentPageState>> commentsLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<CommentPageState>> repliesLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<CommentPageState> selectedCommentLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> countLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Integer> pageLiveData = new StatusMutableLiveData<>();
    /**
     * Both counters start at 0 until callers set them.
     */
    public int pageIndex;
    public int totalCount;
    public long bookId;
     public c disposable;
    public FeedbackCommentReportDialog reportDialog;
    public long commentId;
    public float scrollOffset;
    public List<Object> pendingItems;
    public CommentRepository reportModel = new CommentRepository();
    /**
     * Starts as an empty string rather than null.
     */
    public String currentTag = "";

    public boolean isLoading;

    public final void setCurrentTag(String str) {
        this.currentTag = str;
    }
}
