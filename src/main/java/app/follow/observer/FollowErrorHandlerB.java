/*
 * Error consumer that posts an ERROR Resource with the throwable's message to followerData. It
 * carries over the data of the current value, so data loaded earlier survives the error.
 */
package app.follow.observer;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.rpc.model.RelationData;
import io.reactivex.functions.Consumer;

public final class FollowErrorHandlerB<T> implements Consumer<Throwable> {
   public final FollowViewModel viewModel;

   public FollowErrorHandlerB(FollowViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Throwable throwable) {
      MutableLiveData followerData = this.viewModel.followerData;
      String message = throwable.getMessage();
      // A postValue that has not yet been dispatched is not seen here. With no current value, the
      // error carries null data.
      Resource value = (Resource)this.viewModel.followerData.getValue();
      RelationData data;
      if (value != null) {
         data = (RelationData)value.data;
      } else {
         data = null;
      }

      followerData.postValue(new Resource(Resource.Status.ERROR, data, message, null));
   }
}
