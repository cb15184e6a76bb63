/*
 * Derives the library tab switch's pixel sizes from a 112dp card width and the screen width,
 * builds the eased 0-to-100 ValueAnimator that drives the switch, and fades the binding's more
 * button in or out. All sizes are final fields computed once in the constructor from the given
 * context, so they do not follow later density or width changes. The getters and
 * updateEditBtnColor just forward to these fields and methods.
 */
package app.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AlphaAnimation;

import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.util2.SharedUtils;

import e.books.reading.apps.databinding.FragmentBookLibraryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BookLibraryAnimator {
    public final FragmentBookLibraryBinding binding;
    public final Context context;
    public final int cardWidth;
    public final int maxOffset;
    public final int offsetRange;
    public final int expandedWidth;
    public final int expandedRange;
    public final long duration;
    public final int screenWidth;
    public final int maxValue;

    /**
     * Worked numbers at a density where 112dp is 336px: maxOffset 1008, offsetRange 672,
     * expandedWidth (int)(336 × 1.61) = 540 after truncation, expandedRange 204.
     */
    public BookLibraryAnimator(FragmentBookLibraryBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
        this.cardWidth = AppUtils.dpToPx(this.context, 112.0F);
        this.maxOffset = this.cardWidth * 3;
        this.offsetRange = this.maxOffset - this.cardWidth;
        this.expandedWidth = (int) ((float) this.cardWidth * 1.61F);
        this.expandedRange = this.expandedWidth - this.cardWidth;
        this.duration = 1200L;
        this.screenWidth = ScreenUtils.getScreenWidth(this.context);
        this.maxValue = 100;
    }

    // The library screen's names for the sizes and calls of the tab switch.
    public final int getContainerWidth() {
        return screenWidth;
    }

    public final int getHorizontalMargin() {
        return cardWidth;
    }

    public final int getIndicatorWidth() {
        return expandedWidth;
    }

    public final ValueAnimator createAnimator() {
        return createValueAnimator();
    }

    /** Fades the edit (more) button in when shown, out when hidden. */
    public final void updateEditBtnColor(boolean shown) {
        animateFade(shown);
    }

    public final ValueAnimator createValueAnimator() {
        // Values run as integers from 0 to maxValue over 1200 ms; because the ease-out curve
        // reaches 1 at the midpoint, the value is already 100 halfway through.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, this.maxValue);
        valueAnimator.setDuration(this.duration);
        valueAnimator.setInterpolator(new EaseOutCubicInterpolator());
        Intrinsics.checkNotNullExpressionValue(valueAnimator, "valueAnimator");
        return valueAnimator;
    }

    public final void animateFade(boolean fadeIn) {
        FragmentBookLibraryBinding binding = this.binding;
        // With no binding the call does nothing.
        if (binding != null) {
            float fromAlpha = fadeIn ? 0.0F : 1.0F;
            float toAlpha = fadeIn ? 1.0F : 0.0F;

            AlphaAnimation fadeAnimation = SharedUtils.createFadeAnimation(fromAlpha, toAlpha, 300L);

            // Clearing first drops any running fade, so the new one starts from its own fromAlpha
            // instead of competing with the old one.
            binding.ivMore.clearAnimation();
            binding.ivMore.startAnimation(fadeAnimation);
        }
    }
}
