/*
 * A ConstraintLayout with a male option and a female option, each with a selected icon, that turns
 * two boolean flags into a NovelGender for one listener. The constructor inflates the layout,
 * finds both options and their icons, and gives each option a throttled click action built on this
 * view. notifyStateChanged converts isMale and isFemale through GenderPreferenceHelper and passes
 * the result to stateListener.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gender.pref.GenderPreferenceHelper;
import app.ui.ViewExtensions;
import b.t.b.a1.onboarding.GenderCheckboxSecondToggle;
import b.t.b.a1.onboarding.GenderCheckboxToggle;

import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

public final class GenderPickerView extends ConstraintLayout {
    /**
     * Read only by notifyStateChanged. No code in this class writes either flag, so both start
     * false.
     */
    public boolean isMale;
    public boolean isFemale;

    public View maleView;
    public View femaleView;

    public ImageView maleSelectedIcon;
    public ImageView femaleSelectedIcon;

    /**
     * Only one listener is kept. With none set, notifyStateChanged does nothing.
     */
    public OnSelectedStateChangedListener stateListener;

    public GenderPickerView(Context context) {
        this(context, null, 0);
    }

    public final void setOnSelectedStateChangedListener(OnSelectedStateChangedListener listener) {
        this.stateListener = listener;
    }

    public GenderPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated before the lookups below, which search the children it attaches.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gender_picker, this);

        this.maleView = this.findViewById(R.id.cl_male);
        this.femaleView = this.findViewById(R.id.cl_female);

        this.maleSelectedIcon = (ImageView)this.findViewById(R.id.iv_male_selected);
        this.femaleSelectedIcon = (ImageView)this.findViewById(R.id.iv_female_selected);

        View childView = this.maleView;
        // Each option gets its click action only if its id exists in the inflated layout.
        if (childView != null) {
            ViewExtensions.setThrottledClickListener(childView, new GenderCheckboxToggle(this));
        }

        childView = this.femaleView;
        if (childView != null) {
            ViewExtensions.setThrottledClickListener(childView, new GenderCheckboxSecondToggle(this));
        }
    }

    /**
     * Static and takes the view as an argument. It reads both flags at call time, so they must
     * already hold the new state when it is called.
     */
    public static final void notifyStateChanged(GenderPickerView view) {
        GenderPickerView.OnSelectedStateChangedListener localListener = view.stateListener;
        if (localListener != null) {
            localListener.onStateChanged(GenderPreferenceHelper.getInstance().toNovelGender(view.isMale, view.isFemale));
        }

    }

    public static interface OnSelectedStateChangedListener {
        void onStateChanged(NovelGender gender);
    }
}
