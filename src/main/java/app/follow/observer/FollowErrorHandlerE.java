/*
 * Error consumer that posts an ERROR Resource with the throwable's message to unfollowResult. It
 * carries over the data of the current value, so data from earlier survives the error.
 */
package app.follow.observer;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.rpc.model.RelationData;
import io.reactivex.functions.Consumer;

public final class FollowErrorHandlerE<T> implements Consumer<Throwable> {
   public final FollowViewModel viewModel;

   public FollowErrorHandlerE(FollowViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Throwable throwable) {
      MutableLiveData unfollowResult = this.viewModel.unfollowResult;
      String message = throwable.getMessage();
      // A postValue that has not yet been dispatched is not seen here. With no current value, the
      // error carries null data.
      Resource value = (Resource)this.viewModel.unfollowResult.getValue();
      RelationData data;
      if (value != null) {
         data = (RelationData)value.data;
      } else {
         data = null;
      }

      unfollowResult.postValue(new Resource(Resource.Status.ERROR, data, message, null));
   }
}
