/*
 * A pass-through step in an RxJava chain: it stores a fetched profile's author profile on the
 * account manager when one is present and returns the profile unchanged. A null author profile
 * leaves the earlier value in place rather than clearing it.
 */
package app.account;

import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.GetUserProfileData;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileMapper<T, R> implements Function<GetUserProfileData, GetUserProfileData> {
    public static final UserProfileMapper INSTANCE = new UserProfileMapper();

    @Override
    public GetUserProfileData apply(GetUserProfileData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AuthorProfile authorProfile = it.authorProfile;
        if (authorProfile != null) {
            AccountDelegate.accountManager.authorProfile = authorProfile;
        }
        return it;
    }
}
