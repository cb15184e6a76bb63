/*
 * RxJava success callback for the user post list request, converting the response into a Resource
 * on MyPostViewModel.postListLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserPostListResponse;

import io.reactivex.functions.Consumer;

public final class PostListConsumer<T> implements Consumer<GetUserPostListResponse> {
    public final MyPostViewModel viewModel;

    public PostListConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(GetUserPostListResponse response) {
        if (response.code == ApiErrorCode.SUCCESS) {
            // Success carries response.data; the failure branch carries no data and the server's
            // message.
            this.viewModel.postListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, response.data, null, null));
        } else {
            // postValue hands the value to the main thread, so observers see it there.
            this.viewModel.postListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, response.message, null));
        }
    }
}
