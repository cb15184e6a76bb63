/*
 * Overlay for the short-series player that shows a play icon and plays a like animation where the
 * user double clicks. The constructor inflates the layout, reads the screen size once, and builds
 * five animation views. Each is attached to animLayout, left invisible, and put into a pool.
 * onDoubleClick checks that the tap is inside a vertical band, clamps the animation's center so it
 * stays on screen, takes a view from the pool and plays it there. Each pooled view gets a
 * ToolBarAnimListener built with the view and this toolbar. setPlayButtonVisible swaps the play
 * icon in with a short fade-and-pop animation or clears it.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import lorderex.toolbar.ToolBarAnimListener;
import app.util.SizeConverter;
import app.util.TagLogger;
import app.player.api.listener.VisibilityChecker;
import app.player.api.CollectionUtils.PlayerUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.impl.R;

import kotlin.Pair;

public class ToolBarView extends ICustomToolBarView {

    /**
     * The pool holds up to 7 views, and the constructor fills it with 5. acquire returns null once
     * all of them have been taken.
     */
    public final Pools.SynchronizedPool<LottieAnimationView> animViewPool;
    public ViewGroup animLayout;
    public VisibilityChecker customToolBarCallback;
    /**
     * canDigg reports this value; it is false until a caller sets it.
     */
    public boolean enabled;

    public final TagLogger logger;
    public int lastState;
    public View maskView;

    public ImageView playBtn;
    /**
     * Screen size in pixels, read once here and used by onDoubleClick for the tap band and the
     * clamping.
     */
    public final int screenHeight;
    public final int screenWidth;

    public ToolBarView(Context context) {
        super(context);
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        PlayerUtils.getScreenHeight(context);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = PlayerUtils.getScreenHeight(context);
        this.animViewPool = new Pools.SynchronizedPool<>(7);
        this.logger = new TagLogger("ToolBarView", 3);
        FrameLayout.inflate(getContext(), R.layout.layout_short_series_tool_bar_view, this);
        View playBtnView = findViewById(R.id.play_btn);
        this.playBtn = (ImageView) playBtnView;
        View maskViewFound = findViewById(R.id.mask_view);
        this.maskView = maskViewFound;
        View animLayoutView = findViewById(R.id.anim_layout);
        this.animLayout = (ViewGroup) animLayoutView;
        // Pre-create the like animations that double clicks take from the pool.
        for (int i = 0; i < 5; i++) {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
            lottieAnimationView.setId(View.generateViewId());
            // The view is attached and sized but not drawn until a double click
            // shows it.
            lottieAnimationView.setVisibility(View.INVISIBLE);
            // 97 by 151 dp is the same size onDoubleClick uses for clamping and margins, so change
            // both together.
            lottieAnimationView.setLayoutParams(new FrameLayout.LayoutParams(SizeConverter.dpToPxInt(97), SizeConverter.dpToPxInt(151)));
            lottieAnimationView.setAnimation("like_video_center.json");
            lottieAnimationView.addAnimatorListener(new ToolBarAnimListener(lottieAnimationView, this));
            ViewGroup viewGroup = this.animLayout;
            viewGroup.addView(lottieAnimationView);
            try {
                // release throws IllegalStateException when the same instance is already pooled.
                // The catch logs at level 6 so the constructor still finishes.
                this.animViewPool.release(lottieAnimationView);
            } catch (IllegalStateException e) {
                this.logger.log(6, "pool already have instance " + e.getMessage());
            }
        }
    }

    @Override
    public boolean canDigg() {
        return this.enabled;
    }

    @Override
    public boolean onDoubleClick(MotionEvent motionEvent) {
        Number leftEnd;
        Number topEnd;
        this.logger.log(4, "double click, postId = null");
        Pair<Float, Float> position = motionEvent != null ? new Pair<>(motionEvent.getX(), motionEvent.getY()) : null;
        if (position != null) {
            int topLimit = SizeConverter.dpToPxInt(44);
            int bottomLimit = this.screenHeight - SizeConverter.dpToPxInt(240);
            float clickY = position.getSecond().floatValue();
            // Both bounds are strict. Example at density 3 with a 2400 px screen: the band is 132
            // < y < 1680, so a tap at y = 132 is rejected.
            if (topLimit < clickY && clickY < bottomLimit) {
                this.logger.log(4, "valid digg, position = " + position);
                int animWidth = SizeConverter.dpToPxInt(97);
                int animHeight = SizeConverter.dpToPxInt(151);
                int halfWidth = animWidth / 2;
                // Example at density 3 with a 1080 px width: animWidth 291 gives halfWidth 145
                // after integer division, so maxLeft is 935. A tap at x = 50 is centered at 145,
                // and a tap at x = 1000 at 935.
                int maxLeft = this.screenWidth - halfWidth;
                int minTopBase = SizeConverter.dpToPxInt(44);
                int halfHeight = animHeight / 2;
                int minTop = minTopBase + halfHeight;
                // The vertical range is narrower than the tap band. At density 3 with a 2400 px
                // screen, halfHeight is 226, so minTop is 358 and maxTop is 1454. A tap at y = 200
                // passes the band check but is drawn centered at 358.
                int maxTop = this.screenHeight - SizeConverter.dpToPxInt(240) - halfHeight;
                // Keep the animation's center inside the allowed area.
                float clickX = position.getFirst().floatValue();
                if (clickX < halfWidth) {
                    leftEnd = Integer.valueOf(halfWidth);
                } else if (clickX > maxLeft) {
                    leftEnd = Integer.valueOf(maxLeft);
                } else {
                    leftEnd = position.getFirst();
                }
                float centerY = position.getSecond().floatValue();
                if (centerY < minTop) {
                    topEnd = Integer.valueOf(minTop);
                } else if (centerY > maxTop) {
                    topEnd = Integer.valueOf(maxTop);
                } else {
                    topEnd = position.getSecond();
                }
                int centerLeft = leftEnd.intValue();
                int centerTop = topEnd.intValue();
                // When all pooled views are taken, acquire returns null and the click is swallowed
                // without an animation.
                LottieAnimationView animView = this.animViewPool.acquire();
                if (animView != null) {
                    ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
                    // The margins are only set for FrameLayout params; any other kind leaves the
                    // view at its previous spot.
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                        // Subtracting half the size turns the clamped center into a top-left
                        // margin; for example, 935 - 145 = 790.
                        frameLayoutParams.leftMargin = centerLeft - (SizeConverter.dpToPxInt(97) / 2);
                        frameLayoutParams.topMargin = centerTop - (SizeConverter.dpToPxInt(151) / 2);
                    }
                    animView.setLayoutParams(layoutParams);
                    // A pooled view may have played before, so it is rewound to the first frame
                    // before it is shown.
                    animView.setFrame(0);
                    animView.setVisibility(View.VISIBLE);
                    animView.playAnimation();
                    return true;
                }
                return true;
            }
        }
        this.logger.log(4, "invalid digg, position = " + position);
        return true;
    }

    @Override
    public void setCustomToolBarCallback(VisibilityChecker visibilityChecker) {
        this.customToolBarCallback = visibilityChecker;
    }

    @Override
    public void setPlayButtonVisible(boolean playing) {
        boolean hideIcon;
        if (playing) {
            hideIcon = true;
        } else {
            VisibilityChecker visibilityChecker = this.customToolBarCallback;
            if (visibilityChecker != null) {
                hideIcon = visibilityChecker.isVisible();
            } else {
                hideIcon = false;
            }
        }
        // Clearing the drawable hides the icon without touching the ImageView's visibility.
        this.playBtn.setImageDrawable(hideIcon ? null : ContextCompat.getDrawable(getContext(), R.drawable.icon_video_rec_book_play));
        if (hideIcon) {
            return;
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.playBtn, "alpha", 0.0f, 1.0f).setDuration(120L);
        ObjectAnimator growX = ObjectAnimator.ofFloat(this.playBtn, "scaleX", 0.8f, 1.05f).setDuration(120L);
        ObjectAnimator growY = ObjectAnimator.ofFloat(this.playBtn, "scaleY", 0.8f, 1.05f).setDuration(120L);
        ObjectAnimator settleX = ObjectAnimator.ofFloat(this.playBtn, "scaleX", 1.05f, 1.0f).setDuration(80L);
        ObjectAnimator settleY = ObjectAnimator.ofFloat(this.playBtn, "scaleY", 1.05f, 1.0f).setDuration(80L);
        AnimatorSet animatorSet = new AnimatorSet();
        // fadeIn, growX and growY start together and run 120 ms. Both settle animators start when
        // fadeIn ends, taking the scale from 1.05 back to 1.0 over 80 ms, for 200 ms in all.
        animatorSet.play(fadeIn).with(growX).with(growY).before(settleX).before(settleY);
        animatorSet.start();
    }
}
