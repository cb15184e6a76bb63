/*
 * RxJava error callback for the first reply list request; posts ERROR to firstReplyListLiveData
 * while carrying over whatever data it already holds.
 */
package mypost.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListData;

import io.reactivex.functions.Consumer;

public final class CommentReplyListErrorStatusConsumer<T> implements Consumer<Throwable> {
    public final MyPostViewModel viewModel;

    public CommentReplyListErrorStatusConsumer(MyPostViewModel myPostViewModel) {
        this.viewModel = myPostViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        MutableLiveData<Resource<? extends GetUserCommentReplyListData>> mutableLiveData = this.viewModel.firstReplyListLiveData;
        String message = error.getMessage();
        Resource<? extends GetUserCommentReplyListData> value = this.viewModel.firstReplyListLiveData.getValue();
        // Example: if the live data holds SUCCESS with data D, the error posts ERROR with D; if it
        // was never set, data is null. getValue does not see a postValue still waiting for the
        // main thread.
        mutableLiveData.postValue(new Resource<>(Resource.Status.ERROR, value != null ? value.data : null, message, null));
    }
}
