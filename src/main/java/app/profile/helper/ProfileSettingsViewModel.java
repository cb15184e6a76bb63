/*
 * Holds the state of a profile-editing screen and pushes results to a ProfileSettingsView. Current
 * edits (age range, birthday, nickname) sit beside the src* originals they are compared against,
 * and change flags record what the user touched. modifyListener is the callback handed to
 * AccountManager2's profile update: it turns verify results into analytics reports and view calls,
 * and turns error codes into toast messages. Other methods refresh the view from AccountManager2,
 * check a cropped avatar file, style the nickname length counter and report age-range popup
 * clicks.
 */
package app.profile.helper;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import analytics.event.Params;

import app.account.AccountManager2;
import app.image.LogUtils2;
import app.report2.ReportManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

import ebooks.reader.mytopia.R;

import java.io.File;
import java.util.Date;
import java.util.Objects;

public class ProfileSettingsViewModel {
    /**
     * Starts as AgeRange.Unknown in the constructor and is overwritten with the account's value by
     * ProfileVerifyStatusConsumer.
     */
    public AgeRange ageRange;
    public Date birthday;
    public boolean nameVerifyFailed;
    public String nickName;
    public AgeRange srcAgeRange;
    public String srcAvatarUrl;
    /**
     * Compared with birthday when submitting, so an unchanged birthday is not sent again.
     */
    public Date srcBirthday;
    public final ProfileSettingsView view;
    public final ProfileHelper avatarHolder = new ProfileHelper();
    public int srcGender;
    /**
     * Read by the success report below, where these flags build the changed_items list.
     */
    public boolean nicknameChanged = false;
    public boolean avatarChanged = false;
    public final PelneFenTracker tracker = new PelneFenTracker();

    public ProfileSettingsViewModel(ProfileSettingsView mProfileView) {
        this.view = mProfileView;
        this.ageRange = AgeRange.Unknown;
    }

    public final AccountManager2.ProfileCallback modifyListener = new AccountManager2.ProfileCallback() {
        @Override
        public void onProfileUpdated(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
            LogUtils2.infoLog("ProfileSettingsPresenter", "OnProfileSettingModifyListener succeed! nameVerifyStatus=" + nameVerifyStatus + " avatarVerifyStatus=" + avatarVerifyStatus);
            ProfileSettingsViewModel profileSettingsViewModel = ProfileSettingsViewModel.this;
            ProfileVerifyStatus profileVerifyStatus = ProfileVerifyStatus.FAILED;
            // nameVerifyFailed is recomputed on every success, so a later passing review clears an
            // earlier failure.
            profileSettingsViewModel.nameVerifyFailed = nameVerifyStatus == profileVerifyStatus;
            String str = "";
            // The combined key is checked first. Both statuses FAILED gives the
            // avatar-and-nickname key, name alone gives the nickname key, and no failure leaves
            // the string empty so no error event is reported.
            if (nameVerifyStatus == profileVerifyStatus && avatarVerifyStatus == profileVerifyStatus) {
                str = "profile_edit_avatarnickname_fastreview_failed_toast";
            } else if (nameVerifyStatus == profileVerifyStatus) {
                str = "profile_edit_nickname_fastreview_failed_toast";
            } else if (avatarVerifyStatus == profileVerifyStatus) {
                str = "profile_edit_avatar_fastreview_failed_toast";
            }
            boolean hasChanges = true;
            if (str.length() > 0) {
                Params errorParams = new Params();
                errorParams.put("error_type", str);
                ReportManager.report("profile_setting_error", errorParams);
            }
            StringBuffer stringBuffer = new StringBuffer();
            ProfileSettingsViewModel profileSettingsViewModel2 = ProfileSettingsViewModel.this;
            if (profileSettingsViewModel2.avatarChanged) {
                stringBuffer.append("avatar,");
            }
            if (profileSettingsViewModel2.nicknameChanged) {
                stringBuffer.append("nickname,");
            }
            // With both flags set, the buffer holds "avatar,nickname," and the report sends
            // "avatar,nickname". An empty buffer skips the report, which also keeps deleteCharAt
            // from being called at index -1.
            if (stringBuffer.length() <= 0) {
                hasChanges = false;
            }
            if (hasChanges) {
                // drop the trailing comma
                StringBuffer deleteCharAt = stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                Params submitParams = new Params();
                submitParams.put("changed_items", deleteCharAt.toString());
                ReportManager.report("submit_profile_setting_succeed", submitParams);
            }
            // The view is told the verify statuses whether or not any report was sent.
            ProfileSettingsViewModel.this.view.onVerifyStatusChanged(nameVerifyStatus, avatarVerifyStatus);
        }

        @Override
        public void onError(int errCode, String msg) {
            int messageId;
            // Each known error code picks its own toast string. The duplicate-name case also marks
            // the name as failed and ends the verify state, and the two age-range cases also log
            // the toast through the tracker. Any other code falls back to the generic
            // submit-failed text.
            if (errCode == ApiErrorCode.USERAPI_DUP_USERNAME_ERROR.getValue()) {
                ProfileSettingsViewModel.this.nameVerifyFailed = true;
                ProfileSettingsViewModel.this.view.onVerifyFinished();
                messageId = R.string.profile_edit_nickname_samename_failed_toast;
            } else if (errCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR.getValue()) {
                ProfileSettingsViewModel.this.tracker.trackToast("profile_edit_agerange_popup_savefail_toast_nolefttime");
                messageId = R.string.profile_edit_agerange_popup_savefail_toast_nolefttime;
            } else if (errCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR.getValue()) {
                ProfileSettingsViewModel.this.tracker.trackToast("profile_edit_agerange_popup_savefail_toast_24hour");
                messageId = R.string.profile_edit_agerange_popup_savefail_toast_24hour;
            } else {
                messageId = R.string.common_submit_failed_toast;
            }
            ProfileSettingsViewModel.this.view.onRegionChanged(BaseApplication.getAppContext().getString(messageId));
        }
    };

