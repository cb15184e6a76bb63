/*
 * RxJava error callback for the first post list request; posts ERROR to firstPostListLiveData but
 * carries over the data it already holds.
 */
package mypost.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.GetUserPostListData;

import io.reactivex.functions.Consumer;

public final class PostListErrorStatusConsumer<T> implements Consumer<Throwable> {
    public final MyPostViewModel viewModel;

    public PostListErrorStatusConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        MutableLiveData<Resource<? extends GetUserPostListData>> mutableLiveData = this.viewModel.firstPostListLiveData;
        String message = error.getMessage();
        Resource<? extends GetUserPostListData> value = this.viewModel.firstPostListLiveData.getValue();
        // Example: a held SUCCESS with page P becomes ERROR with P; with no value yet the data is
        // null. A value still pending from postValue is not seen by getValue.
        mutableLiveData.postValue(new Resource<>(Resource.Status.ERROR, value != null ? value.data : null, message, null));
    }
}
