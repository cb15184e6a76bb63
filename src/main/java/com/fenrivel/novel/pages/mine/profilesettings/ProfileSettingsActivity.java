/*
 * Runs the profile editing screen, where the user changes nickname, bio, age range, birthday and
 * avatar, and sees review results for those fields. onCreate binds the views, copies the stored
 * account values into the presenter as the source snapshot, and wires text and click streams into
 * it. It then fetches the profile, and review statuses come back through the ProfileSettingsView
 * callbacks. The submit button is enabled only while slowVerifyPassed, fastVerifyPassed and
 * nameLengthValid all hold, and different callbacks set each of those flags. Avatar images return
 * through activity results or a bus event, and the camera and avatar file paths survive recreation
 * through the saved instance state.
 */
package com.fenrivel.novel.pages.mine.profilesettings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.NetworkUtils;
import app.report2.ReportManager;
import analytics.event.Params;
import app.image.LogUtils2;
import app.image.ClickObservables;
import app.image.ToastUtils;
import app.image.ImageLoaderUtils;
import app.image.ScreenUtils;
import app.common.ui.dialog.LoadingDialog2;
import app.common.ui.dialog.ActionSheet;
import app.permission.PermissionManager;
import app.pelnefen.dialog.AgeInfoProvider;
import app.pelnefen.TimePickerView;
import app.profile.helper.ProfileCallbacks;
import app.profile.helper.ProfileSettingsView;
import app.profile.helper.ProfileHelper;
import app.profile.helper.ProfileSettingsClickListener;
import app.profile.helper.PelneFenPopupConsumer;
import app.profile.helper.BirthdayPopupConsumer;
import app.profile.helper.WriterFailedClickListener;
import app.profile.helper.CameraPermissionCallback2;
import app.profile.helper.StoragePermissionCallback;
import app.core.biz.mine.profile.settings.BioTextWatcher;
import app.profile.helper.NicknameTextConsumer;
import app.core.biz.mine.profile.settings.NicknameTextWatcher;
import app.profile.helper.ProfileSettingsPresenter;
import app.profile.helper.ProfileVerifyStatusConsumer;
import app.profile.helper.AvatarUploadListener;
import app.profile.helper.AvatarUpdatedEvent;
import app.profile.helper.ProfileErrorListener;
import app.net.session.ReaderApiClient;
import app.net.session.CommonApis;
import app.net.session.AccountResultConsumer;
import app.net.session.ErrorConsumer;
import app.net.session.AvatarUploadCallback;
import app.net.session.NoopListener;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ProfileContentSettingsConfig;
import app.account.AccountManager2;
import app.account.UserProfileMapper;
import app.account.ProfileCacheMapper;
import app.account.AccountDelegate;
import app.text.build.outline.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarJob;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.http.IReaderCommonApi;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.rpc.model.UploadPictureScene;
import com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view and as the click listener for the submit, back and avatar views.
 * Every view field below is assigned in onCreate, and the methods that read them throw an
 * uninitialized-property exception naming the field if they run before that.
 */
public final class ProfileSettingsActivity extends AbsActivity implements ProfileSettingsView, View.OnClickListener {
    /**
     * Created with this activity as its view. It holds the source snapshot (srcNickname, srcBio,
     * srcAgeRange, srcBirthday), the current edits, and the avatarHolder with the camera and
     * avatar files.
     */
    public final ProfileSettingsPresenter profilePresenter = new ProfileSettingsPresenter(this);
    /**
     * Holds at most one dialog at a time: onLoginStarted dismisses the previous one before
     * replacing it, and dismissLoadingDialog closes it.
     */
    public LoadingDialog2 loadingDialog;

    public TimePickerView profileHelper;
    public AgeInfoProvider dialogHelper;
    /**
     * The three flags start true and are combined with AND in updateSubmitEnabled. Only
     * onDateChanged sets slowVerifyPassed; updateNickNameStyle, onVerifyStatusChanged and
     * onNicknameValid set fastVerifyPassed; onVerifyStarted and onNicknameValid set
     * nameLengthValid.
     */
    public boolean slowVerifyPassed = true; // 进审审核通过标识
    public boolean fastVerifyPassed = true; // 快审审核通过标识
    public boolean nameLengthValid = true; // 名字大小合法标识

    public ViewGroup scrollContent;
    public TextView nickNameTitle;
    public EditText nickNameView;
    public View nickNameDivider;
    public View bioLayout;
    public TextView bioTitle;
    public EditText bioView;
    public TextView bioLimit;
    public View ageRangeLayout;
    public TextView ageRangeTitle;
    public TextView ageRangeView;
    public View birthdayLayout;
    public TextView birthdayTitle;
    public TextView birthdayView;
    public TextView submitView;
    public SimpleDraweeView avatarView;
    public ImageView editAvatarView;
    public View backView;
    public TextView notifyBannerText;
    public ImageView notifyBannerIcon;
    public View notifyBannerLayout;

