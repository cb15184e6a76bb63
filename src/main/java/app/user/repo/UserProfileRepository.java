/*
 * Builds an empty profile request, sends it through the reader service with subscription on the IO
 * scheduler, and maps each response to its data payload with UserProfileExtractor.
 */
package app.user.repo;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.GetUserProfileRequest;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class UserProfileRepository {
    public final Observable<GetUserProfileData> fetchUserProfile() {
        GetUserProfileRequest req = new GetUserProfileRequest();
        // subscribeOn places the subscription, and so the request, on an IO thread; callers still
        // choose where results are observed.
        Observable observable = AppUtils.getReaderService().getUserProfileRxJava(req).subscribeOn(Schedulers.io());
        Function extractor = UserProfileExtractor.INSTANCE;
        // Raw Observable and Function types make this map unchecked; the element type depends on
        // the cast inside the extractor.
        Observable<GetUserProfileData> map = observable.map(extractor);
        return map;
    }

    /** fetchUserProfile under the name the profile settings screen calls. */
    public final Observable<GetUserProfileData> getUserProfile() {
        // Delegates, so both names build an identical new request chain on each call.
        return fetchUserProfile();
    }
}
