package app.comment.model;

import android.content.Context;
import android.view.LayoutInflater;

import app.report2.PageRecorder;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import io.reactivex.Single;

/**
 * Contract between the chapter comment entry and its host. It covers view creation and binding,
 * lifecycle callbacks, follow and like lookups, per-chapter counts and reply targeting.
 */
public interface CommentActions {
    CommentItemView createItemView(Context context, LayoutInflater inflater, boolean isExpanded);
    CommentPopup createCommentView(Context context, String chapterId, String bookId,
            CommentActions commentActions, LayoutInflater inflater, int replyStyle);
    void bindItemView(Context context, CommentItemView itemView);

    boolean isExpanded();
    void setExpanded(boolean expanded);
    void bindEventTracker(PageRecorder recorder);
    boolean isVisibleToUser();

    boolean isAttached();
    boolean isLoading();
    boolean hasMore();

    void onCreate();
    void onResume();
    void onDestroy();

    boolean isBlocked(String userId);

    boolean canShowReply(Context context);
    void openCommentEditor(Context context);
    void openCommentDetail(Context context, String chapterId, String bookId, int replyStyle);
    void openReplyList(Context context);

    Single<Boolean> checkFollowStatus(String bookId);
    Single<Boolean> checkLikeStatus(String groupId);

    boolean isLiked(String groupId);
    /**
     * The return is boxed, so callers should check for null before unboxing.
     */
    Long getCommentCount(String chapterId);

    /** getCommentCount under the name the chapter-end comment line reads it by. */
    default Long getCount(String chapterId) {
        return getCommentCount(chapterId);
    }

    void refresh();
    void clearState();

    void removeComment(String groupId);

    /** removeComment (the cover the comment entry shows: its implementation keeps a cover url) under the name the reader sets it by. */
    default void setUrl(String coverUrl) {
        removeComment(coverUrl);
    }
    void setReplyTarget(String groupId);
    void setLikeCount(int likeCount);
    /**
     * Observers receive CommentCountEvent updates through this.
     */
    StatusMutableLiveData<CommentCountEvent> getStatusLiveData();

    boolean isCommentEnabled();

    // The reader menu's names: whether the chapter comments show (the item-comment gate, isAttached,
    // as the chapter end reads it), and their count as it changes.
    default boolean isChapterCommentEnable() {
        return isAttached();
    }

    default boolean isObserveEnable() {
        return isAttached();
    }

    // The chapter-end editor's name: it posts the new count of its chapter here.
    default StatusMutableLiveData<CommentCountEvent> getCommentCountData() {
        return getStatusLiveData();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    default androidx.lifecycle.LiveData<app.resource.Resource<CommentCountEvent>> getCommentCountLiveData() {
        return (androidx.lifecycle.LiveData) getStatusLiveData();
    }

    /** Called when the comic reader turns to another page; hosts with nothing tied to the page keep this. */
    default void onFramePageChanged(Context context) {
    }
}
