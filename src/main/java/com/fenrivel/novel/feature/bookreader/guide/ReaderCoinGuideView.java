/*
 * Shows a guide bubble over the reader menu. The constructor inflates the layout, caches three
 * child views, sets coinGuideLayout's scale pivot from the measured intro text, and starts a 150
 * ms linear fade-in of guideLayout. When that fade starts, guideLayout becomes visible and
 * coinGuideLayout springs from 0.78 to full scale. readerConfig must be assigned before the view
 * is attached: onAttachedToWindow tints the arrow and bubble for the reader theme, notifies the
 * listener, installs the tap handler, and records in both a static flag and preferences that the
 * guide was shown.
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

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import app.player.callback.AppUtils;
import app.reader.chapter.ReaderConfig;
import app.reader.guide.CoinGuideClickListener;
import app.reader.skin.SkinHelper;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderCoinGuideView extends FrameLayout {
    
    public final View guideLayout;
    public final View tipText;
    public final View coinGuideLayout;
    /**
     * Has no default; onAttachedToWindow throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public ReaderConfig readerConfig;
    /**
     * Optional; when null, the shown event is simply not reported.
     */
    public ReaderGuideViewBase.GuideListener listener;
    public boolean shown;
    
    public final void setListener(ReaderGuideViewBase.GuideListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public ReaderCoinGuideView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public ReaderCoinGuideView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only resets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    /**
     * Applies default values for the arguments whose bits are set in the mask.
     */
    public ReaderCoinGuideView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReaderCoinGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the inflated views children of this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_coin_tip, this, true);
        View findViewById = findViewById(R.id.layout_coin_tips_guide);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.layout_coin_tips_guide)");
        this.guideLayout = findViewById;
        View findViewById2 = findViewById(R.id.tv_coin_tips_guide);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_coin_tips_guide)");
        this.tipText = findViewById2;
        View findViewById3 = findViewById(R.id.coin_guide_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.coin_guide_layout)");
        this.coinGuideLayout = findViewById3;
        ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(this.guideLayout, View.ALPHA, 0.0f, 1.0f).setDuration(150L);
        animationAlpha.setInterpolator(new LinearInterpolator());
        Intrinsics.checkNotNullExpressionValue(animationAlpha, "ofFloat(layoutCoinGuide,…rInterpolator()\n        }");
        Paint paint = new Paint();
        // The size is 14 raw pixels with no density scaling, and measureText below gives the text
        // width at that size.
        paint.setTextSize((float) 14.0d);
        String string = context.getString(ebooks.reader.mytopia.R.string.cold_start_reader_coin_intro);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(e.book…_start_reader_coin_intro)");
        // Pivot x is the measured text width plus 32 minus 35, each passed through
        // AppUtils.dpToPx. The bubble therefore scales about a point derived from the text width
        // rather than about its centre.
        float dpToPx = (float) AppUtils.dpToPx(BaseApplication.getAppContext(), paint.measureText(string)) + AppUtils.dpToPx(BaseApplication.getAppContext(), 32) - AppUtils.dpToPx(BaseApplication.getAppContext(), 35);
        this.coinGuideLayout.setPivotX(dpToPx);
        // A pivot y of 0 anchors the top edge, so the spring grows the bubble downward.
        this.coinGuideLayout.setPivotY(0.0f);
        animationAlpha.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // The layout is made visible at the start of the fade, not the end, so the whole
                // fade can be seen.
                ReaderCoinGuideView.this.guideLayout.setVisibility(View.VISIBLE);
                SpringAnimation springAnimationX = new SpringAnimation(ReaderCoinGuideView.this.coinGuideLayout, DynamicAnimation.SCALE_X, 1.0f);
                // Stiffness 910 with a damping ratio of 0.7, below 1, lets the scale overshoot 1
                // slightly before settling.
                springAnimationX.getSpring().setStiffness(910.0f);
                springAnimationX.getSpring().setDampingRatio(0.7f);
                // 0.002 is the smallest scale change the spring tracks, fine enough for values
                // near 1.
                springAnimationX.setMinimumVisibleChange(0.002f);
                springAnimationX.setStartValue(0.78f);
                springAnimationX.start();
                SpringAnimation springAnimationY = new SpringAnimation(ReaderCoinGuideView.this.coinGuideLayout, DynamicAnimation.SCALE_Y, 1.0f);
                springAnimationY.getSpring().setStiffness(910.0f);
                springAnimationY.getSpring().setDampingRatio(0.7f);
                springAnimationY.setMinimumVisibleChange(0.002f);
                springAnimationY.setStartValue(0.78f);
                springAnimationY.start();
            }
        });
        // Starting in the constructor means the fade runs as soon as the view is built, before it
        // is attached.
        animationAlpha.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageView imageView = (ImageView) findViewById(R.id.iv_arrow_up_guide_coin);
        ReaderConfig config = this.readerConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }
        int theme = config.getTheme();
        // The arrow view is optional; without it, only the bubble is themed.
        if (imageView != null) {
            SkinHelper skinHelper = SkinHelper.INSTANCE;
            skinHelper.tintImageView(imageView, skinHelper.getGuideArrowColor(theme));
        }
        int bgRes = SkinHelper.INSTANCE.getGuideBubbleBackground(theme);
        this.tipText.setBackgroundResource(bgRes);
        ReaderGuideViewBase.GuideListener guideListener = this.listener;
        if (guideListener != null) {
            guideListener.onGuideShown();
        }
        // The handler is given this view, so a tap can act on the guide itself.
        this.guideLayout.setOnClickListener(new CoinGuideClickListener(this));
        ReaderConfig readerConfig = this.readerConfig;
        if (readerConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }
        // The static flag covers the running process, and the preference key persists the same
        // fact. apply writes it asynchronously.
        ReaderConfig.guideCoinShown = true;
        readerConfig.prefs.edit().putBoolean("key_guide_coin_show", true).apply();
    }
}
