/*
 * First step after the set-profile call in AccountManager3.fetchUserProfile. It records the
 * username and avatar verify statuses and the push flag from the set reply into the Ref holders
 * shared with ProfileResultMapper, then replaces the stream with a fresh profile fetch from the
 * manager's repository. A null status is recorded as NotVerify, so ProfileResultMapper never
 * writes a null status onto the fetched profile.
 */
package app.account;

import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileUpdateFlatMapper<T, R> implements Function<UserProfile, ObservableSource<? extends GetUserProfileData>> {
    public final Ref.IntRef $allowPush;
    public final Ref.ObjectRef<ProfileVerifyStatus> $avatarStatus;
    public final Ref.ObjectRef<ProfileVerifyStatus> $usernameStatus;
    public final AccountManager3 this$0;

    public ProfileUpdateFlatMapper(Ref.ObjectRef<ProfileVerifyStatus> usernameStatus, Ref.ObjectRef<ProfileVerifyStatus> avatarStatus, Ref.IntRef allowPush, AccountManager3 accountManager3) {
        this.$usernameStatus = usernameStatus;
        this.$avatarStatus = avatarStatus;
        this.$allowPush = allowPush;
        this.this$0 = accountManager3;
    }

    @Override
    public final Observable<? extends GetUserProfileData> apply(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "it");
        // Overwrites the NotVerify default that fetchUserProfile put in this holder.
        Ref.ObjectRef<ProfileVerifyStatus> usernameStatus = this.$usernameStatus;
        ProfileVerifyStatus profileVerifyStatus = userProfile.usernameVerifyStatus;
        if (profileVerifyStatus == null) {
            profileVerifyStatus = ProfileVerifyStatus.NotVerify;
        }
        usernameStatus.element = profileVerifyStatus;
        Ref.ObjectRef<ProfileVerifyStatus> avatarStatus = this.$avatarStatus;
        ProfileVerifyStatus avatarVerifyStatus = userProfile.avatarVerifyStatus;
        if (avatarVerifyStatus == null) {
            avatarVerifyStatus = ProfileVerifyStatus.NotVerify;
        }
        avatarStatus.element = avatarVerifyStatus;
        // Widened to int for the IntRef, and ProfileResultMapper narrows it back to short; for
        // example 1 stays 1.
        this.$allowPush.element = (int) userProfile.isAllowPush;
        // The set reply itself is dropped here; only its statuses and push flag carry on, through
        // the Refs, to the fetched data.
        return this.this$0.passportApi.fetchUserProfile();
    }
}
