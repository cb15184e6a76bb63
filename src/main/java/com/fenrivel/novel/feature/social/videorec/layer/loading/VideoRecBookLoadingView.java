/*
 * A hidden overlay that centres a 40dp loading image and prepares an endlessly repeating rotation
 * for it. The constructor only configures rotationAnimator and never starts it. A caller must make
 * the view visible and start the animator to show a spinning indicator. Because the repeat count
 * is infinite, the animation keeps running until the animator is cancelled or ended.
 */
package com.fenrivel.novel.feature.social.videorec.layer.loading;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

/**视频详情页-荐书-加载中*/
public final class VideoRecBookLoadingView extends FrameLayout {

    public final ImageView loadingImage;
    /**
     * Targets loadingImage, not this container, so only the image spins while the overlay stays
     * still.
     */
    public final ObjectAnimator rotationAnimator;
    /**
     * Set by the field initializer before the constructor body runs, so it is ready when the
     * layout params are built.
     */
    public final int loadingSize = AppUtils.dpToPx(BaseApplication.getAppContext(),40.0f);

    public VideoRecBookLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public VideoRecBookLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoRecBookLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_chapter_comment_loading));
        loadingImage = imageView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadingSize,loadingSize);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
        // Hidden at construction, like the load-fail overlay.
        setVisibility(GONE);
        // Animates the image's rotation property from 0 to 360 degrees, one full turn per cycle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
        rotationAnimator = animator;
        // One turn takes 1000ms. With infinite repeats and a linear interpolator the speed stays
        // constant, so there is no slowdown where one cycle meets the next.
        rotationAnimator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }
}
