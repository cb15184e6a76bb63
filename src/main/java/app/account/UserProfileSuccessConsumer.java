/*
 * Success handler for the profile fetch started by updateUserInfo$default. It logs the success and
 * hands the data to AccountDelegate.listener if one is set; a result that arrives while the field
 * is still null is only logged.
 */
package app.account;

import app.user.api.UserProfileCallback;

import com.fenrivel.novel.rpc.model.GetUserProfileData;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileSuccessConsumer<T> implements Consumer<GetUserProfileData> {
    public static final UserProfileSuccessConsumer INSTANCE = new UserProfileSuccessConsumer();

    @Override
    public void accept(GetUserProfileData data) {
        GetUserProfileData it = data;
        AccountDelegate.logInfo$default(AccountDelegate.INSTANCE, "updateUserInfo success", null, 2);
        UserProfileCallback userProfileCallback = AccountDelegate.listener;
        if (userProfileCallback != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            userProfileCallback.onProfileLoaded(it);
        }
    }
}
