/*
 * FrameLayout that inflates a loading and error overlay beside a content container. setStatus
 * switches it between a spinning loading icon, an error panel, and the container hidden. The
 * rotation animation is built on the first load and reused after that. Clicks on the error panel
 * go to a ViewerClickListener built with this layout. Setters change the texts and the icon, and
 * resolve color resource ids before applying them.
 */
package com.belnevio.lorviren.base.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.viewer.ViewerClickListener;

import com.belnevio.lorviren.R;

public class LoadingImageLayout extends FrameLayout {

    /**
     * Time in milliseconds for one full turn of the loading icon.
     */
    private static final int ANIMATION_DURATION = 1500;

    /**
     * Status codes for setStatus. STATUS_NULL is the initial value and has no case, so it changes
     * no views.
     */
    private static final int STATUS_NULL = 0;
    private static final int STATUS_ON_LOAD = 1;
    private static final int STATUS_LOAD_ERROR = 2;
    private static final int STATUS_LOAD_SUCCESS = 3;

    public FrameLayout loadingContainer;
    public RelativeLayout loadingLayout;
    public ImageView loadingIcon;
    public TextView loadText;
    public RelativeLayout errorLayout;
    public TextView errorText;
    public View contentContainer;

    public Animation loadAnimation;

    public Context context;

    public int status = STATUS_NULL;

    public OnErrorClickListener errorClickListener;

    public LoadingImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Because a root is passed, inflate attaches the layout to this view and returns that
        // root, so loadingContainer is this layout and the lookups below search the inflated
        // children.
        loadingContainer = (FrameLayout) View.inflate(context, R.layout.layout_loading_image, this);
        loadingLayout = loadingContainer.findViewById(R.id.loading_layout);
        errorLayout = loadingContainer.findViewById(R.id.error_layout);
        loadingIcon = loadingContainer.findViewById(R.id.loading_icon);
        loadText = loadingContainer.findViewById(R.id.load_text);
        errorText = loadingContainer.findViewById(R.id.loading_error_text);
        contentContainer = loadingContainer.findViewById(R.id.container);
        errorLayout.setOnClickListener(new ViewerClickListener(this));
    }

    public void setContentBackground(@ColorRes int color) {
        // color is a resource id, resolved through getResources before use.
        contentContainer.setBackgroundColor(getResources().getColor(color));
    }

    public void setErrorText(CharSequence text) {
        errorText.setText(text);
    }

    public void setLoadIcon(int resId) {
        loadingIcon.setImageResource(resId);
    }

    public void setLoadText(CharSequence text) {
        loadText.setText(text);
    }

    public void setLoadingTextColor(@ColorRes int color) {
        loadText.setTextColor(getResources().getColor(color));
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        errorClickListener = listener;
    }

    /**
     * Setting the current status again returns at once. For example, a second setStatus(1) does
     * not restart the rotation. Codes with no case, such as 0, are still stored but change no
     * views.
     */
    public final void setStatus(int status) {
        if (this.status == status) {
            return;
        }
        this.status = status;
        switch (status) {
            case STATUS_ON_LOAD:
                loadingContainer.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                if (loadAnimation == null) {
                    // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5 on each axis, so the
                    // icon turns about its own centre. A repeat count of -1 means it repeats until
                    // cleared, and the linear interpolator keeps the speed constant.
                    loadAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    loadAnimation.setInterpolator(new LinearInterpolator());
                    loadAnimation.setDuration(ANIMATION_DURATION);
                    loadAnimation.setRepeatCount(-1);
                }
                loadingIcon.startAnimation(loadAnimation);
                break;
            case STATUS_LOAD_ERROR:
                // If error or success arrives before any load, no animation was ever built, so
                // clearing is skipped.
                if (loadAnimation != null) {
                    loadingIcon.clearAnimation();
                }
                loadingContainer.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case STATUS_LOAD_SUCCESS:
                if (loadAnimation != null) {
                    loadingIcon.clearAnimation();
                }
                loadingContainer.setVisibility(View.GONE);
                break;
        }
    }

    public int getCurrentStatus() {
        return status;
    }

    /**
     * Applies one resolved color to both the error text and the loading text.
     */
    public void setTextColor(@ColorRes int color) {
        int realColor = getResources().getColor(color);
        errorText.setTextColor(realColor);
        loadText.setTextColor(realColor);
    }

    public interface OnErrorClickListener {
        void onRetry();
    }
}
