/*
 * Error consumer that posts an ERROR Resource to the view model's followResult, with null data and
 * the throwable's message, which may itself be null.
 */
package app.follow.observer;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import io.reactivex.functions.Consumer;

public final class FollowErrorHandlerD<T> implements Consumer<Throwable> {
   public final FollowViewModel viewModel;

   public FollowErrorHandlerD(FollowViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Throwable throwable) {
      MutableLiveData followResult = this.viewModel.followResult;
      String message = throwable.getMessage();
      // postValue may be called from any thread and delivers the value later on the main thread.
      followResult.postValue(new Resource(Resource.Status.ERROR, null, message, null));
   }
}
