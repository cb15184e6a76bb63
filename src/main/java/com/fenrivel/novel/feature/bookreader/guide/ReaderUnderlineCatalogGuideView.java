/*
 * Shows a guide bubble whose text is chosen from an A/B group read through SsConfigManager. The
 * constructor inflates the layout, caches three views, sets the tip text, and starts a 150 ms
 * linear fade-in of guideLayout. When the fade starts, tipsLayout springs from 0.78 to full scale.
 * readerConfig must be set before the view is attached: onAttachedToWindow themes the arrow and
 * bubble, notifies the listener, installs the tap handler, and records the guide as shown in a
 * static flag and in preferences.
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
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import app.reader.chapter.ReaderConfig;
import app.reader.guide.UnderlineCatalogClickListener;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AbGroupConfig;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderUnderlineCatalogGuideView extends FrameLayout {
    
    public final View guideLayout;
    public final View tipText;
    public final View tipsLayout;
    /**
     * Has no default; onAttachedToWindow throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public ReaderConfig readerConfig;
    /**
     * Optional; when null, the shown event is not reported.
     */
    public ReaderGuideViewBase.GuideListener listener;
    public boolean shown;

    public ReaderUnderlineCatalogGuideView(Context context) {
        // Mask 6 makes attributeSet null and defStyleAttr 0.
        this(context, null, 0, 6);
    }

    public ReaderUnderlineCatalogGuideView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and only zeroes defStyleAttr.
        this(context, attributeSet, 0, 4);
    }

    /**
     * Applies default values for the arguments whose bits are set in the mask.
     */
    public ReaderUnderlineCatalogGuideView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReaderUnderlineCatalogGuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true adds the inflated views as children, so the findViewById calls below
        // can search them.
        LayoutInflater.from(context).inflate(R.layout.layout_catalog_underline_guide, this, true);
        View findViewById = findViewById(R.id.layout_catalog_underline_guide);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.layout_catalog_underline_guide)");
        this.guideLayout = findViewById;
        View findViewById2 = findViewById(R.id.tv_catalog_underline_tips);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_catalog_underline_tips)");
        this.tipText = findViewById2;
        View findViewById3 = findViewById(R.id.layout_catalog_underline_tips);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.layout_catalog_underline_tips)");
        this.tipsLayout = findViewById3;
        ((TextView) findViewById(R.id.tv_catalog_underline_tips)).setText(context.getString(SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1)).getAbGroup() == 1 ? ebooks.reader.mytopia.R.string.Underline_guide2 : ebooks.reader.mytopia.R.string.collect_guide));
        // Fades guideLayout from fully transparent to opaque over 150 ms at a constant rate.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(this.guideLayout, View.ALPHA, 0.0f, 1.0f).setDuration(150L);
        animatorAlpha.setInterpolator(new LinearInterpolator());
        Intrinsics.checkNotNullExpressionValue(animatorAlpha, "ofFloat(layoutUnderlineG…rInterpolator()\n        }");
        Paint paint = new Paint();
        paint.setTextSize((float) 14.0d);
        animatorAlpha.addListener(new Animator.AnimatorListener() {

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
                // Showing the layout at the start lets the whole fade be seen.
                ReaderUnderlineCatalogGuideView.this.guideLayout.setVisibility(View.VISIBLE);
                // No pivot is set on tipsLayout, so it scales about its centre, unlike the coin
                // guide, which pins a top pivot.
                SpringAnimation springAnimationX = new SpringAnimation(ReaderUnderlineCatalogGuideView.this.tipsLayout, DynamicAnimation.SCALE_X, 1.0f);
                // A damping ratio of 0.7, below 1, lets the scale overshoot 1 slightly before
                // settling at stiffness 910.
                springAnimationX.getSpring().setStiffness(910.0f);
                springAnimationX.getSpring().setDampingRatio(0.7f);
                springAnimationX.setMinimumVisibleChange(0.002f);
                springAnimationX.setStartValue(0.78f);
                springAnimationX.start();
                SpringAnimation springAnimationY = new SpringAnimation(ReaderUnderlineCatalogGuideView.this.tipsLayout, DynamicAnimation.SCALE_Y, 1.0f);
                springAnimationY.getSpring().setStiffness(910.0f);
                springAnimationY.getSpring().setDampingRatio(0.7f);
                springAnimationY.setMinimumVisibleChange(0.002f);
                springAnimationY.setStartValue(0.78f);
                springAnimationY.start();
            }
        });
        // Starting in the constructor means the fade runs as soon as the view is built.
        animatorAlpha.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageView imageView = (ImageView) findViewById(R.id.iv_arrow_down);
        ReaderConfig config = this.readerConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }
        int theme = config.getTheme();
        // The arrow view is optional; without it, only the bubble background is themed.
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
        this.guideLayout.setOnClickListener(new UnderlineCatalogClickListener(this));
        ReaderConfig readerConfig = this.readerConfig;
        if (readerConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }
        // The static flag covers the running process, and the preference key persists the fact
        // across restarts. apply writes it asynchronously.
        ReaderConfig.guideUnderlineCatalogShown = true;
        readerConfig.prefs.edit().putBoolean("key_guide_underline_catalog_show", true).apply();
    }

    public final void setListener(ReaderGuideViewBase.GuideListener listener) {
        // Null is rejected with an exception, so this setter cannot clear the listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
