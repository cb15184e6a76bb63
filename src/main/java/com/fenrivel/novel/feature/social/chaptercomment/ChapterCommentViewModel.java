/*
 * Keeps the chapter comment screen's state across configuration changes: live data for comments,
 * replies, the selected comment and the total count, all typed on CommentItem, plus paging
 * counters, the chapter id and the report dialog. The repository is created once per view model
 * and held in a final field. Nothing here starts loading; callers drive it through the public
 * fields.
 */
package com.fenrivel.novel.feature.social.chaptercomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import core.app.novel.feature.social.chaptercomment.ChapterCommentRepository;
import core.app.novel.feature.social.model.CommentItem;

import i0.a.x.c;

import java.util.List;

public final class ChapterCommentViewModel extends ViewModel {

    public final StatusMutableLiveData<List<CommentItem>> commentsLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<CommentItem>> repliesLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<CommentItem> selectedCommentLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> countLiveData = new StatusMutableLiveData<>();
    /**
     * Both counters start at 0 until callers set them.
     */
    public int pageIndex;
    public int totalCount;
    public long chapterId;
    public c commentSubscription;
    public FeedbackCommentReportDialog reportDialog;
    public c replySubscription;
    public long commentId;
    public List<Object> pendingItems;
    public final ChapterCommentRepository repository = new ChapterCommentRepository();
    /**
     * Empty by default, so it stays non-null unless setCurrentTag is given null.
     */
    public String currentTag = "";

    public boolean isLoading;

    public final void setCurrentTag(String str) {
        this.currentTag = str;
    }
}
