/*
 * Builds a bottom-aligned date-of-birth wheel picker and reports the chosen date, mapped to an
 * AgeRange, to an optional listener. The constructor inflates the page layout and then adds the
 * view from getContentView, which fills a WheelTimeConfig and hands it to TimePickerViewV2.
 * Confirm forwards the range and the date, close records a "close" tracking event and exits the
 * app, and under-age shows the under-13 dialog on the last visible activity.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.activity.ActivityRecordManager;
import app.jalrimex.PelneFenHelper;
import app.splash.LaunchTracker;
import app.settings.ssconfig.AppUtilsKt;
import app.pelnefen.BirthdayPickerListener;
import app.pelnefen.TimePickerViewV2;
import app.pelnefen.WheelTimeConfig;
import app.region.RegionManager;

import com.fenrivel.novel.rpc.model.AgeRange;

import ebooks.reader.mytopia.R;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgeBirthdayPickerPage extends FrameLayout {
    /**
     * Starts as AgeRange.Unknown and changes only through setAgeRange; a confirmed date reaches
     * the listener, not this field.
     */
    public AgeRange ageRange;

    @NotNull
    public final AgeRange getAgeRange() {
        return this.ageRange;
    }

    public final void setAgeRange(@NotNull AgeRange ageRange) {
        this.ageRange = ageRange;
    }

    /**
     * Null until setOnPageClickedListener runs, and a confirm before then is dropped.
     */
    @Nullable
    public AgeBirthdayPickerPage.OnAgePickedListener listener;

    @NotNull
    private View getContentView() {
        RegionManager regionManager = RegionManager.INSTANCE;
        // Minimum age passed to the picker: 16 when isCoRegion() is true, otherwise 13.
        int minDateLimit = RegionManager.getInstance().isCoRegion() ? 16 : 13;
        Calendar today = Calendar.getInstance();
        this.getContext();

        NoOpDateViewCallback dateSelectCallback = NoOpDateViewCallback.INSTANCE;

        WheelTimeConfig config = new WheelTimeConfig();
        config.selectListener = dateSelectCallback;
        config.yearListener = NoOpDateCallback.INSTANCE;
        config.actionListener = new BirthdayPickerListener() {
            @Override
            public void onConfirm(Date currentDate) {
                // The confirmed date becomes an AgeRange through AppUtilsKt.getAgeRange, and the
                // listener receives it together with the raw date.
                AgeRange ageRangeX = AppUtilsKt.getAgeRange(currentDate);
                AgeBirthdayPickerPage.OnAgePickedListener listener = AgeBirthdayPickerPage.this.listener;
                if (listener != null) {
                    listener.onAgePicked(ageRangeX, currentDate);
                }

            }

            @Override
            public void onClose(Date currentDate) {
                LaunchTracker launchTracker = LaunchTracker.INSTANCE;
                AgeRange ageRangeX = AppUtilsKt.getAgeRange(currentDate);
                // The tracking call comes first, so the close is recorded before exitApp runs.
                LaunchTracker.trackPelneFenBirthdayClick(launchTracker, "close", null, ageRangeX, null, currentDate, 10);
                ActivityRecordManager.getInstance().exitApp();
            }

            @Override
            public void onUnderAge(Date currentDate) {
                Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                // With no visible activity the dialog is skipped and nothing else happens.
                if (activity != null) {
                    PelneFenHelper.INSTANCE.showUnder13Dialog(activity);
                }

            }
        };
        config.minAge = minDateLimit;
        // Only the first three of the six wheel fields are shown.
        config.visibleFields = new boolean[]{true, true, true, false, false, false};
        Calendar earliestDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 makes the earliest date 1 January 1900; the
        // latest and default dates are both today.
        earliestDate.set(1900, 0, 1);
        config.minDate = earliestDate;
        config.maxDate = today;
        config.defaultDate = today;
        config.submitText = this.getContext().getString(R.string.common_continue);
        config.title = this.getContext().getString(R.string.login_launch_agedate);
        config.guideText = this.getContext().getString(R.string.login_launch_age_guidecontent);
        config.dividerShown = true;
        config.cyclic = false;
        config.displayMode = 3;
        config.enabled = false;
        Context context = this.getContext();
        TimePickerViewV2 pickerView = new TimePickerViewV2(context, config);
        pickerView.submitResult();
        View view = pickerView.pickerView;
        return view;
    }

    public final void setOnPageClickedListener(@NotNull AgeBirthdayPickerPage.OnAgePickedListener listener) {
        this.listener = listener;
    }

    public static  interface OnAgePickedListener {
        void onAgePicked(AgeRange ageRange, Date currentDate);
    }

    public AgeBirthdayPickerPage(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int flag) {
        // The flag bits pick defaults: bit 2 drops attrs and bit 4 forces defStyleAttr to 0. So
        // the two-argument constructor (flag 4) keeps attrs with style 0, and the one-argument
        // constructor (flag 6) drops both.
        this(context, (flag & 2) != 0 ? null : attrs, (flag & 4) != 0 ? 0 : defStyleAttr);
    }

    public AgeBirthdayPickerPage(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ageRange = AgeRange.Unknown;
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_age_birthday_picker_page, this);
        // The page layout is inflated first and the picker view is added after it, so the picker
        // is the last child and sits above the inflated content.
        View contentView = this.getContentView();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker
        // spans the full width at the bottom.
        LayoutParams lp = new LayoutParams(-1, -2);
        lp.gravity = Gravity.BOTTOM;
        this.addView(contentView, lp);
    }

    public AgeBirthdayPickerPage(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public AgeBirthdayPickerPage(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6);
    }
}
