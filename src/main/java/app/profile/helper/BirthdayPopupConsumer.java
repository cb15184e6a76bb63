/*
 * Builds and shows the birthday wheel picker when the subscribed event fires. It reads the
 * region's minimum age, the remaining change count and any stored birthday. From these it fills a
 * WheelTimeConfig whose results go to BirthdayPickerCallback. It then stores the new picker on the
 * activity, which is what lets BirthdayPickerCallback dismiss it later, and reports the popup.
 */
package app.profile.helper;

import android.graphics.drawable.GradientDrawable;

import app.account.AccountManager2;
import app.pelnefen.TimePickerView;
import app.pelnefen.WheelTimeConfig;
import app.settings.ssconfig.AppUtilsKt;
import analytics.event.Params;
import app.region.RegionManager;
import app.report2.ReportManager;
import app.image.ScreenUtils;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;

import ebooks.reader.mytopia.R;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.functions.Consumer;

public final class BirthdayPopupConsumer<T> implements Consumer<Object> {
    public final ProfileSettingsActivity activity;

    public BirthdayPopupConsumer(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) throws Exception {
        ProfileSettingsActivity activity = this.activity;
        // The minimum age given to the picker is 16 when isCoRegion is true, otherwise 13.
        int minAge = RegionManager.getInst().isCoRegion() ? 16 : 13;
        int retryAge = AccountManager2.getInstance().getAgeRemainCount();
        // The wheel starts 18 years back unless the presenter already holds a birthday, in which
        // case it starts on that date.
        Calendar defaultDate = AppUtilsKt.getCalendarYearsAgo(18);
        Date birthday = activity.profilePresenter.birthday;
        if (birthday != null) {
            defaultDate = Calendar.getInstance();
            defaultDate.setTime(birthday);
        }
        NoOpDatePickListener selectListener = NoOpDatePickListener.INSTANCE;
        WheelTimeConfig config = new WheelTimeConfig();
        config.selectListener = selectListener;
        config.yearListener = NoOpDateListener.INSTANCE;
        config.actionListener = new BirthdayPickerCallback(activity);
        config.minAge = minAge;
        // year, month, day shown; hour, minute, second hidden
        config.visibleFields = new boolean[]{true, true, true, false, false, false};
        config.cyclic = true;
        // Selectable dates run from the first day of 1900 (Calendar months start at 0) up to the
        // moment the picker is built.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        config.minDate = startDate;
        config.maxDate = endDate;
        config.defaultDate = defaultDate;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(activity.getResources().getColor(R.color.white));
        float radius = ScreenUtils.dpToPx(activity.getApplicationContext(), 16.0F);
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        config.outSideCancelable = true;
        config.submitText = activity.getString(R.string.common_ok);
        config.isLunar = false;
        config.centerLabel = true;
        config.labelVisible = true;
        config.labelVisible = false;
        config.title = activity.getString(R.string.profile_edit_agerange_popup_title);
        // Negative counts are clamped to 0 before being shown as remaining changes.
        config.leftTimes = retryAge <= 0 ? 0 : retryAge;
        (activity.profileHelper = new TimePickerView(activity, config)).initViews();
        TimePickerView picker = activity.profileHelper;
        if (picker != null) {
            picker.showDialog();
        }
        Params params = new Params();
        params.put("popup_type", "pelnefen_birthday");
        params.put("popup_from", "profile_setting_page");
        ReportManager.onReport("cold_start_popup_show", params);
    }
}
