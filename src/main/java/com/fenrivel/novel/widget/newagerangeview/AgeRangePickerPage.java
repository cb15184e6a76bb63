/*
 * Builds an age-range choice page from an inflated layout: title and subtitle texts, a policy
 * hint, an AgePickerSelector and a next row. The constructor looks up each view, starts the next
 * row disabled, and hands helper objects that each receive this page to the policy links, the
 * picker's selection and the next row's clicks. The public setters change the texts on the views
 * found and do nothing when a view is absent.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.kit.android.ext.view.AppUtils;
import app.consent.ui.LoginPolicyText;
import b.t.b.a1.onboarding.AgeRangeDismissAction;
import b.t.b.a1.onboarding.AgeRangeSelectionListener;
import b.t.b.a1.onboarding.PrivacyPolicyAction;
import b.t.b.a1.onboarding.TermsOfServiceAction;
import app.anim.CubicBezierInterpolator;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import ebooks.reader.mytopia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgeRangePickerPage extends FrameLayout {
    public long animDuration;
    @NotNull
    public CubicBezierInterpolator interpolator;
    /**
     * Starts as AgeRange.Unknown and changes through setAgeRange.
     */
    @NotNull
    public AgeRange ageRange;

    @NotNull
    public final AgeRange getAgeRange() {
        return this.ageRange;
    }

    public final void setAgeRange(@NotNull AgeRange agRange) {
        this.ageRange = agRange;
    }

    @Nullable
    public TextView titleView;
    @Nullable
    public TextView subTitleView;
    @Nullable
    public TextView policyHintView;
    @Nullable
    public AgePickerSelector agePicker;
    @Nullable
    public TextView nextButton;
    @Nullable
    public LinearLayout nextLayout;
    /**
     * Null until setOnPageClickedListener is called.
     */
    @Nullable
    public OnNextClickListener listener;

    /**
     * Each text setter does nothing when the layout has no matching view, because the views found
     * are null-checked.
     */
    public final void setNextBtn(@NotNull CharSequence btn) {
        TextView nextButtonView = this.nextButton;
        if (nextButtonView != null) {
            nextButtonView.setText(btn);
        }
    }

    public final void setSubTitle(@NotNull CharSequence title) {
        TextView subTitle = this.subTitleView;
        if (subTitle != null) {
            subTitle.setText(title);
        }
    }

    public final void setTitle(@NotNull CharSequence title) {
        TextView titleText = this.titleView;
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public final void setOnPageClickedListener(@NotNull OnNextClickListener listener) {
        this.listener = listener;
    }

    public static interface OnNextClickListener {
        void onNextClicked();
    }

    public AgeRangePickerPage(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int flag) {
        // Same flag scheme as the birthday page: bit 2 clears attrs and bit 4 clears defStyleAttr,
        // so flag 4 keeps attrs and flag 6 drops both.
        this(context, (flag & 2) != 0 ? null : attrs, (flag & 4) != 0 ? 0 : defStyleAttr);
    }

    public AgeRangePickerPage(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 300 ms duration and this curve are the same values AbsNewAgeRangeView uses for its
        // own animations.
        this.animDuration = 300L;
        this.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1);
        this.ageRange = AgeRange.Unknown;
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_age_range_picker_page, this);
        this.titleView = (TextView) this.findViewById(R.id.tv_title_page2);
        this.subTitleView = (TextView) this.findViewById(R.id.tv_sub_title_page2);
        this.agePicker = (AgePickerSelector) this.findViewById(R.id.age_range_picker);
        this.policyHintView = (TextView) this.findViewById(R.id.tv_policy_hint);
        this.nextButton = (TextView) this.findViewById(R.id.tv_done);
        this.nextLayout = (LinearLayout) this.findViewById(R.id.ll_next);
        LinearLayout nextLayoutView = this.nextLayout;
        if (nextLayoutView != null) {
            // The next row starts disabled, and nothing in this constructor enables it.
            nextLayoutView.setEnabled(false);
        }

        TextView policyHint = this.policyHintView;
        if (policyHint != null) {
            // Two actions are bound to the hint, a terms action and then a privacy action, each
            // built around this page.
            LoginPolicyText.bindPolicyLinks(policyHint,
                    new TermsOfServiceAction(this),
                    new PrivacyPolicyAction(this));
        }
        AgePickerSelector picker = this.agePicker;
        if (picker != null) {
            picker.setAgeSelectListener(new AgeRangeSelectionListener(this));
        }
        // nextLayout is read again so that the click helper goes on the same row that was just
        // disabled.
        nextLayoutView = this.nextLayout;
        if (nextLayoutView != null) {
            AppUtils.setClickListener(nextLayoutView, new AgeRangeDismissAction(this));
        }

    }

    public AgeRangePickerPage(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public AgeRangePickerPage(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6);
    }
}
