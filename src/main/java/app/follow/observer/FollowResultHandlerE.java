/*
 * Consumer for a GetUserRelationResponse that posts to unfollowResult. SUCCESS posts relativeData
 * as a SUCCESS Resource. Any other code posts an ERROR Resource with the response message and
 * keeps the data of the current value, the same way FollowErrorHandlerE does.
 */
package app.follow.observer;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserRelationResponse;
import com.fenrivel.novel.rpc.model.RelationData;
import io.reactivex.functions.Consumer;

public final class FollowResultHandlerE<T> implements Consumer<GetUserRelationResponse> {
   public final FollowViewModel viewModel;

   public FollowResultHandlerE(FollowViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(GetUserRelationResponse response) {
      // relativeData is posted exactly as received, even when it is null.
      if (response.code == ApiErrorCode.SUCCESS) {
         MutableLiveData unfollowResult = this.viewModel.unfollowResult;
         RelationData relativeData = response.relativeData;
         unfollowResult.postValue(new Resource(Resource.Status.SUCCESS, relativeData, null, null));
      } else {
         StatusMutableLiveData unfollowResult = this.viewModel.unfollowResult;
         String message = response.message;
         // For example, data posted earlier followed by a failed response leaves that data in the
         // ERROR Resource. With no current value, data is null.
         Resource value = (Resource)unfollowResult.getValue();
         RelationData data;
         if (value != null) {
            data = (RelationData)value.data;
         } else {
            data = null;
         }

         unfollowResult.postValue(new Resource(Resource.Status.ERROR, data, message, null));
      }

   }
}
