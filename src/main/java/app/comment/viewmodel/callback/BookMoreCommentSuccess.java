/*
 * Success handler for loading more book comments. It splits one WrappedBookCommentModel into three
 * SUCCESS Resources: the comment list, the user's own comment and the comment count. Each one is
 * posted to its own stream on BookCommentViewModel, in that order.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.comment.model.WrappedBookCommentModel;

import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;

import io.reactivex.functions.Consumer;

public final class BookMoreCommentSuccess implements Consumer<WrappedBookCommentModel> {
    private final BookCommentViewModel viewModel;

    public BookMoreCommentSuccess(BookCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(WrappedBookCommentModel wrappedBookCommentModel) {
        // Each field is posted as is, so a null bookCommentModel arrives as a SUCCESS Resource
        // with null data.
        this.viewModel.replyListLiveData.postValue(new Resource(Status.SUCCESS, wrappedBookCommentModel.bookCommentList, (String)null, null));
        this.viewModel.myCommentLiveData.postValue(new Resource(Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, (String)null, null));
        this.viewModel.countLiveData.postValue((new Resource(Status.SUCCESS, wrappedBookCommentModel.commentCount, (String)null, null)));
        // The log line writes out all three fields of the wrapped model.
        LogUtils2.infoLog("BookCommentViewModel", "load book more comment data success myComment: " + wrappedBookCommentModel.bookCommentModel + ", commentList: " + wrappedBookCommentModel.bookCommentList + ", commentCount: " + wrappedBookCommentModel.commentCount);
    }
}
