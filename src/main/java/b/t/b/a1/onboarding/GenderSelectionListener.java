/*
 * Keeps the gender page's next button in step with the selection. Moving from UNKNOWN to a known
 * gender enables the button and fades it in; moving from a known gender back to UNKNOWN disables
 * it and fades it out. Changing from one known gender to another leaves the button as it is.
 */
package b.t.b.a1.onboarding;

import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.widget.newagerangeview.GenderPickerPage;
import com.fenrivel.novel.widget.newagerangeview.GenderPickerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that handles gender selection.
 */
public final class GenderSelectionListener implements GenderPickerView.OnSelectedStateChangedListener {

    @Override // com.fenrivel.novel.widget.newagerangeview.GenderPickerView.OnSelectedStateChangedListener
    public void onStateChanged(NovelGender gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        // The comparison uses the page's previous gender, which is why the page's gender is
        // updated only after both checks.
        if (this.page.getCurGender() == NovelGender.UNKNOWN && gender != NovelGender.UNKNOWN) {
            LinearLayout nextLayout = page.nextLayout;
            if (nextLayout != null) {
                nextLayout.setEnabled(true);
            }
            // The fade-in goes from alpha 0.2 to 1.0 using the page's duration and interpolator;
            // the fade-out below reverses it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.page.nextLayout, "alpha", 0.2f, 1.0f);
            if (animator != null) {
                animator.setDuration(this.page.duration);
                animator.setInterpolator(this.page.interpolator);
                animator.start();
            }
        }
        // When the new gender is UNKNOWN and the old one was not, the button is disabled so the
        // user cannot continue without a choice.
        if (this.page.getCurGender() != NovelGender.UNKNOWN && gender == NovelGender.UNKNOWN) {
            LinearLayout nextLayout = page.nextLayout;
            if (nextLayout != null) {
                nextLayout.setEnabled(false);
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.page.nextLayout, "alpha", 1.0f, 0.2f);
            if (animator != null) {
                animator.setDuration(this.page.duration);
                animator.setInterpolator(this.page.interpolator);
                animator.start();
            }
        }
        // The new gender is stored on every call, so the next call compares against it.
        this.page.setCurGender(gender);
    }

    public final GenderPickerPage page;

    public GenderSelectionListener(GenderPickerPage page) {
        this.page = page;
    }
}
