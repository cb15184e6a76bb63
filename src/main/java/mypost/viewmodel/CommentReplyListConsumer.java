/*
 * RxJava success callback for a comment reply list request that turns the response into a Resource
 * on the view model's replyListLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListResponse;

import io.reactivex.functions.Consumer;

public final class CommentReplyListConsumer<T> implements Consumer<GetUserCommentReplyListResponse> {
    public final MyPostViewModel viewModel;

    public CommentReplyListConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(GetUserCommentReplyListResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            // postValue works from any thread; if several posts land before the main thread runs,
            // only the last is delivered.
            this.viewModel.replyListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.data, null, null));
        } else {
            // Failure keeps no data and carries the server's message.
            this.viewModel.replyListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, response.message, null));
        }
    }
}
