/*
 * Central helper for the first-launch age gate. It keeps the confirmed age range, birthday and
 * gender in its own preferences file and exposes them through getters that return null when
 * nothing was stored. It pushes age data into the account's user session and decides which
 * age-verification stage applies. It also shows the under-13 and ineligible dialogs, whose buttons
 * may exit the app. onAgeConfirmed closes the gate: it records the confirmation, saves the data
 * and triggers follow-up notifications. Several wrapper methods offer the same operations under
 * other names and route to the same implementations.
 */
package app.jalrimex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.TextView;

import app.account.AccountManager2;
import app.account.DateFormats;
import app.pelnefen.dialog.UnderAgeDialog;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.device.id.DeviceIdManager;
import app.image.LocalConfig;
import app.launch.LaunchState;
import app.locale.LocaleManager2;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.report2.ReportManager;
import app.report3.ColdStartListener;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.splash.LaunchTracker;
import app.startup.BusinessInitHelper;
import app.user.api.UserSession;
import app.widget.scheme.ServiceLocator;
import appwidget.AppWidgetHelper;
import analytics.event.Params;
import push.util.PushUtils;

import com.bytedance.lego.init.InitScheduler;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenHelper {
    /**
     * Single shared instance; the static wrappers call through it.
     */
    public static final PelneFenHelper INSTANCE = new PelneFenHelper();

    /**
     * Backing store for the confirmed age data. The getters read it, and in this class only
     * onAgeConfirmed writes it.
     */
    public static final SharedPreferences prefs;

    /**
     * PopupClickListener forwards only the popup's dismissal to this listener, through
     * onDismissed.
     */
    public interface PelneFenListener {
        void onConfirm();

        void onDismissed();
    }

    /** A PelneFenListener told as a hint: shown when the exit popup is asked for, hidden when it closes. */
    public interface HintListener extends PelneFenListener {
        void onShowHint();

        void onHideHint();

        @Override
        default void onConfirm() {
            onShowHint();
        }

        @Override
        default void onDismissed() {
            onHideHint();
        }
    }

    /**
     * Implementers supply onAgeRangeConfirmed; onAgeRangeChosen forwards to it by default.
     */
    public interface AgeRangeCallback {
        void onAgeRangeConfirmed(AgeRange ageRange);

        /** The name the age gate's listeners call it by. */
        default void onAgeRangeChosen(AgeRange ageRange) {
            onAgeRangeConfirmed(ageRange);
        }
    }

    static {
        // Loaded once at class initialisation, so the application context must already be
        // available when this class is first used.
        SharedPreferences publicPrefs = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "sp_age_dialog_cache");
        Intrinsics.checkNotNullExpressionValue(publicPrefs, "getPublic(\n        BaseA…SP_AGE_DIALOG_CACHE\n    )");
        prefs = publicPrefs;
    }

    /** The age helpers under the names the age dialogs' actions call them by. */
    public static void saveAgeInfoWithDefaults$default(PelneFenHelper pelneFenHelper, AgeRange ageRange, NovelGender novelGender, Date date, int i) {
        onAgeConfirmed$default(pelneFenHelper, ageRange, novelGender, date, i);
    }

    public final void saveAgeInfo(AgeRange ageRange, NovelGender novelGender, Date date) {
        onAgeConfirmed(ageRange, novelGender, date);
    }

    public final void updateUserAgeModel(AgeRange ageRange, NovelGender novelGender) {
        updateAgeRange(ageRange, novelGender);
    }

    public final void updateUserBirthday(Date date, boolean withBirthday) {
        updateAgeDate(date, withBirthday);
    }

    public final void markUnder13Time() {
        saveLastSetUnder13Time();
    }

    public final void showAgeExitPopup(Context context, PelneFenListener pelneFenListener) {
        showUnder13Dialog(context, pelneFenListener);
    }

    // Mask bit 2 drops the gender, bit 4 drops the date.
    public static void onAgeConfirmed$default(PelneFenHelper pelneFenHelper, AgeRange ageRange, NovelGender novelGender, Date date, int i) {
        // For example, i = 6 sets both bits, so neither gender nor date is stored; i = 2 keeps the
        // date.
        if ((i & 2) != 0) {
            novelGender = null;
        }
        if ((i & 4) != 0) {
            date = null;
        }
        pelneFenHelper.onAgeConfirmed(ageRange, novelGender, date);
    }

    // Only Indonesian-language users in the ID region get a configurable stage.
    public final AgeVerifyStage getAgeVerifyStage() {
        if (RegionManager.getInstance().isIdRegion()) {
            LocaleManager2.Companion companion = LocaleManager2.companion;
            if (Intrinsics.areEqual(companion.getInstance().getLanguageTag(), "id")) {
                AgeVerifyStage.Companion companion2 = AgeVerifyStage.Companion;
                LocalConfig localConfig = LocalConfig.INSTANCE;
                // A missing key counts as 0.
                int i = LocalConfig.getInstance().getInt("age_range_type_v425", 0);
                Objects.requireNonNull(companion2);
                AgeVerifyStage ageVerifyStage = null;
                // 0 maps to AgeRange, 1 to AgeRange_13WithoutCd and 2 to AgeRange_13WithCd; any
                // other value leaves null.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ageVerifyStage = AgeVerifyStage.AgeRange_13WithCd;
                        }
                    } else {
                        ageVerifyStage = AgeVerifyStage.AgeRange_13WithoutCd;
                    }
                } else {
                    ageVerifyStage = AgeVerifyStage.AgeRange;
                }
                // So an unexpected value such as 5 falls back to AgeRange, the same result every
                // other region gets.
                return ageVerifyStage == null ? AgeVerifyStage.AgeRange : ageVerifyStage;
            }
        }
        return AgeVerifyStage.AgeRange;
    }

    // The stage that callers name the age range type.
    public static AgeVerifyStage getAgeRangeType() {
        return INSTANCE.getAgeVerifyStage();
    }

    // The same stage under the name the splash asks for it by.
    public static AgeVerifyStage currentStage() {
        return INSTANCE.getAgeVerifyStage();
    }

    public final Date getOriginAgeDate() {
        Date date;
        try {
            // -1 marks that no date was ever stored; onAgeConfirmed writes a date only when one is
            // given.
            long j = prefs.getLong("origin_age_date", -1L);
            if (j == -1) {
                return null;
            }
            try {
                date = new Date(j);
            } catch (Exception e) {
                e.printStackTrace();
                date = null;
            }
            return date;
        } catch (Exception e2) {
            // A failure reading the preference is reported rather than thrown, and the caller sees
            // null.
            PushUtils.reportThrowable(e2);
            return null;
        }
    }

    public final AgeRange getOriginAgeRange() {
        SharedPreferences sharedPreferences = prefs;
        AgeRange ageRange = AgeRange.Unknown;
        // AgeRange.Unknown is also the missing-key default, so a stored Unknown reads back as null
        // too.
        int i = sharedPreferences.getInt("origin_age_range", ageRange.getValue());
        if (i == ageRange.getValue()) {
            return null;
        }
        return AgeRange.findByValue(i);
    }

    public final NovelGender getOriginGender() {
        SharedPreferences sharedPreferences = prefs;
        NovelGender novelGender = NovelGender.UNKNOWN;
        // Same rule as the age range: UNKNOWN, whether stored or defaulted, gives null.
        int i = sharedPreferences.getInt("origin_gender_prefer", novelGender.getValue());
        if (i == novelGender.getValue()) {
            return null;
        }
        return NovelGender.findByValue(i);
    }

    public final void onAgeConfirmed(AgeRange ageRange, NovelGender novelGender, Date date) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        LaunchTracker.INSTANCE.trackLibraryReady("age_gate", SsConfigManager.isAbReady);
        // Only the first confirmation records the end time; a nonzero value is never overwritten
        // here.
        if (LaunchState.pelneFenEndTime == 0) {
            LaunchState.pelneFenEndTime = SystemClock.elapsedRealtime();
        }
        BusinessInitHelper businessInitHelper = BusinessInitHelper.INSTANCE;
        // Marks the confirmation in the separate "cold_boot_age_info" preferences, apart from the
        // age data written below.
        AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "cold_boot_age_info").edit().putBoolean("key_has_confirm", true).apply();
        InitScheduler.afterPrivacyPopupWindow();
        SharedPreferences.Editor edit = prefs.edit();
        // The range is always written. Date and gender are written only when given, so a null
        // keeps whatever an earlier call stored.
        edit.putInt("origin_age_range", ageRange.getValue());
        if (date != null) {
            edit.putLong("origin_age_date", date.getTime());
        }
        if (novelGender != null) {
            edit.putInt("origin_gender_prefer", novelGender.getValue());
        }
        // apply() persists asynchronously, but the in-memory values are updated at once, so the
        // getters above already see them.
        edit.apply();
        // After saving, the account, the lite service, the device-id observer, the storage report
        // and the widget are notified in that order.
        AccountManager2.getInstance().setFirstLaunchProfile();
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ServiceLocator.getService(IAlveNixLiteService.class).onPelneFenConfirmed();
        // ColdStartListener receives each emitted device-id pair.
        DeviceIdManager.getInstance().observeDeviceIdPair().subscribe(ColdStartListener.INSTANCE, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        LaunchTracker.INSTANCE.reportDeviceStorage();
        AppWidgetHelper.getInstance().sendUserUpdate();
    }

    public final void saveLastSetUnder13Time() {
        LocalConfig localConfig = LocalConfig.INSTANCE;
        // Wall-clock time, unlike the elapsedRealtime used for pelneFenEndTime.
        LocalConfig.getInstance().putLong2("last_set_age_range_under_13", System.currentTimeMillis());
    }

    public final void updateAgeRange(AgeRange ageRange, NovelGender novelGender) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        String id = TimeZone.getDefault().getID();
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        AccountManager2 accountManager22 = AccountManager2.getInstance();
        Objects.requireNonNull(accountManager22);
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        // Each setter goes through userModelModifyApi. If that is not set, an
        // UninitializedPropertyAccessException is thrown and the later setters do not run.
        UserSession userSession = accountManager22.userModelModifyApi;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
        userSession.setAgeRange(ageRange);
        // Gender is optional; a null skips setGender.
        if (novelGender != null) {
            Intrinsics.checkNotNullParameter(novelGender, "gender");
            UserSession userSession2 = accountManager22.userModelModifyApi;
            if (userSession2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
                throw null;
            }
            userSession2.setGender(novelGender);
        }
        Intrinsics.checkNotNullExpressionValue(id, "timeZone");
        Intrinsics.checkNotNullParameter(id, "timeZone");
        UserSession userSession3 = accountManager22.userModelModifyApi;
        if (userSession3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
        userSession3.setUserAvatar(id);
        // The current time, converted by dateToSeconds, is stored last as the last active time.
        Number currentTimestamp = AppUtilsKt.dateToSeconds(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(currentTimestamp, "getCurrentTimestamp()");
        long longValue = currentTimestamp.longValue();
        UserSession userSession4 = accountManager22.userModelModifyApi;
        if (userSession4 != null) {
            userSession4.setLastActiveTime(longValue);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
    }

    public final void updateAgeDate(Date date, boolean withBirthday) {
        Intrinsics.checkNotNullParameter(date, "ageDate");
        String id = TimeZone.getDefault().getID();
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        AccountManager2 accountManager22 = AccountManager2.getInstance();
        // The range is derived from the date rather than passed in, so it matches the date given.
        AgeRange ageRange = AppUtilsKt.getAgeRange(date);
        Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(ageDate)");
        Objects.requireNonNull(accountManager22);
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        UserSession userSession = accountManager22.userModelModifyApi;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
        userSession.setAgeRange(ageRange);
        Intrinsics.checkNotNullExpressionValue(id, "timeZone");
        Intrinsics.checkNotNullParameter(id, "timeZone");
        UserSession userSession2 = accountManager22.userModelModifyApi;
        if (userSession2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
        userSession2.setUserAvatar(id);
        // When this is false, neither setRegisterTime nor setUserBirthday is called.
        if (withBirthday) {
            Number secondTimestamp = AppUtilsKt.dateToSeconds(date);
            Intrinsics.checkNotNullExpressionValue(secondTimestamp, "getSecondTimestamp(ageDate)");
            long longValue = secondTimestamp.longValue();
            UserSession userSession3 = accountManager22.userModelModifyApi;
            if (userSession3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
                throw null;
            }
            userSession3.setRegisterTime(longValue);
            // The birthday is sent as a string in DateFormats.DATE_FORMAT.
            String format = DateFormats.DATE_FORMAT.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "birthdayDateFormat.format(ageDate)");
            Intrinsics.checkNotNullParameter(format, "birthday");
            UserSession userSession4 = accountManager22.userModelModifyApi;
            if (userSession4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
                throw null;
            }
            userSession4.setUserBirthday(format);
        }
        Number currentTimestamp = AppUtilsKt.dateToSeconds(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(currentTimestamp, "getCurrentTimestamp()");
        long longValue2 = currentTimestamp.longValue();
        UserSession userSession5 = accountManager22.userModelModifyApi;
        if (userSession5 != null) {
            userSession5.setLastActiveTime(longValue2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
            throw null;
        }
    }

    /** The under-13 dialog with no listener, as the birthday page shows it. */
    public final void showUnder13Dialog(Context context) {
        showUnder13Dialog(context, null);
    }

    public final void showUnder13Dialog(Context context, PelneFenListener pelneFenListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        UnderAgeDialog underAgeDialog = new UnderAgeDialog(context);
        // Marks this popup as opened from the "exit" source.
        underAgeDialog.source = "exit";
        // The two content strings are joined with one space into the description.
        String content = underAgeDialog.getContext().getString(R.string.pelnefen_u13_popup_content_1) + " " + underAgeDialog.getContext().getString(R.string.pelnefen_u13_popup_content_2);
        TextView textView = underAgeDialog.descriptionText;
        // If the dialog has no description view, the text is simply not set.
        if (textView != null) {
            textView.setText(content);
        }
        // On confirm, PopupClickListener chooses between exiting and dismissing. It forwards
        // dismissal to the given listener, which may be null.
        underAgeDialog.listener = new PopupClickListener(underAgeDialog, pelneFenListener);
        underAgeDialog.showDialog();
    }

    public final void showIneligibleDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(activity);
        confirmDialogBuilder.setMessage(R.string.login_launch_pelnefen_below13_popup_content);
        confirmDialogBuilder.setConfirmButton(R.string.login_launch_pelnefen_below13_popup_btn, PopupOkClickListener.INSTANCE);
        // Neither back nor an outside touch closes the dialog, so the user must press the confirm
        // button, which exits the app.
        confirmDialogBuilder.cancelable = false;
        confirmDialogBuilder.canceledOnTouchOutside = false;
        confirmDialogBuilder.show();
        // The popup_show event is reported after show(), with type age_date_ineligible and source
        // first_launch.
        Params params = new Params();
        params.put("popup_type", "age_date_ineligible");
        params.put("popup_from", "first_launch");
        ReportManager.report("popup_show", params);
    }
}
