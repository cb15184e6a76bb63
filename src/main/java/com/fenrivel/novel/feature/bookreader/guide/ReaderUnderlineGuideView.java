/*
 * Shows a one-time guide for the reader's underline feature. The constructor inflates the guide
 * layout, then fades the guide in over 150 ms while two springs grow the tips bubble from 78% to
 * full size. When the view is attached, it does several things: it themes the arrow and the tips
 * background from readerConfig, tells the listener the guide is shown, wires up clicks, and
 * records that the guide has been seen, both in a static flag and through prefs. readerConfig must
 * be assigned before the view is attached to a window, and setListener must be called before then
 * for the listener to hear about it.
 */
package com.fenrivel.novel.feature.bookreader.guide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.dynamicanimation.animation.SpringAnimation;

import app.player.callback.AppUtils;
import app.reader.chapter.ReaderConfig;
import app.reader.guide.UnderlineGuideClickListener;
import app.reader.skin.SkinHelper;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderUnderlineGuideView extends FrameLayout {

    /**
     * Root of the guide content. Its alpha is faded in, it is made visible when the fade starts,
     * and it receives the click listener on attach.
     */
    public final View layoutUnderlineGuide;

    /**
     * Bubble holding the tips text, scaled by the springs around a pivot set in the constructor.
     */
    public final View layoutUnderlineTips;

    public final View tvUnderlineTips;

    /**
     * Optional; onAttachedToWindow skips the callback while this is null.
     */
    public ReaderGuideViewBase.GuideListener listener;

    /**
     * Must be set before attach; onAttachedToWindow throws an uninitialized-property exception
     * while it is still null.
     */
    public ReaderConfig readerConfig;

    public boolean guideShown;

    public ReaderUnderlineGuideView(Context context) {
        // Mask 6 sets both bits, so this resolves to (context, null, 0).
        this(context, null, 0, 6);
    }

    public ReaderUnderlineGuideView(Context context, AttributeSet attrs) {
        // Mask 4 drops only defStyleAttr, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4);
    }

    // Bit 2 of the mask drops attrs, bit 4 drops defStyleAttr.
    public ReaderUnderlineGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReaderUnderlineGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this frame, which
        // is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_underline_guide, this, true);
        View findViewById = findViewById(R.id.layout_underline_guide);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.layout_underline_guide)");
        this.layoutUnderlineGuide = findViewById;
        View findViewById2 = findViewById(R.id.tv_menu_underline_tips);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_menu_underline_tips)");
        this.tvUnderlineTips = findViewById2;
        View findViewById3 = findViewById(R.id.layout_menu_underline_tips);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.layout_menu_underline_tips)");
        this.layoutUnderlineTips = findViewById3;
        // The animator called scaleAnim changes alpha from 0 to 1, and it is started from the
        // constructor, not from onAttachedToWindow.
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(findViewById, View.ALPHA, 0, 1).setDuration(150);
        scaleAnim.setInterpolator(new LinearInterpolator());
        Intrinsics.checkNotNullExpressionValue(scaleAnim, "ofFloat(layoutUnderlineG…rInterpolator()\n        }");
        Paint paint = new Paint();
        paint.setTextSize(14f);
        // Pivot is 25 dp in from the left on the top edge, so the spring scaling grows the bubble
        // out from that point instead of from its center.
        findViewById3.setPivotX(AppUtils.dpToPx(context, 25f));
        findViewById3.setPivotY(0f);
        scaleAnim.addListener(new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // The guide only becomes visible once the fade starts, with alpha already at 0.
                ReaderUnderlineGuideView.this.layoutUnderlineGuide.setVisibility(View.VISIBLE);
                // Damping ratio 0.7 is below 1, so the scale overshoots 1 slightly before
                // settling. Stiffness 910 keeps the bounce short, and 0.002 is the smallest change
                // tracked for a scale value.
                SpringAnimation springAnim = new SpringAnimation(ReaderUnderlineGuideView.this.layoutUnderlineTips, SpringAnimation.SCALE_X, 1f);
                springAnim.getSpring().setStiffness(910f);
                springAnim.getSpring().setDampingRatio(0.7f);
                springAnim.setMinimumVisibleChange(0.002f);
                springAnim.setStartValue(0.78f);
                springAnim.start();
                // Same spring for Y, started right after X, so both axes grow together from 0.78.
                SpringAnimation springAnim2 = new SpringAnimation(ReaderUnderlineGuideView.this.layoutUnderlineTips, SpringAnimation.SCALE_Y, 1f);
                springAnim2.getSpring().setStiffness(910f);
                springAnim2.getSpring().setDampingRatio(0.7f);
                springAnim2.setMinimumVisibleChange(0.002f);
                springAnim2.setStartValue(0.78f);
                springAnim2.start();
            }
        });
        scaleAnim.start();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The arrow may be missing from the layout; then only the tint is skipped and the rest
        // still runs.
        ImageView imageView = (ImageView) findViewById(R.id.iv_arrow_down);
        ReaderConfig readerConfig = this.readerConfig;
        if (readerConfig != null) {
            int theme = readerConfig.getTheme();
            if (imageView != null) {
                SkinHelper skinHelper = SkinHelper.instance;
                skinHelper.tintImage(imageView, skinHelper.getTipBackgroundColor(theme));
            }
            this.tvUnderlineTips.setBackgroundResource(SkinHelper.instance.getTtsTipBackgroundRes(theme));
            ReaderGuideViewBase.GuideListener guideListener = this.listener;
            if (guideListener != null) {
                // The listener hears about the guide before the click handler is set and the shown
                // state is saved.
                guideListener.onGuideShown();
            }
            this.layoutUnderlineGuide.setOnClickListener(new UnderlineGuideClickListener(this));
            ReaderConfig readerConfig2 = this.readerConfig;
            if (readerConfig2 != null) {
                // Recorded twice: as a static flag on ReaderConfig, and as a boolean saved through
                // prefs under key_guide_underline_show.
                ReaderConfig.guideUnderlineShown = true;
                readerConfig2.prefs.edit().putBoolean("key_guide_underline_show", true).apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
        throw null;
    }

    public final void setListener(ReaderGuideViewBase.GuideListener listener) {
        // Null is rejected here; to have no listener, leave the field unset.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /** The arrow under the guide's bubble, which the menu lines up with its underline entry. */
    public ImageView getArrowView() {
        // Looked up on every call rather than cached, and null if the inflated layout has no such
        // id.
        return (ImageView) findViewById(R.id.iv_arrow_down);
    }
}
