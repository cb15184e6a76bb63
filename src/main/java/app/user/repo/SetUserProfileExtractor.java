/*
 * RxJava mapper that unwraps a set-profile response: it logs the response's log ID, checks it with
 * ScreenUtils.assertRspDataOk, and returns the nested user profile.
 */
package app.user.repo;

import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.SetUserProfileResponse;

import io.reactivex.functions.Function;

public final class SetUserProfileExtractor<T, R> implements Function {
    /**
     * Holds no state, so one shared instance can serve every map call.
     */
    public static final SetUserProfileExtractor INSTANCE = new SetUserProfileExtractor();

    @Override
    public Object apply(Object value) throws Exception {
        // A ClassCastException is thrown if the stream carries any other type.
        SetUserProfileResponse it = (SetUserProfileResponse) value;
        LogUtils2.infoLog("setUserProfile", "logId=" + it.logID);
        ScreenUtils.assertRspDataOk(it, false, "data");
        return it.data.userProfile;
    }
}
