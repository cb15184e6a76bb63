/*
 * RxJava mapper that turns a get-profile response into its data payload after logging the log ID
 * and checking it with assertRspDataOk.
 */
package app.user.repo;

import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetUserProfileResponse;

import io.reactivex.functions.Function;

public final class UserProfileExtractor<T, R> implements Function {
    public static final UserProfileExtractor INSTANCE = new UserProfileExtractor();

    @Override
    public Object apply(Object value) throws Exception {
        GetUserProfileResponse it = (GetUserProfileResponse) value;
        LogUtils2.infoLog("getUserProfile", "logId=" + it.logID);
        ScreenUtils.assertRspDataOk(it, false, "data");
        // Unlike SetUserProfileExtractor, this returns the whole data object rather than a field
        // inside it.
        return it.data;
    }
}
