/*
 * A birthday popup. Page one is an AgeBirthdayPickerPage, and page two is a GenderPickerPage.
 * Picking a date stores the age range and date, then either finishes at once (singlePage) or
 * slides to the gender page with back and skip shown. finish hides the content and, only when both
 * a range and a date are stored, passes them with the gender page's selected gender to the confirm
 * listener and, with two pages, logs a gender click. The gender page's next action finishes with
 * isClose false, while onPageHidden and a single-page pick use true.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.splash.LaunchErrorConsumer;
import app.splash.LaunchLogConsumer;
import app.splash.LaunchTracker;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PTESNewAgeDateView extends AbsNewAgeRangeView {
    /**
     * Fixed at construction. When true, a picked date finishes the popup instead of sliding to the
     * gender page.
     */
    public final boolean singlePage;
    public OnDateConfirmListener confirmListener;

    public AgeBirthdayPickerPage birthdayPage;
    public GenderPickerPage genderPage;

    /**
     * Both stay null until a date is picked, and finish reports nothing while either is null.
     */
    public AgeRange ageRange;
    public Date selectDate;

    private CharSequence getPage2Title() {
        String title = this.getResources().getString(R.string.pelnefen_preference_1_title);
        SpannableString spannable = new SpannableString(title);
        spannable.setSpan(new StyleSpan(1), 0, title.length(), 33);
        return (CharSequence)spannable;
    }

    @Override
    public View createPageOneView() {
        Context context = this.getContext();
        AgeBirthdayPickerPage page = new AgeBirthdayPickerPage(context, (AttributeSet)null, 0, 6);
        page.setOnPageClickedListener(new AgeBirthdayPickerPage.OnAgePickedListener() {
            @Override
            public void onAgePicked(AgeRange ageRange, final Date selectDate) {
                PTESNewAgeDateView.this.ageRange = ageRange;
                PTESNewAgeDateView.this.selectDate = selectDate;
                if (PTESNewAgeDateView.this.getSinglePage()) {
                    PTESNewAgeDateView.this.finish(true);
                } else {
                    PTESNewAgeDateView.this.slideToSecondPage();
                    PTESNewAgeDateView.this.showBackButton();
                    PTESNewAgeDateView.this.showSkipButton();
                }

            }
        });
        this.birthdayPage = page;
        // The show event and its one-second timer fire when page one is built, not when it is
        // displayed.
        Params params = AppUtils
                .newTwoPairEntry("popup_type", "pelnefen_birthday", "popup_from", "first_launch");
        params.put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis);
        ReportManager.onEvent("cold_start_popup_show", params);
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LaunchLogConsumer.INSTANCE, LaunchErrorConsumer.INSTANCE);
        return (View)this.birthdayPage;
    }

    public final void finish(boolean isClose) {
        // The content is hidden even when no date was picked yet, and in that case no listener
        // call or event follows.
        this.hideContent();
        AgeRange range = this.ageRange;
        if (range != null) {
            Date date = this.selectDate;
            if (date != null) {
                NovelGender gender;
                // With no gender page built, or a null selection, the gender falls back to
                // UNKNOWN. A page with skip still set gives UNKNOWN already.
                if (this.genderPage != null) {
                    gender = this.genderPage.getSelectedGender();
                } else {
                    gender = null;
                }

                if (gender == null) {
                    gender = NovelGender.UNKNOWN;
                }

                NovelGender selectedGender = gender;
                OnDateConfirmListener localListener = this.confirmListener;
                if (localListener != null) {
                    localListener.onConfirm(range, date, selectedGender);
                }

                String gs;
                // Single-page mode sends no gender click event.
                if (!this.singlePage) {
                    // isClose true logs close and false logs next. For example, the gender page's
                    // next action passes false.
                    gs = isClose ? "close" : "next";
                    if ((4 & 2) != 0) {
                        selectedGender = null;
                    }

                    Params params = AppUtils
                            .newTwoPairEntry("popup_type", "gender", "clicked_content", gs);
                    String genderName;
                    if (selectedGender != null) {
                        // Indexes 1, 2 and 3 map to male, female and both, and any other index or
                        // a null gender gives an empty string.
                        int index = LaunchTracker.GenderEnumMapping.$SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[selectedGender.ordinal()];
                        if (index == 1) {
                            genderName = "male";
                        } else if (index == 2) {
                            genderName = "female";
                        } else if (index == 3) {
                            genderName = "both";
                        } else {
                            genderName = "";
                        }
                    } else {
                        genderName = "";
                    }

                    Params clickParams = params.put("gender", genderName).put("type", null);

                    ReportManager.onEvent("cold_start_gender_popup_click", clickParams);
                }
            }
        }

    }

    @Override
    public View createPageTwoView() {
        Context context = this.getContext();
        final GenderPickerPage page = new GenderPickerPage(context, null, 0, 6);
        page.setOnPageClickedListener(new GenderPickerPage.OnPageClickedListener() {
            @Override
            public void onPageClicked() {
                // Clearing skip before finish lets getSelectedGender return the picked gender
                // instead of UNKNOWN.
                page.setSkip(false);
                PTESNewAgeDateView.this.finish(false);
            }
        });
        page.setTitle(this.getPage2Title());
        this.genderPage = page;
        return (View)this.genderPage;
    }

    @Override
    public void onPageShown() {
        this.slideToFirstPage();
        this.hideSkipButton();
        this.hideBackButton();
    }

    @Override
    public void onPageHidden() {
        // Counts as a close, so finish runs with isClose true. The gender page reports UNKNOWN
        // unless its next action cleared skip first.
        this.finish(true);
    }

    @Override
    public int getBackInitVisibility() {
        return 8;
    }

    @Override
    public int getSkipInitVisibility() {
        // Both buttons start as View.GONE (8), and page one's pick shows them when sliding on.
        return 8;
    }

    @Override
    public void slideToSecondPage() {
        super.slideToSecondPage();
        // Every slide to page two sends the gender show event, because nothing here limits it to
        // once.
        Params params = (new Params())
                .put("type", null)
                .put("popup_type", "gender")
                .put("tab_name", null);
        ReportManager.onEvent("cold_start_gender_popup_show", params);
    }

    public final boolean getSinglePage() {
        return this.singlePage;
    }

    public final void setOnAgeRangeConfirmListener(OnDateConfirmListener listener) {
        this.confirmListener = listener;
    }

    // Bit 4 of the mask selects the default style; the attrs are never passed on.
    public PTESNewAgeDateView(Context context, AttributeSet attrs, int defStyleAttr, boolean singlePage, int defaultsMask) {
        super(context, (AttributeSet)null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.singlePage = singlePage;
    }

    public static final int DEFAULT_VALUE = 0;

    public interface OnDateConfirmListener {
        void onConfirm(AgeRange ageRange, Date selectDate, NovelGender gender);
    }
}
