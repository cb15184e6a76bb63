/*
 * Consumer for a GetUserRelationResponse that routes on response code and posts to followingData.
 * SUCCESS posts relativeData as a SUCCESS Resource. Any other code posts an ERROR Resource with
 * null data and the response message.
 */
package app.follow.observer;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserRelationResponse;
import com.fenrivel.novel.rpc.model.RelationData;
import io.reactivex.functions.Consumer;

public final class FollowResultHandlerA<T> implements Consumer<GetUserRelationResponse> {
   public final FollowViewModel viewModel;

   public FollowResultHandlerA(FollowViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(GetUserRelationResponse response) {
      if (response.code == ApiErrorCode.SUCCESS) {
         MutableLiveData followingData = this.viewModel.followingData;
         RelationData relativeData = response.relativeData;
         followingData.postValue(new Resource(Resource.Status.SUCCESS, relativeData, null, null));
      } else {
         MutableLiveData followingData = this.viewModel.followingData;
         String message = response.message;
         followingData.postValue(new Resource(Resource.Status.ERROR, null, message, null));
      }

   }
}
