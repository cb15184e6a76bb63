/*
 * A single-page age range popup. Its only page is an AgeRangePickerPage, and the page's next
 * action hides the content, gives the chosen age range with NovelGender.UNKNOWN to the confirm
 * listener, and tracks the click. attachAndShow logs the popup show event with the time since
 * launch and starts a one-second timer before the base class shows the view. No second page is
 * created, the back and skip buttons start hidden, and the page shown and hidden hooks do nothing.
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
import app.splash.LaunchTracker;
import app.splash.TimerErrorConsumer;
import app.splash.TimerLogConsumer;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class IDAgeRangeViewV335 extends AbsNewAgeRangeView {

    /**
     * Optional. When it is null, the next action still hides the content and tracks the click.
     */
    public IDNewAgeRangeView.OnAgeRangeConfirmListener confirmListener;

    public AgeRangePickerPage agePage;

    private CharSequence getPage1Title() {
        String title = getResources().getString(R.string.pelnefen_welcome_335);
        SpannableString spannable = new SpannableString(title);
        // StyleSpan(1) is bold, and the span covers the whole welcome string, from 0 to its
        // length.
        spannable.setSpan(new StyleSpan(1), 0, title.length(), 33);
        return (CharSequence)spannable;
    }

    @Override
    public View createPageOneView() {
        Context context = this.getContext();
        // Mask 6 drops both attrs and style, so the page uses its defaults.
        final AgeRangePickerPage page = new AgeRangePickerPage(context, (AttributeSet)null, 0, 6);
        page.setOnPageClickedListener(new AgeRangePickerPage.OnNextClickListener() {
            @Override
            public void onNextClicked() {
                IDAgeRangeViewV335.this.hideContent();
                // Read at click time, so a listener set after the page was built is still used.
                IDNewAgeRangeView.OnAgeRangeConfirmListener listener = IDAgeRangeViewV335.this.confirmListener;
                if (listener != null) {
                    // The gender is always UNKNOWN here, because this variant has no gender page.
                    listener.onConfirm(page.getAgeRange(), NovelGender.UNKNOWN);
                }

                // The mask leaves the null arguments at their defaults.
                LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "next", null, page.getAgeRange(), null, null, 26);
            }
        });
        page.setTitle(this.getPage1Title());
        // This variable first carries the subtitle text and is then reused for the button label.
        String nextBtn = page.getResources().getString(R.string.pelnefen_subtitle_335);
        page.setSubTitle(nextBtn);
        nextBtn = page.getResources().getString(R.string.pelnefen_preference_2_btn);
        page.setNextBtn(nextBtn);
        // Kept so the page can be reached after createPageOneView returns.
        this.agePage = page;
        return (View)page;
    }

    @Override
    public int getBackInitVisibility() {
        // 8 is View.GONE, so the back button is hidden from the start, as is skip below.
        return 8;
    }

    @Override
    public int getSkipInitVisibility() {
        return 8;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public View createPageTwoView() {
        // Returns null because this variant has no second page.
        return null;
    }

    @Override
    public void attachAndShow() {
        Params params = AppUtils.newThreePairEntry("pelnefen", "popupType", "popup_type", "pelnefen", "popup_from", "first_launch");
        // The duration is elapsedRealtime minus LaunchTracker.launchStartMillis, so it is only
        // meaningful if that start value was taken from the same clock.
        params.put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis);
        ReportManager.onEvent("cold_start_popup_show", params);
        // Emits once after 1000 ms, subscribed on the io scheduler, and the two consumers get the
        // result or error on the main thread. The subscription is not kept, so it cannot be
        // cancelled from here.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(TimerLogConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
        // The events are reported before the base class attaches and shows the view.
        super.attachAndShow();
    }

    public final void setOnAgeRangeConfirmListener(IDNewAgeRangeView.OnAgeRangeConfirmListener listener) {
        this.confirmListener = listener;
    }

    public IDAgeRangeViewV335(Context context) {
        this(context, null, 0, 6);
    }

    public IDAgeRangeViewV335(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    // Bit 2 of the mask selects the default attrs, bit 4 the default style.
    public IDAgeRangeViewV335(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public IDAgeRangeViewV335(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
