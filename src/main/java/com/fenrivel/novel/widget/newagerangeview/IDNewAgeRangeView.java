/*
 * A two-page popup that asks for gender on page one and an age range on page two, then passes both
 * to OnAgeRangeConfirmListener. The gender page's next action slides to page two, swaps skip for
 * back, logs the choice and clears the page's skip flag. onPageHidden does the same slide but sets
 * skip and logs a close. The age page's next action hides the content and reports the age range
 * with the gender page's selected gender. Analytics events go out when the popup attaches and the
 * first time page two slides in.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.splash.LaunchTracker;
import app.splash.TimerErrorConsumer;
import app.splash.TimerLogConsumer;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class IDNewAgeRangeView extends AbsNewAgeRangeView {
    /**
     * Makes the cold start popup event go out once per instance, however often slideToSecondPage
     * runs.
     */
    public boolean popupShown;

    public OnAgeRangeConfirmListener confirmListener;

    public GenderPickerPage genderPage;
    public AgeRangePickerPage agePage;

    /**
     * Bold covers the first title.length() characters, and grey runs from wherever "(1/2)" is
     * found in the joined string to its end. For a title "Gender", the bold span is 0 to 6.
     */
    private CharSequence getPage1Title() {
        String title = this.getResources().getString(R.string.pelnefen_preference_1_title);
        String str = AppUtils.concatStrCharStr(title, ' ', "(1/2)");
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_888888)), str.indexOf("(1/2)"), str.length(), 33);
        spannable.setSpan(new StyleSpan(1), 0, title.length(), 33);
        return (CharSequence)spannable;
    }

    /**
     * Built the same way as the page one title, with the second preference title and a "(2/2)"
     * marker.
     */
    private CharSequence getPage2Title() {
        String title = this.getResources().getString(R.string.pelnefen_preference_2_title);
        String str = AppUtils.concatStrCharStr(title, ' ', "(2/2)");
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_888888)), str.indexOf("(2/2)"), str.length(), 33);
        spannable.setSpan(new StyleSpan(1), 0, title.length(), 33);
        return (CharSequence)spannable;
    }

    @Override
    public View createPageOneView() {
        Context context = this.getContext();
        final GenderPickerPage page = new GenderPickerPage(context, (AttributeSet)null, 0, 6);
        page.setOnPageClickedListener(new GenderPickerPage.OnPageClickedListener() {
            @Override
            public void onPageClicked() {
                // Slides first, then sets the buttons so back is visible and skip is hidden on the
                // age page.
                IDNewAgeRangeView.this.slideToSecondPage();
                IDNewAgeRangeView.this.showBackButton();
                IDNewAgeRangeView.this.hideSkipButton();
                String gs;
                NovelGender curGender = page.getCurGender();
                if (curGender != null) {
                    // The switch map turns the enum ordinal into an index. Indexes 1, 2 and 3 log
                    // male, female and both, and any other index, or a null gender, logs an empty
                    // string.
                    int index = LaunchTracker.GenderEnumMapping.$SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[curGender.ordinal()];
                    if (index == 1) {
                        gs = "male";
                    } else if (index == 2) {
                        gs = "female";
                    } else if (index == 3) {
                        gs = "both";
                    } else {
                        gs = "";
                    }
                } else {
                    gs = "";
                }

                Params params = AppUtils.newTwoPairEntry("popup_type", "gender",
                                "clicked_content", "next")
                        .put("gender", gs)
                        .put("type", null);
                ReportManager.onEvent("cold_start_gender_popup_click", params);
                // Clearing skip makes getSelectedGender return curGender when the age page later
                // confirms.
                page.setSkip(false);
            }
        });
        page.setTitle(this.getPage1Title());
        this.genderPage = page;
        return (View)page;
    }

    @Override
    public View createPageTwoView() {
        Context context = this.getContext();
        final AgeRangePickerPage page = new AgeRangePickerPage(context, (AttributeSet)null, 0, 6);
        page.setOnPageClickedListener(new AgeRangePickerPage.OnNextClickListener() {
            @Override
            public void onNextClicked() {
                // The content is hidden before the listener runs.
                IDNewAgeRangeView.this.hideContent();
                OnAgeRangeConfirmListener listener = IDNewAgeRangeView.this.confirmListener;
                if (listener != null) {
                    AgeRange ageRange = page.getAgeRange();
                    GenderPickerPage genderPage = IDNewAgeRangeView.this.genderPage;
                    NovelGender selectedGender;
                    // Falls back to UNKNOWN when page one was never built or gave null. A page
                    // with skip set already yields UNKNOWN through getSelectedGender.
                    if (genderPage == null || (selectedGender = genderPage.getSelectedGender()) == null) {
                        selectedGender = NovelGender.UNKNOWN;
                    }
                    listener.onConfirm(ageRange, selectedGender);
                }

                // The mask leaves the null arguments at their defaults.
                LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "next", null, page.getAgeRange(), null, null, 26);
            }
        });
        page.setTitle(this.getPage2Title());
        this.agePage = page;
        return (View)page;
    }

    @Override
    public void onPageShown() {
        // Resets to the gender page with skip shown and back hidden, the reverse of the button
        // state on page two.
        this.slideToFirstPage();
        this.showSkipButton();
        this.hideBackButton();
    }

    @Override
    public void onPageHidden() {
        this.slideToSecondPage();
        this.showBackButton();
        this.hideSkipButton();
        GenderPickerPage page = this.genderPage;
        if (page != null) {
            // Sets the gender as skipped, so onConfirm gets UNKNOWN even if a choice was made,
            // unless page one's next action clears skip again.
            page.setSkip(true);
        }

        page = this.genderPage;
        // Stays null when no gender page exists, and that logs an empty gender string.
        NovelGender curGender = null;
        if (page != null) {
            curGender = page.getCurGender();
        }

        String gs;
        if (curGender != null) {
            int index = LaunchTracker.GenderEnumMapping.$SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[curGender.ordinal()];
            if (index == 1) {
                gs = "male";
            } else if (index == 2) {
                gs = "female";
            } else if (index == 3) {
                gs = "both";
            } else {
                gs = "";
            }
        } else {
            gs = "";
        }

        // The same event as the next click on page one, told apart by clicked_content being close.
        Params params = AppUtils.newTwoPairEntry("popup_type", "gender",
                        "clicked_content", "close")
                .put("gender", gs)
                .put("type", null);
        ReportManager.onEvent("cold_start_gender_popup_click", params);
    }

    @Override
    public int getBackInitVisibility() {
        return 8;
    }

    @Override
    public int getSkipInitVisibility() {
        // 0 is View.VISIBLE, so skip shows from the start while back (8, View.GONE) does not.
        return 0;
    }

    @Override
    public void attachAndShow() {
        // Here the base class shows the view first and the gender show event follows.
        super.attachAndShow();
        Params params = new Params()
                .put("type", null)
                .put("popup_type", "gender")
                .put("tab_name", null);
        ReportManager.onEvent("cold_start_gender_popup_show", params);
    }

    @Override
    public void slideToSecondPage() {
        super.slideToSecondPage();
        // Only the first slide to page two reports. Later slides send nothing.
        if (!this.popupShown) {
            this.popupShown = true;
            Params params = AppUtils.newThreePairEntry("pelnefen", "popupType", "popup_type", "pelnefen", "popup_from", "first_launch");
            params.put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis);
            ReportManager.onEvent("cold_start_popup_show", params);
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TimerLogConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
        }

    }

    public final void setOnAgeRangeConfirmListener(OnAgeRangeConfirmListener listener) {
        this.confirmListener = listener;
    }

    public IDNewAgeRangeView(Context context) {
        // Mask 6 nulls attrs and zeroes defStyleAttr, while mask 4 only zeroes defStyleAttr.
        this(context, null, 0, 6);
    }

    public IDNewAgeRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    // Bit 2 of the mask selects the default attrs, bit 4 the default style.
    public IDNewAgeRangeView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public IDNewAgeRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnAgeRangeConfirmListener {
        void onConfirm(AgeRange ageRange, NovelGender gender);
    }
}
