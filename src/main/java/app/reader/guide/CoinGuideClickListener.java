/*
 * On tap, fades the coin guide's layout from opaque to transparent over 150 ms at a constant rate.
 * CoinGuideHideListener completes the hide when the fade ends.
 */
package app.reader.guide;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenrivel.novel.feature.bookreader.guide.ReaderCoinGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class CoinGuideClickListener implements View.OnClickListener {
    public final ReaderCoinGuideView guideView;

    public CoinGuideClickListener(ReaderCoinGuideView reader) {
        guideView = reader;
    }

    @Override
    public final void onClick(View view) {
        // shown stays set for the length of the fade and is cleared by CoinGuideHideListener, so
        // taps during the fade start no second animator.
        if (!guideView.shown) {
            guideView.shown = true;
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(guideView.guideLayout, View.ALPHA, 1.0f, 0.0f);
            ObjectAnimator duration = ofFloat.setDuration(150L);
            duration.setInterpolator(new LinearInterpolator());
            Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(layoutCoinGuide,…rInterpolator()\n        }");
            duration.addListener(new CoinGuideHideListener(guideView));
            duration.start();
        }
    }
}
