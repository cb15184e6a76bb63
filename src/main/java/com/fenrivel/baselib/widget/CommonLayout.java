/*
 * Wraps a content view in a layered container that shows one of three things, chosen by an int
 * status: a loading layer, an error or empty layer with a Lottie animation and message, or the
 * content itself. The wrap, createInstance and create factories all end in wrapWithRetry, which
 * sets contentView. Every state change goes through setStatus, which throws until contentView is
 * set. While in the error state the layout registers networkStateListener with the
 * NetworkStateMonitor singleton, and it drops that registration on any other state or on detach.
 * Text set through setEmptyText and setErrorText reaches the screen only when applyErrorMessage
 * next runs.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ui.CommonLayoutActionListener;
import app.common.ui.CommonLayoutRetryListener;
import app.image.NetErrorReporter;
import app.image.NetworkStateMonitor;
import app.image.ScreenUtils;
import app.util2.AppUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.baselib.R;

@Deprecated
public class CommonLayout extends ICommonLayout {

    /**
     * 处于未初始化状态
     */
    public static final int STATE_INVALID = 0;

    /**
     * 处于加载状态
     */
    public static final int STATE_LOADING = 1;

    /**
     * 处于加载成功状态
     */
    public static final int STATE_SUCCESS = 2;

    /**
     * 处于加载失败状态
     */
    public static final int STATE_ERROR = 3;

    /**
     * 处于加载完成状态: 无数据
     */
    public static final int STATE_EMPTY = 4;

    /**
     * 视图
     */
    public View contentView;
    public View loadingLayout;
    public View errorLayout;
    public TextView errorTextView;
    public TextView errorTextCenterView;
    public LottieAnimationView errorLottieView;
    public ImageView backButton;
    public LoadingFrameLayout loadingFrameLayout;
    public View appBarAdaptiveMargin;

    public interface OnErrorClickListener {
        void onRetryClick();
    }

    /**
     * The error-click listener under the name some callers use.
     */
    public interface OnRetryClickListener extends OnErrorClickListener {
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 错误状态点击监听
     */
    public OnErrorClickListener errorClickListener;

    /**
     * 返回按钮点击监听
     */
    public OnBackClickListener backClickListener;

    /**
     * 当前所处UI状态
     */
    public int status = STATE_INVALID;

    /**
     * Reused by onNetLost for each visibility check, so the callback allocates no new Rect.
     */
    public Rect visibleRect = new Rect();

    /**
     * 网络状态监听
     **/
    public final NetworkStateMonitor.ConnectionCallback networkStateListener = new NetworkStateMonitor.BaseConnectionCallback() {

        @Override
        public void onNetLost() {
            // Retries only when a listener is set and the page is still in the error state; any
            // other network callback is ignored.
            if (errorClickListener != null && getCurrentStatus() == STATE_ERROR) {
                // getGlobalVisibleRect returns false when no part of the view is on screen, so a
                // hidden or scrolled-off layout does not retry by itself.
                if (getGlobalVisibleRect(visibleRect) && isAttachedToWindow()) {
                    NetErrorReporter.reportAutoRefresh("page", "common_layout");
                    errorClickListener.onRetryClick();
                }
            }
        }
    };

    /**
     * An empty string makes applyErrorMessage fall back to the default string resource.
     */
    public String emptyText = "";
    public String errorText = "";
    /**
     * Set by markNetworkError. When it is true, entering STATE_ERROR shows only the centred text
     * and hides the animation and the lower text. Nothing in this file clears it.
     */
    public boolean networkErrorRetryable = false;

    /**
     * The lookups must follow the inflate, and later methods assume every view found here is
     * non-null. enableStopInNotScreen is only passed on to the loading frame.
     */
    public CommonLayout(@NonNull Context context, boolean enableStopInNotScreen) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common, this, true);

        setBgColorId(R.color.color_bg);
        loadingLayout = findViewById(R.id.loading);
        errorLayout = findViewById(R.id.error);
        errorTextView = (TextView) findViewById(R.id.error_text);
        errorTextCenterView = (TextView) findViewById(R.id.error_text_center);
        errorLottieView = (LottieAnimationView) findViewById(R.id.error_image_lottie);
        backButton = (ImageView) findViewById(R.id.back);
        appBarAdaptiveMargin = findViewById(R.id.appbar_adaptive_margin);
        loadingFrameLayout = (LoadingFrameLayout) loadingLayout.findViewById(R.id.loading_frame_layout);
        loadingFrameLayout.setEnableStopInNotScreen(enableStopInNotScreen);

        // Taps anywhere on the error layer, not only on its text, go to the retry listener object.
        errorLayout.setOnClickListener(new CommonLayoutRetryListener(this));
        backButton.setOnClickListener(new CommonLayoutActionListener(this));

        // The cast needs the back button's parent to be a FrameLayout. Adding the status bar
        // height to the inflated top margin keeps the button below the status bar; e.g. a 12 px
        // margin with a 60 px status bar becomes 72 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        params.topMargin += ScreenUtils.getStatusBarHeight(getContext());
        backButton.setLayoutParams(params);
    }

    /**
     * Only the three-argument createInstance lets the caller choose enableStopInNotScreen; wrap,
     * create and the two-argument createInstance pass true.
     */
    public static CommonLayout wrap(View contentView, OnErrorClickListener listener) {
        return wrapWithRetry(contentView, listener, true);
    }

    public static CommonLayout createInstance(View contentView, OnErrorClickListener listener) {
        return wrap(contentView, listener);
    }

    public static CommonLayout createInstance(View contentView, OnErrorClickListener listener, boolean enableStopInNotScreen) {
        return wrapWithRetry(contentView, listener, enableStopInNotScreen);
    }

    public static CommonLayout create(View contentView, OnErrorClickListener listener) {
        return wrap(contentView, listener);
    }
    /**
     * 将任意一个view 包裹到 CommonLayout 中作为内容view
     * @param contentView 欲放入CommonLayout的view
     * @param listener 错误状态的点击监听
     * @return CommonLayout 返回的实例
     */
    public static CommonLayout wrapWithRetry(View contentView, OnErrorClickListener listener, boolean enableStopInNotScreen) {
        // Rejected here because setStatus relies on contentView being non-null.
        if (contentView == null) {
            throw new IllegalArgumentException("argument can not be null!");
        }

        CommonLayout commonLayout = new CommonLayout(contentView.getContext(), enableStopInNotScreen);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commonLayout.setLayoutParams(layoutParams);

        // A view can have only one parent, so addView would throw if the content were still
        // attached elsewhere. The returned layout is not put back into the old parent here.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        commonLayout.contentView = contentView;
        // Index 0 puts the content before the inflated loading and error layers in drawing order,
        // so those layers draw over it.
        commonLayout.addView(contentView, 0);
        // No status is set, so status stays STATE_INVALID and the inflated views keep their XML
        // visibility until the first show call.
        commonLayout.setOnErrorClickListener(listener);

        return commonLayout;
    }


    /** 改变视图的展示状态 **/

    // 之后的错误状态只居中显示文案，不显示动画
    @Override
    public void showLoading() {
        setStatus(STATE_LOADING);
    }

    @Override
    public void markNetworkError() {
        // Only raises the flag; the screen changes at the next transition into STATE_ERROR.
        networkErrorRetryable = true;
    }

    // 展示成功加载的状态，显示contentView
    @Override
    public void showContent() {
        setStatus(STATE_SUCCESS);
    }

    @Override
    public void showError() {
        setStatus(STATE_ERROR);
    }

    // 展示加载中的状态
    @Override
    public void showEmpty() {
        setStatus(STATE_EMPTY);
    }

    /**
     * showState, setState and switchState are final aliases of setStatus with no extra behaviour.
     */
    public final void showState(int status) {
        setStatus(status);
    }

    // The comment pages' names for setStatus.
    public final void setState(int status) {
        setStatus(status);
    }

    public final void switchState(int status) {
        setStatus(status);
    }

    /**
     * Each case sets the loading, content, error and back views together and registers or removes
     * the network listener. An unknown value, STATE_INVALID included, is stored but leaves every
     * view as it was.
     */
    public final void setStatus (int status) {
        if (contentView == null) {
            throw new IllegalStateException("please call createInstance to get an instance");
        }

        // Repeating the current status does nothing. Calling showError twice neither restarts the
        // animation nor reapplies the text, so text set after showError appears only after the
        // state is left and entered again.
        if (this.status == status) {
            return;
        }

        this.status = status;
        switch (status) {
            // 加载中
            case STATE_LOADING: {
                showLoadingView();

                contentView.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);

                // Every non-error state removes the listener, so an automatic retry can only fire
                // from the error state.
                NetworkStateMonitor.INSTANCE.callbacks.remove(networkStateListener);
            }
            break;

            // 加载错误
            case STATE_ERROR: {
                hideLoadingView();

                contentView.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);

                errorLottieView.setAnimation("book_network.json");
                errorLottieView.setImageAssetsFolder("lottie_img/book_network/");
                errorLottieView.setRepeatCount(LottieDrawable.INFINITE);
                errorLottieView.playAnimation();

                // Uses the centred-only layout only if markNetworkError was called earlier; the
                // message is errorText or the network-error string.
                applyErrorMessage(networkErrorRetryable, false);
                NetworkStateMonitor.INSTANCE.addCallback(networkStateListener);
            }
            break;

            // 加载无数据
            case STATE_EMPTY: {
                hideLoadingView();

                contentView.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);

                errorLottieView.setImageAssetsFolder("lottie_img/book_nocontent/");
                errorLottieView.setAnimation("common_nocontent.json");
                errorLottieView.setRepeatCount(LottieDrawable.INFINITE);

                // The empty state always shows the animation with the lower text, whatever
                // networkErrorRetryable holds.
                applyErrorMessage(false, true);
                errorLottieView.playAnimation();

                NetworkStateMonitor.INSTANCE.callbacks.remove(networkStateListener);
            }
            break;

            // 加载成功
            case STATE_SUCCESS: {
                hideLoadingView();

                contentView.setVisibility(VISIBLE);
                errorLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);

                NetworkStateMonitor.INSTANCE.callbacks.remove(networkStateListener);
            }
            break;
            default:
                // 未知状态
                break;
        }
    }

    /**
     * The first flag picks the layout: true shows only the centred text, false shows the animation
     * with the lower text. The second flag picks the message, preferring the custom string when it
     * is non-empty; e.g. isEmptyContent true with emptyText "" falls through to
     * R.string.common_no_content. Both text views always get the same text.
     */
    public final void applyErrorMessage(boolean isNetworkError, boolean isEmptyContent) {
        if (isNetworkError) {
            errorTextView.setVisibility(GONE);
            errorLottieView.setVisibility(GONE);
            errorTextCenterView.setVisibility(VISIBLE);
        } else {
            errorTextView.setVisibility(VISIBLE);
            errorLottieView.setVisibility(VISIBLE);
            errorTextCenterView.setVisibility(GONE);
        }

        if (isEmptyContent && !emptyText.isEmpty()) {
            errorTextView.setText(emptyText);
            errorTextCenterView.setText(emptyText);
        } else if (!isEmptyContent && !errorText.isEmpty()) {
            errorTextView.setText(errorText);
            errorTextCenterView.setText(errorText);
        } else if (isEmptyContent) {
            errorTextView.setText(R.string.common_no_content);
            errorTextCenterView.setText(R.string.common_no_content);
        } else {
            errorTextView.setText(R.string.common_errors_network);
            errorTextCenterView.setText(R.string.common_errors_network);
        }
    }

    /** 获取组件内部主要view **/

    @Override
    public View getContentView() {
        return contentView;
    }

    public int getCurrentStatus() {
        return status;
    }

    public View getErrorLayout() {
        return errorLayout;
    }

    public View getLoadingLayout() {
        return loadingLayout;
    }

    public void hideLoadingView() {
        loadingLayout.setVisibility(GONE);
    }

    public void showLoadingView() {
        loadingLayout.setVisibility(VISIBLE);
    }

    /** 外部设置组件中view的样式 **/

    public void setAppBarMargin(int margin) {
        // margin is in dp. The cast requires the spacer's parent to be a LinearLayout, and the
        // spacer is made visible even if it was hidden.
        int marginPx = AppUtils.dpToPx(getContext(), margin);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appBarAdaptiveMargin.getLayoutParams();
        params.height = marginPx;
        appBarAdaptiveMargin.setLayoutParams(params);
        appBarAdaptiveMargin.setVisibility(VISIBLE);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setBgColorId(int colorId) {
        // Takes a color resource id, while setBgColor takes a color value.
        setBackgroundColor(getResources().getColor(colorId));
    }

    @Override
    public void setEmptyText(@NonNull String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Forces the back button visible, though setStatus hides it again on loading or success.
     */
    public void setErrorBackIcon(int drawableRedId) {
        backButton.setImageResource(drawableRedId);
        backButton.setVisibility(VISIBLE);
    }

    @Override
    public void setErrorText(@NonNull String errorText) {
        // A String argument resolves to this overload rather than the CharSequence one.
        this.errorText = errorText;
    }

    /**
     * Writes the lower text view directly and leaves errorText untouched, so the next
     * applyErrorMessage replaces this text. Only a CharSequence that is not a String, such as a
     * span, reaches this overload.
     */
    public void setErrorText(@NonNull CharSequence text) {
        errorTextView.setText(text);
    }

    public void setErrorTextColor(int color) {
        errorTextView.setTextColor(color);
    }

    public void setErrorTextSize(int size) {
        // TextView.setTextSize(float) treats the value as scaled pixels.
        errorTextView.setTextSize(size);
    }

    /**
     * 设置 loading 部分的透明度 非 loading 状态无效
     * @param alpha 透明度, 0 ~ 1
     */
    public void setLoadingAlpha(float alpha) {
        loadingLayout.setAlpha(alpha);
    }

    public void setLoadingMarginBottom(int bottom) {
        // setMargins replaces all four margins, so any left, top or right margin from the layout
        // becomes 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadingLayout.getLayoutParams();
        params.setMargins(0, 0, 0, AppUtils.dpToPx(getContext(), bottom));
        loadingLayout.setLayoutParams(params);
    }


    /**
     * 设置View的最小高度
     */
    @Override
    public void setMinimumHeight(int minimumHeight) {
        super.setMinimumHeight(minimumHeight);
        // The minimum height is passed on so the loading and error layers are at least as tall as
        // this view.
        loadingLayout.setMinimumHeight(minimumHeight);
        errorLayout.setMinimumHeight(minimumHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only if the layout is still in error. Removing first keeps a listener that
        // is still in the list from being added twice.
        if (status == STATE_ERROR) {
            NetworkStateMonitor.INSTANCE.callbacks.remove(networkStateListener);
            NetworkStateMonitor.INSTANCE.addCallback(networkStateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the superclass detaches, so the monitor singleton keeps no reference to a
        // detached layout.
        NetworkStateMonitor.INSTANCE.callbacks.remove(networkStateListener);
        super.onDetachedFromWindow();
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    /**
     * 设置当错误发生时点击让事情做出反应的监听
     * 可能因为网络导致，也可能是因为其他原因
     *
     * @param listener 监听
     */
    public void setOnErrorClickListener(OnErrorClickListener listener) {
        // A null listener stops onNetLost from retrying.
        errorClickListener = listener;
    }
}
