package app.user.repo;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.GetUserProfileRequest;

import io.reactivex.Observable;

import x.a.f0.o;
import x.a.j0.a;

public final class UserProfileRepository {
    /**
     * Sends an empty request and subscribes it on the given scheduler. Each response is mapped to
     * its data by the extractor.
     */
    public final Observable<GetUserProfileData> fetchUserProfile() {
        GetUserProfileRequest req = new GetUserProfileRequest();
        Observable observable = AppUtils.getReaderService().getUserProfileRxJava(req).subscribeOn(a.c);
        o extractor = UserProfileExtractor.INSTANCE;
        Observable<GetUserProfileData> map = observable.map(extractor);
        return map;
    }
}
