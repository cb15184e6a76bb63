/*
 * On tap, fades the underline guide layout out over 150 ms with a linear curve. The end of the
 * fade is handed to UnderlineGuideAnimatorListener.
 */
package app.reader.guide;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineGuideClickListener implements View.OnClickListener {
    public final ReaderUnderlineGuideView guideView;

    public UnderlineGuideClickListener(ReaderUnderlineGuideView reader) {
        guideView = reader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // guideShown is set here and cleared when the fade ends, so a tap during the fade starts
        // no second animator.
        if (!guideView.guideShown) {
            guideView.guideShown = true;
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(guideView.layoutUnderlineGuide, View.ALPHA, 1.0f, 0.0f);
            // ObjectAnimator.setDuration returns the same animator.
            ObjectAnimator duration = ofFloat.setDuration(150L);
            duration.setInterpolator(new LinearInterpolator());
            Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(layoutUnderlineG…rInterpolator()\n        }");
            duration.addListener(new UnderlineGuideAnimatorListener(guideView));
            duration.start();
        }
    }
}
