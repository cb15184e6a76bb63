/*
 * Applies a finished avatar upload to the account. On success it copies the new avatar URL,
 * nickname, introduction, age range and any edited birthday into the user model and submits it
 * through AccountManager2, which reports the outcome to the presenter's modifyListener. On failure
 * it only logs and notifies the view. Nickname and introduction are fixed at construction, while
 * age range and birthday are read from the presenter when the callback runs.
 */
package app.profile.helper;

import app.account.AccountManager2;
import app.account.UpdateReason;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.user.model.AcctUserModel;

import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public final class AvatarUploadListener implements ProfileHelper.ProfileHelperCallback {
    public final String nickName;
    public final ProfileSettingsViewModel presenter;
    public final String introduction;

    public AvatarUploadListener(String nickName, ProfileSettingsViewModel profileSettingsViewModel, String introduction) {
        this.nickName = nickName;
        this.presenter = profileSettingsViewModel;
        this.introduction = introduction;
    }

    @Override
    public void onDenied(String url) {
        LogUtils2.infoLog("ProfileSettingsPresenter", "uploadAvatar succeed!nickName=" + this.nickName + " ageRange=" + this.presenter.ageRange + " url=" + url);
        String avatarUrl = url;
        // An empty URL is replaced by AccountManager2's getUserToken value before the comparison
        // below.
        if (avatarUrl.length() == 0) {
            avatarUrl = AccountManager2.getInstance().getUserToken();
        }
        AcctUserModel userModel = AccountManager2.getInstance().getUserModel();
        String newNickName = this.nickName;
        String newIntroduction = this.introduction;
        ProfileSettingsViewModel profileSettingsViewModel = this.presenter;
        boolean avatarChanged = false;
        if (!Objects.equals(avatarUrl, userModel.avatarUrl)) {
            avatarChanged = true;
        }
        // isLogin receives the result of comparing the new URL with the model's stored avatarUrl,
        // so it has to be set before setAvatarUrl overwrites that stored value.
        userModel.isLogin = avatarChanged;
        userModel.setAvatarUrl(avatarUrl);
        userModel.setUserName(newNickName);
        userModel.bio = newIntroduction;
        userModel.setAgeRange(profileSettingsViewModel.ageRange);
        // The device's default time zone ID is attached only when the chosen age range differs
        // from the account's current one.
        if (profileSettingsViewModel.ageRange != AccountManager2.getInstance().getAgeRange()) {
            String id = TimeZone.getDefault().getID();
            userModel.setTimeZone(id);
        }
        // The birthday is sent only if it is non-null and was edited away from srcBirthday, and it
        // is formatted as year-month-day text.
        if (!Objects.equals(profileSettingsViewModel.srcBirthday, profileSettingsViewModel.birthday) && profileSettingsViewModel.birthday != null) {
            Date date = profileSettingsViewModel.birthday;
            String dateToString = AppUtilsKt.dateToString(date, "yyyy-MM-dd");
            userModel.setBirthday(dateToString);
        }
        AccountManager2 accountManager = AccountManager2.getInstance();
        AccountManager2.ProfileCallback listener = this.presenter.modifyListener;
        // The update result reaches the presenter's modifyListener, which reports and shows verify
        // outcomes or error toasts.
        Objects.requireNonNull(accountManager);
        // mask 18 leaves the second and fifth arguments at their defaults
        AccountManager2.updateUserModelWithDefaults(accountManager, userModel, false, true, listener, null, UpdateReason.ModifyUserInfo, 18);
    }

    @Override
    public void onError(int errCode, String msg) {
        LogUtils2.infoLog("ProfileSettingsPresenter", "uploadAvatar error!errCode=" + errCode + " msg=" + msg);
        // A null message is passed here, whereas modifyListener.onError passes a localized string
        // to the same view method.
        this.presenter.view.onRegionChanged(null);
    }
}