    @Override
    public void onCreate(Bundle bundle) {
        // The trace markers bracket the whole method, so any work added to onCreate belongs
        // between the opening call and the closing one at the end.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onCreate", true);
        super.onCreate(bundle);
        ScreenUtils.setupWindow(this);

        setContentView(R.layout.activity_profile_settings);
        this.scrollContent = findViewById(R.id.scroll_content);
        // The nickname, bio, age range and birthday rows reuse one included layout, so each row's
        // title and value are looked up inside its own include under the same ids tv_left and
        // tv_right.
        View nicknameLayout = findViewById(R.id.include_nickname);
        this.nickNameTitle = nicknameLayout.findViewById(R.id.tv_left);
        EditText editText = nicknameLayout.findViewById(R.id.tv_right);
        this.nickNameView = editText;
        // Caps the nickname at 33 characters whether typed or pasted; the filter truncates longer
        // input before any text watcher sees it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(33)});
        this.nickNameDivider = nicknameLayout.findViewById(R.id.divider);
        View bioLayoutView = findViewById(R.id.include_bio);
        this.bioLayout = bioLayoutView;
        this.bioLimit = bioLayoutView.findViewById(R.id.tv_limit);
        this.bioTitle = this.bioLayout.findViewById(R.id.tv_left);
        EditText editText2 = this.bioLayout.findViewById(R.id.tv_right);
        this.bioView = editText2;
        // Bio is capped at 80 characters and may wrap to at most three lines; bioLimit is made
        // visible so the bio watcher and updateBioLimit have a shown label to write into.
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        this.bioView.setHint(R.string.profile_bio_introduce);
        this.bioView.setSingleLine(false);
        this.bioView.setMaxLines(3);
        this.bioLimit.setVisibility(View.VISIBLE);
        View ageRangeLayoutView = findViewById(R.id.include_age_range);
        this.ageRangeLayout = ageRangeLayoutView;
        this.ageRangeTitle = ageRangeLayoutView.findViewById(R.id.tv_left);
        TextView textView = this.ageRangeLayout.findViewById(R.id.tv_right);
        this.ageRangeView = textView;
        // Age range and birthday are display-only: focus is removed so a tap never opens a
        // keyboard, and their taps are handled by the click streams below.
        textView.clearFocus();
        this.ageRangeView.setFocusable(false);
        this.ageRangeView.setFocusableInTouchMode(false);
        View birthdayLayoutView = findViewById(R.id.include_age_birthday);
        this.birthdayLayout = birthdayLayoutView;
        this.birthdayTitle = birthdayLayoutView.findViewById(R.id.tv_left);
        TextView textView2 = this.birthdayLayout.findViewById(R.id.tv_right);
        this.birthdayView = textView2;
        textView2.clearFocus();
        this.birthdayView.setFocusable(false);
        this.birthdayView.setFocusableInTouchMode(false);
        this.submitView = findViewById(R.id.tv_submit);
        this.avatarView = findViewById(R.id.iv_avatar);
        this.editAvatarView = findViewById(R.id.iv_edit_avatar);
        this.backView = findViewById(R.id.setting_back);
        this.notifyBannerText = findViewById(R.id.tv_notify_banner);
        this.notifyBannerIcon = findViewById(R.id.iv_notify_banner);
        this.notifyBannerLayout = findViewById(R.id.notify_banner_layout);

        // A click on the scroll background goes to its own listener built on this activity;
        // submit, avatar, edit-avatar and back all go through onClick.
        this.scrollContent.setOnClickListener(new ProfileSettingsClickListener(this));
        this.submitView.setOnClickListener(this);
        // throttleFirst lets the first tap through and drops any others within the next 300 ms.
        // For example, taps at 0, 100 and 350 ms reach the consumer at 0 and 350 only, so a quick
        // double tap opens one popup.
        ClickObservables.clicks(this.ageRangeView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new PelneFenPopupConsumer(this));
        ClickObservables.clicks(this.birthdayView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new BirthdayPopupConsumer(this));
        this.avatarView.setOnClickListener(this);
        this.editAvatarView.setOnClickListener(this);
        this.backView.setOnClickListener(this);
        this.nickNameTitle.setText(R.string.profile_edit_nickname_title);
        this.bioTitle.setText(R.string.profile_bio_title);
        this.ageRangeTitle.setText(R.string.profile_edit_agerange_title);
        this.birthdayTitle.setText(R.string.profile_edit_birthday_title);
        // Starts with the normal nickname colours; this also sets fastVerifyPassed to true and
        // runs updateSubmitEnabled once before any review status has arrived.
        updateNickNameStyle(true);

        // A locked nickname can't take focus, so it can't be edited, and a tap on it goes to
        // WriterFailedClickListener. No nickname watcher is attached in that case, so the debounce
        // stream exists only for editable nicknames.
        if (AccountManager2.getInstance().getUserInfo().isNicknameLocked()) {
            this.nickNameView.setFocusable(false);
            this.nickNameView.setFocusableInTouchMode(false);
            this.nickNameView.setOnClickListener(new WriterFailedClickListener(this));
        } else {
            ProfileSettingsPresenter profileSettingsPresenter = this.profilePresenter;
            EditText editText3 = this.nickNameView;
            Objects.requireNonNull(profileSettingsPresenter);
            Intrinsics.checkNotNullParameter(editText3, "view");
            // Each text change is pushed into this subject by NicknameTextWatcher; the subject is
            // the only link between the nickname field and the presenter's nickname check.
            io.reactivex.subjects.PublishSubject<String> nickNameSubject = io.reactivex.subjects.PublishSubject.create();
            Intrinsics.checkNotNullExpressionValue(nickNameSubject, "create<String>()");

            // debounce waits until typing pauses for 200 ms and then emits only the latest text,
            // so typing "abc" quickly reaches NicknameTextConsumer once, with "abc". The timer
            // emits off the main thread, so observeOn is needed before the consumer touches views.
            nickNameSubject.debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NicknameTextConsumer(profileSettingsPresenter, editText3));
            editText3.addTextChangedListener(new NicknameTextWatcher(nickNameSubject));
        }

