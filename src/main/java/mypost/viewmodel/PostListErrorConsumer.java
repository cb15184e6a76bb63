/*
 * RxJava error callback for the post list request, posting an ERROR Resource with no data to
 * postListLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;

import io.reactivex.functions.Consumer;

public final class PostListErrorConsumer<T> implements Consumer<Throwable> {
    public final MyPostViewModel viewModel;

    public PostListErrorConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        // The message is the throwable's, which may be null.
        this.viewModel.postListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
    }
}
