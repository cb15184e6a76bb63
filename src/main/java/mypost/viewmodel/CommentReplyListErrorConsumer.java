/*
 * RxJava error callback for the reply list request, posting an ERROR Resource with no data to
 * replyListLiveData.
 */
package mypost.viewmodel;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;

import io.reactivex.functions.Consumer;

public final class CommentReplyListErrorConsumer<T> implements Consumer<Throwable> {
    public final MyPostViewModel viewModel;

    public CommentReplyListErrorConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        // getMessage may be null for throwables built without a message.
        this.viewModel.replyListLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
    }
}
