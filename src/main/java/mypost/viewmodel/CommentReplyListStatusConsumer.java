/*
 * RxJava success callback for the first reply list request: a SUCCESS response replaces
 * firstReplyListLiveData's value, while a failed code posts ERROR with the server message.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListData;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListResponse;

import io.reactivex.functions.Consumer;

public final class CommentReplyListStatusConsumer<T> implements Consumer<GetUserCommentReplyListResponse> {
    public final MyPostViewModel viewModel;

    public CommentReplyListStatusConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(GetUserCommentReplyListResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            this.viewModel.firstReplyListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.data, null, null));
            // Returning here keeps the success path from also posting an error.
            return;
        }
        // Keep the data already loaded when reporting the error
        StatusMutableLiveData<GetUserCommentReplyListData> statusMutableLiveData = this.viewModel.firstReplyListLiveData;
        String message = response.message;
        Resource<? extends GetUserCommentReplyListData> value = statusMutableLiveData.getValue();
        // With no previous value the ERROR carries null data; otherwise the data from the last
        // delivered value, such as an earlier SUCCESS page, stays available alongside the message.
        statusMutableLiveData.postValue(new Resource<>(Resource.Status.ERROR, value != null ? value.data : null, message, null));
    }
}
