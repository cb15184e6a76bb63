package com.fenrivel.novel.feature.social.comment.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.ViewModel;

import app.report2.PageRecorder;
import app.onetap.login.OneTapLogin;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentAction;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import io.reactivex.Observable;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared state and login handling for comment pages. Subclasses supply the source tag, loading,
 * digg, report and count updates.
 */
public abstract class AbsCommentViewModel extends ViewModel {
    public CommentAction mode = CommentAction.REPLY;
    @SuppressLint({"StaticFieldLeak"})
    public FeedbackCommentReportDialog reportDialog;
    public PageRecorder dialogParams;
    public boolean isLoading;
    public List<Object> commentList;
    public String sort = "";
    public int replyCount;
    /**
     * A LinkedHashSet keeps selected ids in insertion order and ignores duplicates.
     */
    public Set<Long> selectedIds = new LinkedHashSet();
    public CommentModel commentItem;

    public abstract Observable<Integer> diggComment(long commentId, boolean isDigg, DiggTargetType diggTargetType);

    public abstract String getSource();

    public abstract void loadCommentData();

    public abstract void onReplyUpdated(long j, long j2);

    public abstract void reportComment(long commentId, String reason, String reasonType, long j2);

    public abstract void updateCommentCounts(long j, long j2);

    // The detail page's name for the page record the login dialog is opened with.
    public final PageRecorder getParentPage() {
        return dialogParams;
    }

    public final void setParentPage(PageRecorder pageRecorder) {
        this.dialogParams = pageRecorder;
    }

    // The view models' name for the rows the page shows.
    public final List<Object> getDataList() {
        return commentList;
    }

    // The target type left out, as diggComment$default does with bit 4.
    public final Observable<Integer> diggComment(long commentId, boolean isDigg) {
        return diggComment(commentId, isDigg, DiggTargetType.Comment);
    }

    // The detail page's name for a digg on a reply or another target type.
    public final Observable<Integer> diggTarget(long targetId, boolean isDigg, DiggTargetType diggTargetType) {
        return diggComment(targetId, isDigg, diggTargetType);
    }

    // The fourth argument left out, as reportComment$default does with bit 8.
    public final void reportComment(long commentId, String reason, String reasonType) {
        reportComment(commentId, reason, reasonType, 0L);
    }

    // Arguments whose bit is set in the mask take their default value
    public static Observable diggComment$default(AbsCommentViewModel viewModel, long commentId, boolean isDigg, DiggTargetType diggTargetType, int defaultsMask, Object obj) {
        // Bit 4 marks the third parameter, so an omitted target type becomes Comment.
        if ((defaultsMask & 4) != 0) {
            diggTargetType = DiggTargetType.Comment;
        }
        return viewModel.diggComment(commentId, isDigg, diggTargetType);
    }

    public static void reportComment$default(AbsCommentViewModel viewModel, long commentId, String reason, String reasonType, long j2, int defaultsMask, Object obj) {
        // Bit 8 marks the fourth parameter, so an omitted j2 becomes 0.
        if ((defaultsMask & 8) != 0) {
            j2 = 0;
        }
        viewModel.reportComment(commentId, reason, reasonType, j2);
    }

    public static void openLoginDialog$default(AbsCommentViewModel viewModel, Activity activity, PageRecorder pageRecorder, int defaultsMask, Object obj) {
        // Bit 2 marks the recorder, so an omitted one becomes null and openLoginDialog builds its
        // own.
        if ((defaultsMask & 2) != 0) {
            pageRecorder = null;
        }
        viewModel.openLoginDialog(activity, pageRecorder);
    }

    // The callers' name for openLoginDialog: a reply or a like first asks the user to log in.
    public static void openReplyDialog(AbsCommentViewModel viewModel, Activity activity, PageRecorder pageRecorder, int defaultsMask, Object obj) {
        openLoginDialog$default(viewModel, activity, pageRecorder, defaultsMask, obj);
    }

    public static void openReplyDialog$default(AbsCommentViewModel viewModel, Activity activity, PageRecorder pageRecorder, int defaultsMask, Object obj) {
        openLoginDialog$default(viewModel, activity, pageRecorder, defaultsMask, obj);
    }

    public final void openReplyDialog(Activity activity) {
        openLoginDialog(activity, null);
    }

    public final void openReplyDialog(Activity activity, PageRecorder pageRecorder) {
        openLoginDialog(activity, pageRecorder);
    }

    // A like while logged out: the like waits in mode DIGG while the user logs in.
    public final void updateDigg(Activity activity) {
        openLoginDialog(activity, null);
    }

    public final void setSort(String sort) {
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    public final void setMode(CommentAction commentAction) {
        Intrinsics.checkNotNullParameter(commentAction, "<set-?>");
        this.mode = commentAction;
    }

    /**
     * Does nothing for a null activity. Without a recorder it builds one carrying need_close=1 and
     * the source as enter_from.
     */
    public final void openLoginDialog(Activity activity, PageRecorder pageRecorder) {
        if (activity != null) {
            if (pageRecorder == null) {
                pageRecorder = new PageRecorder();
                pageRecorder.extraInfo.put("need_close", "1");
                String enterFrom = getSource();
                pageRecorder.extraInfo.put("enter_from", enterFrom);
            }
            // The login request is tagged "post" only for the post_detail source. Every other
            // source gets "comment".
            String loginFrom = Intrinsics.areEqual(getSource(), "post_detail") ? "post" : "comment";
            OneTapLogin.LoginRequest loginRequest = new OneTapLogin.LoginRequest(loginFrom);
            loginRequest.showOneTap = false;
            // Only an AbsActivity is handed to the login request. Any other activity is passed on
            // as null.
            if (!(activity instanceof AbsActivity)) {
                activity = null;
            }
            loginRequest.activity = (AbsActivity) activity;
            loginRequest.trackParams = pageRecorder;
            loginRequest.loginType = getSource();
            OneTapLogin oneTapLogin = OneTapLogin.getInstance();
            OneTapLogin.getInstance().startOneTap(loginRequest);
        }
    }

    // The chapter comment list's names. The holders keep the clicked row in replyCount, its like
    // state in isLoading and the comment to reply to in commentItem before the login dialog opens;
    // the page replays the action (mode) once the login returns.
    public final void setDataList(List<Object> list) {
        this.commentList = list;
    }

    public final CommentAction getTriggeredAction() {
        return mode;
    }

    public final void setTriggeredAction(CommentAction commentAction) {
        setMode(commentAction);
    }

    public final void checkLogin(Activity activity) {
        openReplyDialog(activity);
    }

    public final int getActionPosition() {
        return replyCount;
    }

    public final boolean isDigged() {
        return isLoading;
    }

    public final CommentModel getPendingReplyComment() {
        return commentItem;
    }
}
