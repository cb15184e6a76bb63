/*
 * Runs after a user profile fetch and resynchronizes the profile settings presenter from
 * AccountManager2. It logs the session's account as JSON, copies the current nickname and age
 * range into the presenter, and refreshes its view. If any of the name, avatar or introduction
 * verify statuses is FAILED, it clears the modify session and sends a background request to delete
 * the review record.
 */
package app.profile.helper;

import app.account.AccountManager2;
import app.account.api.PassportManager;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.user.api.UserSession;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.ReportUserInfoRequest;
import com.fenrivel.novel.rpc.model.ReportUserInfoResponse;
import com.fenrivel.novel.user.model.AcctUserModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ProfileVerifyStatusConsumer<T> implements Consumer<GetUserProfileData> {
    public final ProfileSettingsViewModel presenter;

    public ProfileVerifyStatusConsumer(ProfileSettingsViewModel profileSettingsViewModel) {
        this.presenter = profileSettingsViewModel;
    }

    @Override
    public void accept(GetUserProfileData getUserProfileData) {
        StringBuilder builder = new StringBuilder("requestVerifyStatus->user=");
        UserSession userSession = AccountManager2.getInstance().userModelModifyApi;
        AcctUserModel acctUser = userSession.getAcctUser();
        // A missing account user throws here before anything is logged or copied.
        Objects.requireNonNull(acctUser);
        String jsonString = JsonUtils.toJsonString(acctUser);
        LogUtils2.infoLog("ProfileSettingsPresenter", builder.append(jsonString).toString());
        ProfileSettingsViewModel profileSettingsViewModel = this.presenter;
        profileSettingsViewModel.nickName = AccountManager2.getInstance().getUserName2();
        ProfileSettingsViewModel profileSettingsViewModel2 = this.presenter;
        profileSettingsViewModel2.srcAgeRange = AccountManager2.getInstance().getAgeRange();
        ProfileSettingsViewModel profileSettingsViewModel3 = this.presenter;
        // srcAgeRange must be non-null, or a NullPointerException with the message "srcAgeRange"
        // stops the update. The edited ageRange then starts equal to the original, so
        // AvatarUploadListener sees no age-range change until the user picks one.
        AgeRange ageRange = Objects.requireNonNull(profileSettingsViewModel3.srcAgeRange, "srcAgeRange");
        profileSettingsViewModel3.ageRange = ageRange;
        profileSettingsViewModel3.refreshView();
        int avatarStatus = AccountManager2.getInstance().getUserInfo().getAvatarVerifyStatus();
        int nameStatus = AccountManager2.getInstance().getUserInfo().getNameVerifyStatus();
        int introductionStatus = AccountManager2.getInstance().getUserInfo().getIntroductionVerifyStatus();
        ProfileVerifyStatus profileVerifyStatus = ProfileVerifyStatus.FAILED;
        // The statuses are compared as raw ints against FAILED's value, so a failure in any one of
        // the three triggers the cleanup.
        if (nameStatus == profileVerifyStatus.getValue() || avatarStatus == profileVerifyStatus.getValue() || introductionStatus == profileVerifyStatus.getValue()) {
            Objects.requireNonNull(this.presenter);
            UserSession userSession2 = AccountManager2.getInstance().userModelModifyApi;
            userSession2.clearSession();
            Objects.requireNonNull(PassportManager.getInstance());
            // ask the server to delete the failed review record
            ReportUserInfoRequest reportUserInfoRequest = new ReportUserInfoRequest();
            reportUserInfoRequest.deleteReviewRecord = 1;
            Observable<ReportUserInfoResponse> observable = AppUtils.getReaderService().reportUserInfo(reportUserInfoRequest);
            Scheduler scheduler = Schedulers.io();
            // Subscription and observation both run on the io scheduler and the response is
            // ignored, so accept returns without waiting for the request.
            observable.subscribeOn(scheduler).observeOn(scheduler).subscribe();
        }
    }
}
