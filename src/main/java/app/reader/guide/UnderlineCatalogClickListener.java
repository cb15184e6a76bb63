/*
 * On tap, fades the underline-catalog guide layout from opaque to transparent over 150 ms at a
 * constant rate. UnderlineCatalogHideListener hides it and notifies the listener when the fade
 * ends.
 */
package app.reader.guide;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineCatalogGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineCatalogClickListener implements View.OnClickListener {
    public final ReaderUnderlineCatalogGuideView guideView;

    public UnderlineCatalogClickListener(ReaderUnderlineCatalogGuideView reader) {
        guideView = reader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // shown is set for the length of the fade and cleared by UnderlineCatalogHideListener, so
        // taps during the fade are ignored.
        if (!guideView.shown) {
            guideView.shown = true;
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(guideView.guideLayout, View.ALPHA, 1.0f, 0.0f);
            // setDuration returns the same animator, so ofFloat and duration are one object.
            ObjectAnimator duration = ofFloat.setDuration(150L);
            duration.setInterpolator(new LinearInterpolator());

            Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(layoutUnderlineG…rInterpolator()\n        }");
            
            duration.addListener(new UnderlineCatalogHideListener(guideView));
            duration.start();
        }
    }
}
