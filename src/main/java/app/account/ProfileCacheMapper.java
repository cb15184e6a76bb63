/*
 * A pass-through step in an RxJava chain: it hands each fetched profile to
 * AccountDelegate.listener, if one is set, and returns the same object unchanged so the stream
 * carries on with it. With no listener the profile simply passes through.
 */
package app.account;

import app.user.api.UserProfileCallback;

import com.fenrivel.novel.rpc.model.GetUserProfileData;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCacheMapper<T, R> implements Function<GetUserProfileData, GetUserProfileData> {
    public static final ProfileCacheMapper INSTANCE = new ProfileCacheMapper();

    @Override
    public GetUserProfileData apply(GetUserProfileData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UserProfileCallback userProfileCallback = AccountDelegate.listener;
        if (userProfileCallback != null) {
            userProfileCallback.onProfileLoaded(it);
        }
        return it;
    }
}
