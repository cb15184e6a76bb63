/*
 * Success handler for loading more chapter comments. It takes the comment list and the count from
 * one WrappedChapterCommentModel and posts each as a SUCCESS Resource on its own
 * ChapterCommentViewModel stream, list first.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.comment.model.WrappedChapterCommentModel;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterMoreCommentSuccess implements Consumer<WrappedChapterCommentModel> {
    private final ChapterCommentViewModel viewModel;

    public ChapterMoreCommentSuccess(ChapterCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(WrappedChapterCommentModel wrappedChapterCommentModel) {
        this.viewModel.chapterCommentListLiveData.postValue(new Resource(Status.SUCCESS, wrappedChapterCommentModel.chapterCommentList, (String)null, null));
        // The count comes from the same response as the list, so the two posted values always
        // belong to the same page.
        this.viewModel.commentCountLiveData.postValue(new Resource(Status.SUCCESS, wrappedChapterCommentModel.commentCount, (String)null, null));
        LogUtils2.infoLog("ChapterCommentViewModel", "load more chapter comment data success: " + wrappedChapterCommentModel);
    }
}
