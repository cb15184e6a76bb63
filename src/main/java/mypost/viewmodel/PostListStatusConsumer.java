/*
 * RxJava success callback for the first post list request: SUCCESS responses replace
 * firstPostListLiveData's value, failed codes post ERROR with the server message.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserPostListData;
import com.fenrivel.novel.rpc.model.GetUserPostListResponse;

import io.reactivex.functions.Consumer;

public final class PostListStatusConsumer<T> implements Consumer<GetUserPostListResponse> {
    public final MyPostViewModel viewModel;

    public PostListStatusConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(GetUserPostListResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            this.viewModel.firstPostListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.data, null, null));
            // Early return so a success never falls through to the error post.
            return;
        }
        // Keep the data already loaded when reporting the error
        StatusMutableLiveData<GetUserPostListData> statusMutableLiveData = this.viewModel.firstPostListLiveData;
        String message = response.message;
        Resource<? extends GetUserPostListData> value = statusMutableLiveData.getValue();
        // Data comes from the last delivered value, such as an earlier SUCCESS list, or is null if
        // none was set, so observers can keep showing it beside the message.
        statusMutableLiveData.postValue(new Resource<>(Resource.Status.ERROR, value != null ? value.data : null, message, null));
    }
}
