/*
 * Reacts to an age choice on the age-range page by enabling and fading in the page's next button
 * the first time a known age is picked, then stores the chosen age on the page.
 */
package b.t.b.a1.onboarding;

import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;
import com.fenrivel.novel.widget.newagerangeview.AgeRangePickerPage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that handles age range selection.
 */
public final class AgeRangeSelectionListener implements AgePickerSelector.OnAgeSelectListener {

    @Override // com.fenrivel.novel.widget.agepicker.AgePickerSelector.OnAgeSelectListener
    public void onAgeSelected(AgeRange age) {
        Intrinsics.checkNotNullParameter(age, "age");
        // Choosing Unknown never enables the next button, and it does not disable an already
        // enabled one either.
        if (age != AgeRange.Unknown) {
            AgeRangePickerPage pickerPage = this.page;
            LinearLayout nextLayout = pickerPage.nextLayout;
            // The button is enabled only if it is currently disabled, so repeated selections do
            // not restart the fade-in.
            if (nextLayout != null && !nextLayout.isEnabled()) {
                nextLayout.setEnabled(true);
                // The fade runs from alpha 0.2 to 1.0, using the page's animation duration and
                // interpolator.
                ObjectAnimator animator = ObjectAnimator.ofFloat(nextLayout, "alpha", new float[]{0.2F, 1.0F});
                if (animator != null) {
                    Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(this, \"alpha\", 0.2f, 1.0f)");
                    animator.setDuration(pickerPage.animDuration);
                    animator.setInterpolator(pickerPage.interpolator);
                    animator.start();
                }
            }
        }
        // The age is stored on every call, including Unknown, whether or not the button state
        // changed.
        page.setAgeRange(age);
    }

    public final AgeRangePickerPage page;

    public AgeRangeSelectionListener(AgeRangePickerPage page) {
        this.page = page;
    }
}
