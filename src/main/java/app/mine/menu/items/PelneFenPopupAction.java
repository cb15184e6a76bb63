/*
 * Opens the age editor when the profile age row is tapped. Both branches first reload the holder's
 * age range and birthday from the account manager. A holder with a birthday gets a date wheel
 * picker wired to PelneFenTimeCallback. Otherwise, if the context is an activity, it gets the age
 * range dialog with PelneFenCloseCallback and AgeRangeSelectCallback. The picker or dialog is
 * stored on the holder so those callbacks can dismiss it. A click_setting_page event is reported
 * in every case, even when nothing is shown.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import analytics.event.Params;
import app.account.AccountManager2;
import app.pelnefen.TimePickerView;
import app.pelnefen.WheelTimeConfig;
import app.pelnefen.dialog.AgeInfoProvider;
import app.pelnefen.dialog.AgeSelectDialogBuilder;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem$PelneFenItemItemFactory$createHolder$1;
import com.fenrivel.novel.rpc.model.AgeRange;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument Kotlin function object whose invoke returns Unit.
 */
public final class PelneFenPopupAction extends Lambda implements Function0 {
    public final PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder;
    public final PelneFenItem item;

    @Override
    public Object invoke() {
        // hasBirthday picks the editor: the date picker when true, the range dialog when false.
        if (this.holder.hasBirthday()) {
            // Reloaded on each open, so the callbacks compare a choice against the values saved at
            // that moment.
            this.holder.ageRange = AccountManager2.getInstance().getAgeRange();
            // parseDate may give null. The wheel then starts from the 18-years-ago default below,
            // and the save path sends no birthday.
            this.holder.birthday = AppUtilsKt.parseDate(AccountManager2.getInstance().getUserBirthday2(), "yyyy-MM-dd");
            Context context = this.holder.getContext2();
            if (context != null) {
                // Minimum age given to the picker: 16 where isCoRegion is true, 13 elsewhere.
                int minAge = RegionManager.getInstance().isCoRegion() ? 16 : 13;
                int remainCount = AccountManager2.getInstance().getAgeRemainCount();
                // The wheel starts 18 years before now unless a stored birthday parsed, in which
                // case it starts on that birthday.
                Calendar selectedDate = AppUtilsKt.getCalendarYearsAgo(18);
                Date birthday = this.holder.birthday;
                if (birthday != null) {
                    selectedDate = Calendar.getInstance();
                    selectedDate.setTime(birthday);
                }
                this.holder.getContext2();

                WheelTimeConfig config = new WheelTimeConfig();
                config.selectListener = NoOpDateSelectListener.INSTANCE;
                config.yearListener = NoOpTimeSelectListener.INSTANCE;
                config.actionListener = new PelneFenTimeCallback(holder);
                config.minAge = minAge;
                // Only the first three of the six wheel flags are enabled.
                config.visibleFields = new boolean[]{true, true, true, false, false, false};
                config.cyclic = true;
                Calendar maxDate = Calendar.getInstance();
                // Calendar months count from 0, so this is the first day of the year given. The
                // variable named maxDate becomes config.minDate, the lower bound, and the current
                // time becomes the upper bound.
                maxDate.set(1900, 0, 1);
                Calendar defaultDate = Calendar.getInstance();
                config.minDate = maxDate;
                config.maxDate = defaultDate;
                config.defaultDate = selectedDate;
                // Rounded-top background; it is built but not handed to the picker.
                GradientDrawable background = new GradientDrawable();
                background.setColor(this.holder.getContext2().getResources().getColor(ebooks.reader.mytopia.R.color.white));
                Context appContext = BaseApplication.getAppContext();
                // 16 dp is converted to pixels with the application context.
                float radius = AppUtils.dpToPx(appContext, 16.0f);
                background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
                config.labelVisible = true;
                config.submitText = this.holder.getContext2().getString(ebooks.reader.mytopia.R.string.common_ok);
                config.centerLabel = false;
                config.isLunar = false;
                config.dividerVisible = true;
                config.dividerVisible = false;
                config.title = this.holder.getContext2().getString(ebooks.reader.mytopia.R.string.profile_edit_agerange_popup_title);
                // Remaining edit count shown in the picker, clamped so that a negative count shows
                // as 0.
                config.leftTimes = remainCount > 0 ? remainCount : 0;

                // The picker is kept on the holder so PelneFenTimeCallback can dismiss it after a
                // choice.
                this.holder.presenter = new TimePickerView(context, config);
                // submitSelection is called before showDialog. The dialog is shown only if the
                // holder still has a picker afterwards.
                this.holder.presenter.submitSelection();
                TimePickerView timePickerView = this.holder.presenter;
                if (timePickerView != null) {
                    timePickerView.showDialog();
                }
            }
        } else {
            this.holder.ageRange = AccountManager2.getInstance().getAgeRange();
            this.holder.birthday = AppUtilsKt.parseDate(AccountManager2.getInstance().getUserBirthday2(), "yyyy-MM-dd");
            Context context = this.holder.getContext2();
            // The dialog needs an activity. With any other context nothing is shown, but the event
            // is still reported.
            Activity parent = context instanceof Activity ? (Activity) context : null;
            if (parent != null) {
                PelneFenItem item = this.holder.item;
                int remainCount = AccountManager2.getInstance().getAgeRemainCount();

                AgeSelectDialogBuilder builder = new AgeSelectDialogBuilder();
                builder.dialogType = 3;
                builder.cancelable = true;
                // Set from the remaining edit count clamped at 0, so -1 becomes 0 and 2 stays 2.
                builder.selectedIndex = remainCount > 0 ? remainCount : 0;
                AgeRange ageRange = this.holder.ageRange;

                // Throws if the account manager returned no range, before the dialog is built.
                Intrinsics.checkNotNullParameter(ageRange, "ageRange");
                builder.ageRange = ageRange;
                builder.setCloseListener(new PelneFenCloseCallback(item));
                builder.setSelectListener(new AgeRangeSelectCallback(this.holder, parent));
                // Stored on the holder so AgeRangeSelectCallback can read it to close the dialog
                // or pass it on.
                this.holder.ageInfoProvider = builder.build(parent);
                // The 16–17 option is added only where isCoRegionCode is true.
                if (RegionManager.getInstance().isCoRegionCode()) {
                    AgeInfoProvider dialog = this.holder.ageInfoProvider;
                    if (dialog != null) {
                        dialog.addOption(AgeRange.Between_16_17, ebooks.reader.mytopia.R.string.pelnefen_agerange_16);
                    }
                }

                AgeInfoProvider dialog = this.holder.ageInfoProvider;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

        Params params = new Params();
        // is_login is sent as 1 or 0.
        params.put("is_login", AccountManager2.getInstance().isLoggedIn() ? 1 : 0);
        params.put("clicked_content", "age");
        ReportManager.reportEvent("click_setting_page", params);
        return Unit.INSTANCE;
    }

    public PelneFenPopupAction(PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder, PelneFenItem item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }
}