    public final void uploadCroppedAvatar() {
        File file = this.avatarHolder.avatarFile;
        // A null or nonexistent file is logged and ignored, leaving avatarChanged untouched.
        if (file == null || !file.exists()) {
            LogUtils2.errorLog("ProfileSettingsPresenter", "fromCropResult avatarFile is empty");
            return;
        }
        this.avatarChanged = true;
        // The view receives the local file URI, a string with the file: scheme, for display.
        String uri = file.toURI().toString();
        LogUtils2.infoLog("ProfileSettingsPresenter", "ready to upload photo：" + uri);
        this.view.onAvatarChanged(uri);
    }

    @SuppressLint({"SetTextI18n"})
    public final void showNicknameLimit(TextView limit, int length) {
        // The counter is not clamped: 79 shows "79/80" in texticon_T2, while 80 or 85 show "80/80"
        // or "85/80" in status_S3.
        limit.setText(length + "/80");
        if (length >= 80) {
            limit.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.status_S3));
        } else {
            limit.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T2));
        }
    }

    public final void refreshView() {
        // Each value is read fresh from AccountManager2 and routed to the view method shown, and
        // the three verify statuses go out together in one call.
        this.view.onPhoneChanged(AccountManager2.getInstance().getUserName2());
        this.view.onEmailChanged(AccountManager2.getInstance().getUserInfo().getBio());
        this.view.onAvatarChanged(AccountManager2.getInstance().getUserToken());
        int nameStatus = AccountManager2.getInstance().getUserInfo().getNameVerifyStatus();
        int avatarStatus = AccountManager2.getInstance().getUserInfo().getAvatarVerifyStatus();
        this.view.onDateChanged(nameStatus, avatarStatus, AccountManager2.getInstance().getUserInfo().getIntroductionVerifyStatus());
    }

    public final void trackAgeRangeClick(String clickType, AgeRange ageRange) {
        PelneFenTracker pelneFenTracker = this.tracker;
        Objects.requireNonNull(pelneFenTracker);
        int ordinal = ageRange.ordinal();
        String str = "";
        // Ordinal 10 maps to "<13" and ordinals 2 to 7 map to the buckets below, so ordinal 4
        // gives "25-29". Any other ordinal leaves the label empty, so age_range is left out of the
        // event.
        if (ordinal != 10) {
            switch (ordinal) {
                case 2:
                    str = "<18";
                    break;
                case 3:
                    str = "18-24";
                    break;
                case 4:
                    str = "25-29";
                    break;
                case 5:
                    str = "30-34";
                    break;
                case 6:
                    str = "35-39";
                    break;
                case 7:
                    str = ">=40";
                    break;
            }
        } else {
            str = "<13";
        }
        Params params = new Params();
        params.put("popup_type", "pelnefen_birthday");
        params.put("popup_from", "profile_setting_page");
        params.put("clicked_content", clickType);
        if (str.length() > 0) {
            params.put("age_range", str);
        }
        ReportManager.report("cold_start_popup_click", params);
    }
}
