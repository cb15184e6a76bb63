/*
 * Second step of AccountManager3.fetchUserProfile. It takes the profile data fetched after the set
 * call and overwrites its username and avatar verify statuses and push flag with the values that
 * ProfileUpdateFlatMapper stored in the shared Ref holders. As a side effect it stores a non-null
 * author profile on the manager; a null one leaves the previous profile in place.
 */
package app.account;

import com.fenrivel.novel.rpc.model.AuthorProfile;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.UserProfile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileResultMapper<T, R> implements Function<GetUserProfileData, GetUserProfileData> {
    public final Ref.IntRef $allowPush;
    public final Ref.ObjectRef<ProfileVerifyStatus> $avatarStatus;
    public final Ref.ObjectRef<ProfileVerifyStatus> $usernameStatus;
    public final AccountManager3 this$0;

    public ProfileResultMapper(Ref.ObjectRef<ProfileVerifyStatus> usernameStatus, Ref.ObjectRef<ProfileVerifyStatus> avatarStatus, Ref.IntRef allowPush, AccountManager3 accountManager3) {
        this.$usernameStatus = usernameStatus;
        this.$avatarStatus = avatarStatus;
        this.$allowPush = allowPush;
        this.this$0 = accountManager3;
    }

    @Override
    public final GetUserProfileData apply(GetUserProfileData getUserProfileData) {
        Intrinsics.checkNotNullParameter(getUserProfileData, "it");
        AuthorProfile authorProfile = getUserProfileData.authorProfile;
        // Only a non-null profile replaces the manager's authorProfile.
        if (authorProfile != null) {
            this.this$0.authorProfile = authorProfile;
        }
        UserProfile userProfile = getUserProfileData.userProfile;
        userProfile.usernameVerifyStatus = this.$usernameStatus.element;
        userProfile.avatarVerifyStatus = this.$avatarStatus.element;
        // Narrowed back to short; the value came from a short, so it fits unchanged.
        userProfile.isAllowPush = (short) this.$allowPush.element;
        // Returns the same object, changed in place.
        return getUserProfileData;
    }
}
