/*
 * Inflates a gender picker page made of a title, a GenderPickerView and a next button, and keeps
 * the chosen gender in curGender. The constructor gives the picker a GenderSelectionListener and
 * the next button a GenderDismissAction, both built on this page. Hosting views read the result
 * through getSelectedGender, which passes curGender on only after setSkip(false); while skip keeps
 * its default of true, the page reports UNKNOWN.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anim.CubicBezierInterpolator;
import app.ui.ViewExtensions;
import b.t.b.a1.onboarding.GenderDismissAction;
import b.t.b.a1.onboarding.GenderSelectionListener;

import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

public final class GenderPickerPage extends FrameLayout {
    public long duration = 300L;
    public CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);

    public TextView titleView;

    public GenderPickerView pickerView;

    public LinearLayout nextLayout;
    public TextView nextText;

    /**
     * Single slot: a later setOnPageClickedListener call replaces the earlier listener.
     */
    public OnPageClickedListener listener;

    /**
     * Kept apart from skip, so getCurGender still returns the last choice even while the page
     * counts as skipped.
     */
    public NovelGender curGender = NovelGender.UNKNOWN;

    /**
     * Defaults to true. The hosting views in this package set it to false when the page's next
     * action fires.
     */
    public boolean skip = true;

    public final NovelGender getCurGender() {
        return this.curGender;
    }

    // A skipped page reports no gender choice.
    public final NovelGender getSelectedGender() {
        return this.skip ? NovelGender.UNKNOWN : this.curGender;
    }

    public final void setCurGender(NovelGender value) {
        this.curGender = value;
    }

    /**
     * Does nothing when the layout had no tv_next view and the field stayed null.
     */
    public final void setNextBtn(CharSequence text) {
        TextView textView = this.nextText;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setOnPageClickedListener(OnPageClickedListener listener) {
        this.listener = listener;
    }

    public final void setSkip(boolean skip) {
        this.skip = skip;
    }

    public final void setTitle(CharSequence title) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public GenderPickerPage(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public GenderPickerPage(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    // Bit 2 of the mask selects the default attrs, bit 4 the default style.
    public GenderPickerPage(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GenderPickerPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because each findViewById below searches the children this
        // call attaches to the page.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gender_picker_page, this);

        this.titleView = findViewById(R.id.tv_title_page1);

        this.pickerView = findViewById(R.id.gender_picker);

        this.nextLayout = findViewById(R.id.ll_next);
        this.nextText = findViewById(R.id.tv_next);

        LinearLayout childView = this.nextLayout;
        if (childView != null) {
            // The next button starts disabled, and this class never enables it itself.
            childView.setEnabled(false);
        }

        GenderPickerView localHolder = this.pickerView;
        if (localHolder != null) {
            localHolder.setOnSelectedStateChangedListener(
                    new GenderSelectionListener(this)
            );
        }

        LinearLayout nextBtn = this.nextLayout;
        if (nextBtn != null) {
            ViewExtensions.setThrottledClickListener(nextBtn, new GenderDismissAction(this));
        }
    }

    public interface OnPageClickedListener {
        void onPageClicked();
    }
}