        ProfileSettingsPresenter profileSettingsPresenter = this.profilePresenter;
        EditText editText3 = this.bioView;
        TextView textView3 = this.bioLimit;
        Objects.requireNonNull(profileSettingsPresenter);
        Intrinsics.checkNotNullParameter(editText3, "view");
        Intrinsics.checkNotNullParameter(textView3, "limit");
        // The bio watcher is attached whether or not the nickname is locked, and it gets bioLimit
        // so length updates can reach the label.
        editText3.addTextChangedListener(new BioTextWatcher(profileSettingsPresenter, textView3));

        ProfileSettingsPresenter profileSettingsPresenter2 = this.profilePresenter;
        // avatarHolder is the presenter's ProfileHelper holding cameraImageFile and avatarFile;
        // onActivityResult, onSaveInstanceState and the submit upload all read these same fields.
        ProfileHelper profileHelper = profileSettingsPresenter2.avatarHolder;
        Objects.requireNonNull(profileHelper);
        // Restores the files the avatar flow was using before recreation. The keys must match the
        // ones written in onSaveInstanceState, and a missing key leaves that field as the
        // presenter set it.
        if (bundle != null) {
            if (bundle.containsKey("camera_input_file_path")) {
                profileHelper.cameraImageFile = new File(bundle.getString("camera_input_file_path"));
            }
            if (bundle.containsKey("avatar_file_path")) {
                profileHelper.avatarFile = new File(bundle.getString("avatar_file_path"));
            }
        }
        // The submit handler compares the edited values against these source values to decide
        // whether anything changed.
        profileSettingsPresenter2.srcNickname = AccountManager2.getInstance().getUserName2();
        profileSettingsPresenter2.srcAgeRange = AccountManager2.getInstance().getAgeRange();
        profileSettingsPresenter2.srcBio = AccountManager2.getInstance().getUserInfo().getBio();
        // The working age range starts equal to the source, so an untouched age range never counts
        // as a change.
        profileSettingsPresenter2.ageRange = profileSettingsPresenter2.srcAgeRange;

        // Birthday is parsed from the yyyy-MM-dd form only when the stored string is non-empty,
        // and working and source birthday get the same value, so an untouched birthday compares
        // equal. With an empty string, neither field is assigned here.
        if (AccountManager2.getInstance().getUserBirthday2().length() > 0) {
            profileSettingsPresenter2.srcBirthday = AppUtilsKt.parseDate(AccountManager2.getInstance().getUserBirthday2(), "yyyy-MM-dd") ;
            profileSettingsPresenter2.birthday = profileSettingsPresenter2.srcBirthday;
        }

        Objects.requireNonNull(profileSettingsPresenter2.tracker);
        // Reports the page entry with an empty parameter set on every onCreate, so a recreated
        // activity reports again.
        ReportManager.onReport("enter_profile_setting_page", new Params());

        // Fetches the user profile and maps the response through two mappers before it reaches
        // ProfileVerifyStatusConsumer, which is built on the presenter.
        Observable observable =
            AccountDelegate.passportApi.getUserProfile().map(UserProfileMapper.INSTANCE).map(ProfileCacheMapper.INSTANCE);

       // The request runs on the IO scheduler and its result is handled on the main thread. A
       // failure is only logged, so the page stays usable with the snapshot values taken above.
       observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileVerifyStatusConsumer(profileSettingsPresenter2),
               throwable -> LogUtils2.errorLogAlt("ProfileSettingsActivity", String.valueOf(throwable)));

        // refreshView runs after the snapshot is filled, so it sees the source values. Bus
        // registration enables onFrescoCropBack and is undone in onDestroy.
        profilePresenter.refreshView();
        BusProvider.register(this);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onCreate", false);
    }

    /**
     * Shows the given text as a toast; the text must not be null.
     */
    @Override
    public void onNicknameChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ToastUtils.showToast(text);
    }

    /**
     * Clears the nickname and marks its length invalid before restyling, because
     * updateNickNameStyle(true) sets fastVerifyPassed and recomputes the button. With
     * nameLengthValid already false, submit ends disabled; the other order would compute with the
     * old true value and leave it enabled. Clearing the text also fires the nickname watcher when
     * one is attached.
     */
    @Override
    public void onVerifyStarted() {
        EditText editText = this.nickNameView;
        if (editText != null) {
            editText.setText("");
            this.nameLengthValid = false; // 名字大小标识
            updateNickNameStyle(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
        throw null;
    }

    /**
     * Handles the three avatar steps by request code and ignores any result code other than
     * RESULT_OK (-1), so a cancelled pick, capture or crop leaves the avatar as it was. 103
     * resolves the picked image to a file path and crops it, 101 crops the file held in
     * cameraImageFile, and 102 uploads the cropped image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri fileUri;
        Uri cropSource;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 103) {
            // A gallery result without an Intent carries no image URI, so it is logged and
            // dropped.
            if (intent == null) {
                LogUtils2.infoLogAlt("ProfileSettingsActivity", "REQUEST_FROM_GALLERY data==null");
                return;
            }

            ProfileSettingsPresenter profileSettingsPresenter = this.profilePresenter;
            Objects.requireNonNull(profileSettingsPresenter);
            Intrinsics.checkNotNullParameter(this, "activity");
            Intrinsics.checkNotNullParameter(intent, "data");
            Uri data = intent.getData();
            String path = AppUtilsKt.getPathByUri(this, data);
            // A null path and an empty path are treated alike: both end the flow with a log line
            // and no crop.
            Boolean valueOf = path == null ? null : Boolean.valueOf(path.length() == 0);
            if (valueOf == null ? true :
                valueOf.booleanValue()) {
                LogUtils2.infoLogAlt("ProfileSettingsPresenter", "REQUEST_FROM_GALLERY photo not exist!");
                return;
            }
            File file = new File(path);
            if (file.exists()) {
                // A URI with the file scheme is rebuilt with getFileUri before cropping, while any
                // other scheme is passed on as received.
                if (Intrinsics.areEqual("file", data != null ? data.getScheme() : null)) {
                    cropSource = AppUtilsKt.getFileUri(this, file);
                } else {
                    cropSource = data;
                }
                // The last argument to cropImage is false for this gallery source and true in the
                // camera branch below.
                profileSettingsPresenter.avatarHolder.cropImage(this, cropSource, false);
                return;
            }
            LogUtils2.infoLogAlt("ProfileSettingsPresenter", "REQUEST_FROM_GALLERY photo file not exist!");
        } else if (requestCode == 101) {
            ProfileSettingsPresenter profileSettingsPresenter2 = this.profilePresenter;
            Objects.requireNonNull(profileSettingsPresenter2);
            Intrinsics.checkNotNullParameter(this, "activity");
            // cameraImageFile may have been restored in onCreate from the saved state after
            // recreation. Any exception while building the URI or starting the crop is logged, and
            // the avatar stays unchanged.
            try {
                fileUri = AppUtilsKt.getFileUri(this, profileSettingsPresenter2.avatarHolder.cameraImageFile);
                Intrinsics.checkNotNullExpressionValue(fileUri, "getIntentUri(activity, mHelper.cameraInputFile)");
                profileSettingsPresenter2.avatarHolder.cropImage(this, fileUri, true);
            } catch (Exception e) {
                LogUtils2.errorLogAlt("ProfileSettingsPresenter", e.getMessage());
            }
        } else if (requestCode == 102) {
            // The crop result Intent is not read here; uploadCroppedAvatar works from the
            // presenter's own state, the same call onFrescoCropBack makes.
            this.profilePresenter.uploadCroppedAvatar();
        }
    }

    /**
     * Colours the nickname text and its divider either with the normal colours or with the
     * illegal-text colour, and also sets fastVerifyPassed. With legal=false, submit is disabled at
     * once; with legal=true, it is enabled only if the other two flags also hold. Both views are
     * checked before the flag changes, so a missing view throws with no state changed.
     */
    public final void updateNickNameStyle(boolean legal) {
        int colorId = legal ? R.color.color_000000 : R.color.profile_settings_nickname_illegal_text;
        int dividerColorId = legal ? R.color.color_0B000000 : R.color.profile_settings_nickname_illegal_text;
        EditText editText = this.nickNameView;
        if (editText != null) {
            editText.setTextColor(getResources().getColor(colorId));
            View view = this.nickNameDivider;
            if (view != null) {
                view.setBackgroundColor(getResources().getColor(dividerColorId));
                this.fastVerifyPassed = legal;
                updateSubmitEnabled();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nickNameDivider");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
        throw null;
    }

    /**
     * Enables submit only when all three flags are true, and logs the flag values on every call.
     * For example, slow=true, fast=false, length=true leaves the button disabled. The button state
     * is recomputed nowhere else, so each flag change needs a call to this method.
     */
    public final void updateSubmitEnabled() {
        boolean enabled = this.slowVerifyPassed && this.fastVerifyPassed && this.nameLengthValid;
        StringBuilder log = StringBuilderUtils.startWith("tryChangSubmitEnable SlowVerify=");
        log.append(this.slowVerifyPassed);
        log.append(" FastVerify=");
        log.append(this.fastVerifyPassed);
        log.append(" length=");
        log.append(this.nameLengthValid);
        LogUtils2.infoLogAlt("ProfileSettingsActivity", log.toString());
        TextView textView = this.submitView;
        if (textView != null) {
            textView.setEnabled(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("submitView");
            throw null;
        }
    }

    /**
     * Writes the given text and colour into the age range row. The colour goes straight to
     * setTextColor, so it must be a resolved colour value, not a resource id.
     */
    @Override
    public void onCountdownTick(String ageRangeText, int textColor) {
        Intrinsics.checkNotNullParameter(ageRangeText, "ageRangeText");
        TextView textView = this.ageRangeView;
        if (textView != null) {
            textView.setText(ageRangeText);
            TextView textView2 = this.ageRangeView;
            if (textView2 != null) {
                textView2.setTextColor(textColor);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ageRangeView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ageRangeView");
            throw null;
        }
    }

    /**
     * Dismisses any earlier dialog before creating and showing a new one, so two loading dialogs
     * are never stacked. The submit path calls this through the presenter before any upload
     * starts.
     */
    @Override
    public void onLoginStarted() {
        dismissLoadingDialog();
        this.loadingDialog = new LoadingDialog2(this);
        LoadingDialog2 dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows the given birthday string in the birthday row exactly as received.
     */
    @Override
    public void onCodeSent(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        TextView textView = this.birthdayView;
        if (textView != null) {
            textView.setText(birthday);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("birthdayView");
            throw null;
        }
    }

    /**
     * Replaces the nickname with newText, puts the cursor at selection, and shows the too-long
     * toast. selection must lie within newText's length, or setSelection throws. When the nickname
     * watcher is attached, setText also sends the new text through the debounce stream.
     */
    @Override
    public void onAccountBound(String oldText, String newText, int selection) {
        Intrinsics.checkNotNullParameter(oldText, "oldText");
        Intrinsics.checkNotNullParameter(newText, "newText");
        EditText editText = this.nickNameView;
        if (editText != null) {
            editText.setText(newText);
            EditText editText2 = this.nickNameView;
            if (editText2 != null) {
                editText2.setSelection(selection);
                ToastUtils.showToast(getResources().getString(R.string.profile_edit_nickname_toolong_failed_toast));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
        throw null;
    }

    /**
     * Sets the bio text, then refreshes the limit label from its length; a 12-character bio, for
     * example, passes 12 to updateBioLimit. setText also triggers the bio watcher attached in
     * onCreate.
     */
    @Override
    public void onEmailChanged(String bio) {
        Intrinsics.checkNotNullParameter(bio, "bio");
        EditText editText = this.bioView;
        if (editText != null) {
            editText.setText(bio);
            ProfileSettingsPresenter profileSettingsPresenter = this.profilePresenter;
            TextView textView = this.bioLimit;
            if (textView != null) {
                profileSettingsPresenter.updateBioLimit(textView, bio.length());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bioLimit");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bioView");
            throw null;
        }
    }

    /**
     * Marks the nickname as illegal: it takes the illegal-text colour, and submit is disabled
     * through fastVerifyPassed.
     */
    @Override
    public void onVerifyFinished() {
        updateNickNameStyle(false);
    }

    /**
     * Closes the loading dialog, then tests the status pair in a fixed order: both FAILED; a
     * success with the other SUCCEED or NotVerify; any Reviewing; name FAILED; avatar FAILED;
     * otherwise finish. The order matters: name FAILED with avatar Reviewing hits the Reviewing
     * branch, so no failure toast shows and submit is disabled. Name SUCCEED with avatar FAILED
     * shows the avatar toast and keeps the screen open.
     */
    @Override
    public void onVerifyStatusChanged(ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
        Intrinsics.checkNotNullParameter(nameVerifyStatus, "nameVerifyStatus");
        Intrinsics.checkNotNullParameter(avatarVerifyStatus, "avatarVerifyStatus");
        dismissLoadingDialog();
        ProfileVerifyStatus failed = ProfileVerifyStatus.FAILED;
        if (nameVerifyStatus == failed && avatarVerifyStatus == failed) {
            ToastUtils.showToastRes(R.string.profile_edit_avatarnickname_fastreview_failed_toast); // 昵称和图像都审不过
            updateNickNameStyle(false);
            return;
        }
        ProfileVerifyStatus succeed = ProfileVerifyStatus.SUCCEED;
        if (nameVerifyStatus == succeed && avatarVerifyStatus == succeed) {
            finish();
            return;
        } else if ((nameVerifyStatus == succeed && avatarVerifyStatus == ProfileVerifyStatus.NotVerify) ||
                   (avatarVerifyStatus == succeed && nameVerifyStatus == ProfileVerifyStatus.NotVerify)) {
            finish();
            return;
        }

        ProfileVerifyStatus reviewing = ProfileVerifyStatus.Reviewing;
        // Reviewing disables submit only through fastVerifyPassed; the nickname keeps its current
        // colour and the screen stays open.
        if (nameVerifyStatus == reviewing || avatarVerifyStatus == reviewing) {
            this.fastVerifyPassed = false;

            updateSubmitEnabled();
            LogUtils2.infoLogAlt("ProfileSettingsActivity", "onFastVerifyResult-STATE_DOING");
            return;
        }

        if (nameVerifyStatus == failed) {
            ToastUtils.showToastRes(R.string.profile_edit_nickname_fastreview_failed_toast); // 昵称审不过
            updateNickNameStyle(false);
            return;
        }

        // An avatar failure leaves the nickname style and all flags untouched, so the submit state
        // stays as it was.
        if (avatarVerifyStatus == failed) {
            ToastUtils.showToastRes(R.string.profile_edit_avatar_fastreview_failed_toast); // 图像审不过
            return;
        }

        // Reached when neither status is FAILED, Reviewing or a qualifying success, for example
        // when both are NotVerify.
        finish();
    }

    /**
     * Reports a submit failure: a null or empty message falls back to the generic failed toast,
     * and any other message is shown as is. The loading dialog is closed in both cases.
     */
    @Override
    public void onRegionChanged(String message) {
        if (message == null || message.length() == 0) {
            ToastUtils.showToastRes(R.string.common_submit_failed_toast);
        } else {
            ToastUtils.showToast(message);
        }
        dismissLoadingDialog();
    }

    /**
     * Puts the given name into the nickname field; if the nickname is editable, its watcher feeds
     * the text into the debounce stream just as typing would.
     */
    @Override
    public void onPhoneChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        EditText editText = this.nickNameView;
        if (editText != null) {
            editText.setText(name);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
            throw null;
        }
    }

    /**
     * Turns three integer review statuses, compared against each enum's getValue, into the
     * notification banner and the editing lock. Any FAILED status wins over Reviewing: with name
     * FAILED and bio Reviewing, the warning banner shows, reviewing stays false, and editing
     * remains enabled. Only the case with no failure and some Reviewing locks the views and clears
     * slowVerifyPassed.
     */
    @Override
    public void onDateChanged(int nameStatus, int avatarStatus, int bioStatus) {
        String itemText;
        String bannerText = "";
        boolean reviewing = false;

        int bannerBgColor = 0;
        int bannerTextColor = 0;
        int bannerIcon = 0;
        boolean showBanner = false;
        // This branch runs when nothing failed. If any field is still Reviewing, a countdown
        // banner shows and editing is locked. Otherwise the banner is hidden and showBanner stays false,
        // so the styling block below is skipped.
        if (!(nameStatus == ProfileVerifyStatus.FAILED.getValue() || avatarStatus == ProfileVerifyStatus.FAILED.getValue() || bioStatus == ProfileVerifyStatus.FAILED.getValue())) {
            if (nameStatus == ProfileVerifyStatus.Reviewing.getValue() || avatarStatus == ProfileVerifyStatus.Reviewing.getValue() || bioStatus == ProfileVerifyStatus.Reviewing.getValue()) {
                bannerIcon = R.drawable.mtic_16_countdown;
                bannerText = getString(R.string.profile_edit_secondreview_ing_status);
                Intrinsics.checkNotNullExpressionValue(bannerText, "getString(R.string.profi\u2026_secondreview_ing_status)");
                reviewing = true;
                bannerTextColor = R.color.black;
                bannerBgColor = R.color.white;
                showBanner = true;
            } else {
                View view = this.notifyBannerLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notifyBannerLayout");
                    throw null;
                }
            }
        } else {
            // The text is the prefix string, then the failed items, then ". " and a second string.
            // Items come in the fixed order photo, username, bio. failedCount picks the separator:
            // the first item gets the ' ' character and any later one the ", " string, so with
            // avatar and bio failed the bio label follows the photo label after ", ".
            String reviewPrefix = getString(R.string.profile_review_1);
            Intrinsics.checkNotNullExpressionValue(reviewPrefix, "getString(R.string.profile_review_1)");
            int failedCount = 0;
            String failedItems = "";
            if (avatarStatus == ProfileVerifyStatus.FAILED.getValue()) {
                StringBuilder photoPart = StringBuilderUtils.startWithAndChar(failedItems, ' ');
                photoPart.append(getString(R.string.profile_review_photo));
                failedItems = photoPart.toString();
                failedCount++;
            }
            if (nameStatus == ProfileVerifyStatus.FAILED.getValue()) {
                StringBuilder usernamePart = StringBuilderUtils.startWith(failedItems);
                if (failedCount > 0) {
                    StringBuilder separatedName = StringBuilderUtils.startWith(", ");
                    separatedName.append(getString(R.string.profile_review_username));
                    itemText = separatedName.toString();
                } else {
                    StringBuilder spacedName = StringBuilderUtils.startWithChar(' ');
                    spacedName.append(getString(R.string.profile_review_username));
                    itemText = spacedName.toString();
                }
                usernamePart.append(itemText);
                failedItems = usernamePart.toString();
                failedCount++;
            }
            // failedCount is not incremented after bio because bio is the last item in the list.
            if (bioStatus == ProfileVerifyStatus.FAILED.getValue()) {
                StringBuilder bioPart = StringBuilderUtils.startWith(failedItems);
                if (failedCount > 0) {
                    StringBuilder separatedBio = StringBuilderUtils.startWith(", ");
                    separatedBio.append(getString(R.string.profile_review_bio));
                    itemText = separatedBio.toString();
                } else {
                    StringBuilder spacedBio = StringBuilderUtils.startWithChar(' ');
                    spacedBio.append(getString(R.string.profile_review_bio));
                    itemText = spacedBio.toString();
                }
                bioPart.append(itemText);
                failedItems = bioPart.toString();
            }
            StringBuilder suffix = StringBuilderUtils.startWith(". ");
            suffix.append(getString(R.string.profile_review_2));
            bannerText = StringBuilderUtils.concat(reviewPrefix, failedItems, suffix.toString());
            bannerIcon = R.drawable.mtic_16_state_warn;
            showBanner = true;
            bannerTextColor = R.color.profile_settings_nickname_illegal_text;
            bannerBgColor = R.color.profile_settings_banner_illegal_bg;
        }

        // Styling runs only when a banner was chosen above. The background and text colours are
        // resource ids resolved here with getColor, while the icon is set directly from its
        // drawable id.
        if (showBanner) {
            View view2 = this.notifyBannerLayout;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
                View view3 = this.notifyBannerLayout;
                if (view3 != null) {
                    view3.setBackgroundColor(getResources().getColor(bannerBgColor));
                    ImageView imageView = this.notifyBannerIcon;
                    if (imageView != null) {
                        imageView.setImageResource(bannerIcon);
                        TextView textView = this.notifyBannerText;
                        if (textView != null) {
                            textView.setText(bannerText);
                            TextView textView2 = this.notifyBannerText;
                            if (textView2 != null) {
                                textView2.setTextColor(getResources().getColor(bannerTextColor));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvNotifyBanner");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvNotifyBanner");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivNotifyBanner");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notifyBannerLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notifyBannerLayout");
                throw null;
            }
        }
        // The lock follows reviewing only, so both the FAILED banner and the hidden banner leave
        // slowVerifyPassed true and the views below enabled.
        this.slowVerifyPassed = !reviewing;

        updateSubmitEnabled();

        // The avatar, edit-avatar, nickname, age range and bio views are disabled together while
        // reviewing. A disabled view gets no click, so the avatar sheet and the age range popup
        // can't open during review.
        boolean editable = !reviewing;
        ImageView imageView2 = this.avatarView;
        if (imageView2 != null) {
            imageView2.setEnabled(editable);
            ImageView imageView3 = this.editAvatarView;
            if (imageView3 != null) {
                imageView3.setEnabled(editable);
                EditText editText = this.nickNameView;
                if (editText != null) {
                    editText.setEnabled(editable);
                    TextView textView3 = this.ageRangeView;
                    if (textView3 != null) {
                        textView3.setEnabled(editable);
                        EditText editText2 = this.bioView;
                        if (editText2 != null) {
                            editText2.setEnabled(editable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bioView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ageRangeView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editAvatarView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
            throw null;
        }
    }

    /**
     * Marks the nickname as passing both the length check and the fast check, then recomputes
     * submit; slowVerifyPassed still decides the final state.
     */
    @Override
    public void onNicknameValid(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.nameLengthValid = true;
        this.fastVerifyPassed = true;
        updateSubmitEnabled();
    }

    /**
     * Loads the image at the given URL into the avatar view; the URL must not be null.
     */
    @Override
    public void onAvatarChanged(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        SimpleDraweeView simpleDraweeView = this.avatarView;
        if (simpleDraweeView != null) {
            ImageLoaderUtils.loadImage(simpleDraweeView, url);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
            throw null;
        }
    }

    /**
     * Dispatches by view id: back finishes, submit checks and sends the edits, and either avatar
     * view opens the camera and gallery sheet. A null view matches no branch, so only the click
     * report runs.
     */
    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        boolean shouldFinish = true;
        if (view != null && view.getId() == R.id.setting_back) {
            finish();
        } else if (view != null && view.getId() == R.id.tv_submit) {
            // 如果网络不可用
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                // With no network, the toast shows and the method returns before shouldFinish is
                // checked, so the screen stays open and no dialog appears.
                ToastUtils.showToast(getString(R.string.premium_toast_network_error));
                return;
            }

            ProfileSettingsPresenter presenter = this.profilePresenter;
            EditText editText = this.nickNameView;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
                throw null;
            }
            EditText editText2 = this.bioView;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bioView");
                throw null;
            }
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(editText, "nameEdit");
            Intrinsics.checkNotNullParameter(editText2, "bioEdit");
            // The nickname is trimmed before comparing, but bio is compared as typed. " Ann "
            // therefore matches a source nickname "Ann", while a bio with an added trailing space
            // counts as changed.
            String nickname = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
            String bioText = editText2.getText().toString();
            // Any single difference counts as a change: nickname, age range, the presenter's
            // avatarChanged flag, birthday, or bio. Birthday uses areEqual, so two null birthdays
            // compare equal.
            boolean changed = !Intrinsics.areEqual(nickname, presenter.srcNickname) || presenter.ageRange != presenter.srcAgeRange
                || (presenter.avatarChanged || !Intrinsics.areEqual(presenter.srcBirthday, presenter.birthday))
                || !Intrinsics.areEqual(bioText, presenter.srcBio);

            // An empty nickname, or no change at all, skips the request. shouldFinish stays true and the
            // screen just closes.
            if (changed && kotlin.text.StringsKt.trim(nickname).toString().length() != 0) {
                // nicknameChanged records whether this request carries a new nickname, apart from
                // the other fields. The dialog is shown before any upload starts;
                // onVerifyStatusChanged and onRegionChanged both dismiss it.
                presenter.nicknameChanged = !Intrinsics.areEqual(nickname, presenter.srcNickname);
                presenter.view.onLoginStarted();
                // Built with the trimmed nickname, the presenter and the bio as typed. It receives
                // the avatar step's outcome on every path below, either directly or through
                // profileErrorListener.
                AvatarUploadListener avatarUploadListener = new AvatarUploadListener(nickname, presenter, bioText);

                File avatarFile = presenter.avatarHolder.avatarFile;
                String absolutePath = avatarFile == null ? null : avatarFile.getAbsolutePath();

                // Without an avatar file path, no upload is made and onDenied is called directly
                // with an empty string.
                if (absolutePath == null || absolutePath.length() == 0) {
                    avatarUploadListener.onDenied("");
                } else {
                    ProfileHelper helper = presenter.avatarHolder;
                    Context appContext = BaseApplication.getAppContext();
                    Objects.requireNonNull(helper);
                    ProfileErrorListener profileErrorListener = new ProfileErrorListener(helper, avatarUploadListener);
                    Objects.requireNonNull((NoopListener) CommonApis.noopListener);
                    Intrinsics.checkNotNullParameter(appContext, "context");
                    Intrinsics.checkNotNullParameter(absolutePath, "path");
                    Intrinsics.checkNotNullParameter(profileErrorListener, "callback");
                    File file = new File(absolutePath);
                    // A path that no longer exists on disk is reported to the listener with code
                    // -999 and the message "file not exist" instead of being uploaded.
                    if (!file.exists()) {
                        profileErrorListener.onFailure(-999, "file not exist");
                    } else {
                        // A missing settings object is replaced by a default-constructed config,
                        // so the check never reads from null. Its flag chooses between the reader
                        // API upload and UploadAvatarJob.
                        ProfileContentSettingsConfig config = (ProfileContentSettingsConfig) SsConfigManager.getSettings(IProfileContentSettingsConfig.class);
                        if ((config == null ? new ProfileContentSettingsConfig(0,
                                false,
                                false,
                                false, 15) : config).isUploadPicture2Enabled()) {
                            // The file is sent as application/octet-stream with the user-avatar
                            // scene value. The upload runs on the IO scheduler, and both success
                            // and error go to profileErrorListener on the main thread.
                            TypedFile typedFile = new TypedFile("application/octet-stream", file);
                            IReaderCommonApi api = CommonApis.readerCommonApi;
                            int scene = UploadPictureScene.UserAvatar.getValue();

                            ((ReaderApiClient) api).uploadPicture2(typedFile, scene)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AccountResultConsumer<>(profileErrorListener), new ErrorConsumer<>(
                                        profileErrorListener));
                        } else {
                            // The job reports through an AvatarUploadCallback wrapping the same
                            // listener, so both upload paths end at profileErrorListener.
                            UploadAvatarJob.uploadAvatar(appContext, absolutePath, new AvatarUploadCallback(profileErrorListener)).start();
                        }
                    }
                }
                // A request is now in flight, so the screen stays open for its result instead of
                // finishing.
                shouldFinish = false;
            } else {
                LogUtils2.infoLogAlt("ProfileSettingsPresenter", "submitProfileSettings nickname&birthday not changed");
            }

            if (shouldFinish) {
                finish();
            }
        } else if ((view != null && view.getId() == R.id.iv_avatar) || (view != null && view.getId() == R.id.iv_edit_avatar)) {
            // The sheet can be closed with back or a tap outside it. Its two items start the
            // camera and gallery choices through permission callbacks built on this activity.
            ActionSheet actionSheet = new ActionSheet(this);
            actionSheet.build();
            actionSheet.dialog.setCancelable(true);
            actionSheet.dialog.setCanceledOnTouchOutside(true);
            actionSheet.itemStyle = new ActionSheet.ActionSheetStyle(R.style.TextStyle_OP_Medium_16);
            actionSheet.addItem(getResources().getString(R.string.profile_edit_avatar_upload_camera), new CameraPermissionCallback2(this));
            actionSheet.addItem(getResources().getString(R.string.profile_edit_avatar_upload_gallery), new StoragePermissionCallback(this));
            actionSheet.cancelView.setText(getResources().getString(R.string.common_cancel));
            actionSheet.show();
        }
    }

    /**
     * Forwards permission results to PermissionManager after the platform call, so requests made
     * through it get their answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

    /**
     * Saves only the two avatar file paths, under the keys onCreate reads back. A null file writes
     * no key, which onCreate treats as nothing to restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ProfileSettingsPresenter profileSettingsPresenter = this.profilePresenter;
        Objects.requireNonNull(profileSettingsPresenter);
        Intrinsics.checkNotNullParameter(outState, "outState");
        ProfileHelper profileHelper = profileSettingsPresenter.avatarHolder;
        File cameraFile = profileHelper.cameraImageFile;
        if (cameraFile != null) {
            outState.putString("camera_input_file_path", cameraFile.getAbsolutePath());
        }
        File avatarFile = profileHelper.avatarFile;
        if (avatarFile != null) {
            outState.putString("avatar_file_path", avatarFile.getAbsolutePath());
        }
    }

    /**
     * Bus handler, active while the activity is registered between onCreate and onDestroy. It
     * starts the same cropped-avatar upload as request code 102.
     */
    @Subscriber
    public final void onFrescoCropBack(AvatarUpdatedEvent avatarUpdatedEvent) {
        Intrinsics.checkNotNullParameter(avatarUpdatedEvent, "event");
        this.profilePresenter.uploadCroppedAvatar();
    }

    /**
     * Unregisters from the bus so the destroyed activity receives no more crop events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    /**
     * When EnterTransitionCrashOptimizer has a context, pre-draw listeners on the decor view are
     * dispatched once. Any throwable is swallowed, so onStop always completes.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Does nothing when no dialog was ever created. The field keeps the dismissed dialog until
     * onLoginStarted replaces it.
     */
    public void dismissLoadingDialog() {
        LoadingDialog2 dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Trace markers around the platform call time onResume.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onResume", false);
    }

    /**
     * Trace markers around the platform call time onStart.
     */
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onStart", false);
    }

    /**
     * Reports the start of focus handling to the trace agent before passing the event to the
     * platform.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
