/*
 * Wraps one content view and switches it between four states, held in state as the ints 1 to 4:
 * loading, content, error and empty. setState is the single path. It returns early when the state
 * is unchanged; otherwise it shows the matching child, hides the others and passes the new and old
 * state to every StateListener. The show methods and setStatus only call it. The loading and error
 * views are built lazily on first use, and loadingInited and errorInited let the hide methods
 * avoid building them. While the error state lasts, retryListener is registered with
 * NetworkStateMonitor; a content view must be set through setContentView or wrapContent before any
 * state change, or setState throws.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.image.NetErrorReporter;
import app.image.NetworkStateMonitor;
import app.settings.ssconfig.AppUtilsKt;
import app.view.clicks.LightLayoutClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.ICommonLayout;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.novel.platform.baseres.R;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 轻量级通用layout
 * 通用状态 loading  empty error
 */

public class LightCommonLayout extends ICommonLayout {

    /**
     * Kotlin Lazy delegates created in the constructor; each factory runs on the first getValue,
     * and its result is reused after that.
     */
    @NonNull
    public final Lazy loadingView$delegate;
    @NonNull
    public final Lazy errorImageLottie$delegate;
    @NonNull
    public final Lazy errorView$delegate;
    @NonNull
    public final Lazy rect$delegate;

    /**
     * 当前的状态: 1 loading, 2 content, 3 error, 4 no content
     */
    public int state;
    /**
     * loading布局是否被初始化
     */
    public boolean loadingInited;
    /**
     * error页面是否被初始化
     */
    public boolean errorInited;
    /**
     * 是否是暂停加载
     */
    public boolean enableStopInNotScreen;
    /**
     * 内容页面
     */
    public View contentView;
    /**
     * 错误页面状态的文字提示
     */
    public String errorText;
    /**
     * 无内容页面状态的文字提示
     */
    public String emptyText;

    /**
     * Listeners run in the order they were added; the set holds each listener only once.
     */
    public final Set<StateListener> stateListeners = new LinkedHashSet<StateListener>();

    /**
     * Set only by markNetworkError and never cleared in this class; in the error state it selects
     * the centred-text layout in showErrorContent.
     */
    public boolean networkError;

    /**
     * Retry action; wrapContent stores it, and retryListener invokes it.
     */
    @Nullable
    public Function0<Unit> errorClickListener;

    /**
     * A retry runs only when all of these hold: a listener exists, the state is 3 (error), some
     * part of this layout is visible on screen, and it is attached to a window.
     * getGlobalVisibleRect writes the visible area into the shared Rect and returns false when
     * nothing is visible.
     */
    @NonNull
    public final NetworkStateMonitor.ConnectionCallback retryListener = new NetworkStateMonitor.BaseConnectionCallback() {
        @Override
        public void onNetLost() {
            if (errorClickListener == null
                    || state != 3
                    || !LightCommonLayout.this.getGlobalVisibleRect(getRect())
                    || !LightCommonLayout.this.isAttachedToWindow()) {
                return;
            }
            NetErrorReporter.reportAutoRefresh("page", "common_layout");
            final Function0<Unit> listener = errorClickListener;
            if (listener != null) {
                listener.invoke();
            }
        }
    };

    /**
     * The first call runs the lazy factory, which already adds the view centred at wrap-content
     * size, so the parent check passes and nothing is added again. If the view was later moved
     * under another parent, it is taken out of that parent and added back here at match-parent
     * size.
     */
    @NonNull
    private final View getLoadingView() {
        View loadingView = this.getMLoadingView();
        if (!Intrinsics.areEqual(loadingView.getParent(), this)) {
            // loading view add into layout
            ViewParent parent = loadingView.getParent();
            if (parent instanceof ViewGroup) {

            } else {
                parent = null;
            }

            ViewGroup group = (ViewGroup) parent;
            if (group != null) {
                group.removeView(loadingView);
            }

            this.addView(loadingView, new FrameLayout.LayoutParams(-1, -1));
        }

        return loadingView;
    }

    /**
     * May be null, because the factory looks the id up among this layout's descendants and keeps
     * the result even when it is null.
     */
    @Nullable
    private final LottieAnimationView getMErrorImageLottie() {
        return (LottieAnimationView) this.errorImageLottie$delegate.getValue();
    }

    @NonNull
    public final View getErrorView() {
        return this.getMErrorView();
    }

    @Override
    @NonNull
    public View getContentView() {
        View contentView = this.contentView;
        if (contentView != null) {
            return contentView;
        }

        // Throws UninitializedPropertyAccessException; the throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mContentView");
        throw null;
    }

    @NonNull
    private final View getMErrorView() {
        return (View) this.errorView$delegate.getValue();
    }

    @NonNull
    private final View getMLoadingView() {
        return (View) this.loadingView$delegate.getValue();
    }

    @NonNull
    public View createLoadingView() {
        LoadingFrameLayout loadingFrameLayout = new LoadingFrameLayout(this.getContext());
        // The flag is copied at creation, so changing enableStopInNotScreen after the loading view
        // exists does not reach it.
        loadingFrameLayout.setEnableStopInNotScreen(this.enableStopInNotScreen);
        FrameLayout.LayoutParams loadingViewParams = new FrameLayout.LayoutParams(-2, -2);
        // -2 is WRAP_CONTENT, so the loading view is centered at its own
        // size.
        loadingViewParams.gravity = Gravity.CENTER;
        this.addView(loadingFrameLayout, loadingViewParams);
        return loadingFrameLayout;
    }

    public final void setContentView(@NonNull View contentView) {
        this.contentView = contentView;
        // Index 0 places the content beneath every child added later, such as the loading and
        // error views.
        this.addView(contentView, 0);
    }

    /** The state shown now (2 is the content), under the name the store page reads. */
    public int getStatus() {
        return state;
    }

    /** setState under the name the reader's underline list calls it by. */
    public final void setStatus(int status) {
        setState(status);
    }

    public void setState(int currentStatus) {
        // The field is read before the state check, so a missing content view throws even when the
        // state would not change.
        View contentView = this.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            throw null;
        }

        int originState = this.state;
        // Repeating the current state returns here, so no view is touched and no listener is
        // called.
        if (originState == currentStatus) {
            return;
        }
        this.state = currentStatus;
        switch (this.state) {
            case 1:
                // loading
                this.hideErrorView();
                contentView.setVisibility(View.GONE);
                this.getLoadingView().setVisibility(View.VISIBLE);

                // Loading is not the error state, so the automatic retry is switched off.
                NetworkStateMonitor.instance.callbacks.remove(this.retryListener);

                break;
            case 3:
                // error
                this.hideLoadingView();
                // getMErrorView inflates and attaches the error layout first, so the lazy lottie
                // lookup below can find its view; had the lookup run earlier, its cached result
                // would stay null.
                this.getMErrorView().setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                // The lazy getter returns the same instance each time, and each step is skipped
                // when no lottie view exists.
                LottieAnimationView lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setImageAssetsFolder("lottie_img/book_network/");
                }

                lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setAnimation("book_network.json");
                }

                lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
                this.showErrorContent(networkError, false);

                // Stays registered while the error state lasts; content, loading and detaching
                // remove it.
                NetworkStateMonitor.instance.addCallback(this.retryListener);
                break;
            case 2:
                // content
                this.hideErrorView();
                this.hideLoadingView();
                contentView.setVisibility(View.VISIBLE);
                NetworkStateMonitor.instance.callbacks.remove(this.retryListener);
                break;
            // Empty reuses the error layout with other animation assets and the empty text. Any
            // value outside 1 to 4 matches no case, so it only updates state and notifies
            // listeners.
            case 4:
                // no content
                this.hideLoadingView();
                this.getMErrorView().setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setImageAssetsFolder("lottie_img/book_nocontent/");
                }

                lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setAnimation("common_nocontent.json");
                }

                lottieAnimationView = this.getMErrorImageLottie();
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }

                // Coming from state 3, the retry callback stays registered here, but onNetLost
                // checks for state 3 and does nothing.
                this.showErrorContent(false,true);
        }

        int currentState = this.state;
        int lastState = originState;
        int state = currentState;

        // Example: calling showError while loading calls each listener with (3, 1).
        for (StateListener listener : this.stateListeners) {
            listener.onStateChanged(state, lastState);
        }

    }

    @Override
    public void setEmptyText(@NonNull String text) {
        this.emptyText = text;
    }

    @Override
    public void setErrorText(@NonNull String text) {
        this.errorText = text;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the retry callback when the layout returns to a window while still in the
        // error state.
        if (state == 3) {
            NetworkStateMonitor.instance.addCallback(this.retryListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        NetworkStateMonitor.instance.callbacks.remove(this.retryListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void showContent() {
        this.setState(2);
    }

    @Override
    public void markNetworkError() {
        // Takes effect only the next time the error state is entered, because setState reads it
        // there.
        networkError = true;
    }

    @Override
    public void showError() {
        this.setState(3);
    }

    @Override
    public void showLoading() {
        this.setState(1);
    }

    @Override
    public void showEmpty() {
        this.setState(4);
    }

    /**
     * Removes contentView from its current parent and wraps it in a new match-parent layout. The
     * old parent does not receive the wrapper, so the caller must add the returned layout where
     * the content was.
     */
    @NonNull
    public static final LightCommonLayout wrapContent(@NonNull View contentView, @Nullable Function0<Unit> listener) {
        Context context = contentView.getContext();
        LightCommonLayout commonLayout = new LightCommonLayout(context, (AttributeSet) null, 0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        commonLayout.setLayoutParams(layoutParams);
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {

        } else {
            parent = null;
        }

        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }

        commonLayout.setContentView(contentView);
        // Set before the lazy loading view is built, so that view gets false.
        commonLayout.enableStopInNotScreen = false;
        commonLayout.setErrorClickListener$base_res_mytopiaOfficialRelease(listener);
        return commonLayout;
    }

    public final void hideErrorView() {
        // The guard avoids inflating the error layout only to hide it; hideLoadingView uses the
        // same guard for the loading view.
        if (!this.errorInited) {
            return;
        }

        LottieAnimationView lottieAnimationView = this.getMErrorImageLottie();
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }

        this.getMErrorView().setVisibility(View.GONE);
    }

    public final void hideLoadingView() {
        if (!this.loadingInited) {
            return;
        }

        this.getLoadingView().setVisibility(View.GONE);
    }

    /**
     * isNull selects emptyText, otherwise errorText is used; null or empty text falls back to a
     * string resource. Example: isNull true with emptyText unset shows R.string.common_no_content.
     * Both text views get the same text, and isNetWorkError decides which one is visible.
     */
    public final void showErrorContent(boolean isNetWorkError, boolean isNull) {
        View errorView = this.getMErrorView();
        TextView err = (TextView) errorView.findViewById(R.id.error_text);
        TextView errDouble = (TextView) errorView.findViewById(R.id.error_text_center);
        View errorLottie = errorView.findViewById(R.id.error_image_lottie);
        String emptyText;
        if (isNull) {
            emptyText = this.emptyText;
        } else {
            emptyText = this.errorText;
        }

        boolean isNeedDefault;
        if (emptyText != null && emptyText.length() != 0) {
            isNeedDefault = false;
        } else {
            isNeedDefault = true;
        }

        if (isNeedDefault) {
            int defR = isNull ? R.string.common_no_content : R.string.common_errors_network;
            errDouble.setText(defR);
            err.setText(defR);
        } else {
            if (errDouble != null) {
                errDouble.setText(emptyText);
            }

            if (err != null) {
                err.setText(emptyText);
            }
        }

        // Network errors show only the centred text; other errors and the empty state show the top
        // text with the animation.
        if (isNetWorkError) {
            if (err != null) {
                err.setVisibility(View.GONE);
            }

            if (errorLottie != null) {
                errorLottie.setVisibility(View.GONE);
            }

            if (errDouble != null) {
                errDouble.setVisibility(View.VISIBLE);
            }
        } else {
            if (err != null) {
                err.setVisibility(View.VISIBLE);
            }

            if (errorLottie != null) {
                errorLottie.setVisibility(View.VISIBLE);
            }

            if (errDouble != null) {
                errDouble.setVisibility(View.GONE);
            }
        }

    }

    @Nullable
    public final Function0<Unit> getErrorClickListener$base_res_mytopiaOfficialRelease() {
        return this.errorClickListener;
    }

    public final void setErrorClickListener$base_res_mytopiaOfficialRelease(@Nullable Function0<Unit> listener) {
        this.errorClickListener = listener;
    }

    public final void setErrorTextColor(int type) {
        // Searches all descendants, so the colour applies only once the error layout has been
        // inflated.
        final TextView textView = (TextView) this.findViewById(R.id.error_text);
        if (textView != null) {
            Context context =  BaseApplication.getAppContext();

            // Type 2 gives yellow_C1, 3 gives green_C1, 4 gives blue_C1 and 5 gives dark_C1; 1 and
            // any other value give light_C1.
            textView.setTextColor(type != 1 ? (
                    type != 2 ? (
                            type != 3 ? (
                                    type != 4 ? (
                                            type != 5 ? ContextCompat.getColor(context, R.color.light_C1)
                                                    : ContextCompat.getColor(context, R.color.dark_C1))
                                            : ContextCompat.getColor(context, R.color.blue_C1))
                                    : ContextCompat.getColor(context, R.color.green_C1))
                            : ContextCompat.getColor(context, R.color.yellow_C1))
                    : ContextCompat.getColor(context, R.color.light_C1));

        }

    }

    /**
     * Called by setState only after a real change, with the new state first and the old one
     * second.
     */
    public interface StateListener {
        void onStateChanged(int newState, int oldState);
    }

    /**
     * One Rect, built on first use, reused by every retry check.
     */
    @NonNull
    private final Rect getRect() {
        return (Rect) this.rect$delegate.getValue();
    }

    public LightCommonLayout(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAtt) {
        super(context, attrs, defStyleAtt);
        this.loadingView$delegate = AppUtilsKt.lazyUnsafe((Function0) (new Function0() {
            @NonNull
            public final View invoke() {
                // The flag is set as the view is created, so hideLoadingView acts from the first
                // build on.
                LightCommonLayout.this.loadingInited = true;
                return LightCommonLayout.this.createLoadingView();
            }
        }));
        this.errorImageLottie$delegate = AppUtilsKt.lazyUnsafe((Function0) (new Function0() {
            @Nullable
            public final LottieAnimationView invoke() {
                LottieAnimationView lottieView = (LottieAnimationView) LightCommonLayout.this.findViewById(R.id.error_image_lottie);
                if (lottieView != null) {
                    // -1 is Lottie's infinite repeat count, so the animation loops until
                    // hideErrorView cancels it.
                    lottieView.setRepeatCount(-1);
                }

                return lottieView;
            }
        }));
        this.errorView$delegate = AppUtilsKt.lazyUnsafe((Function0) (new Function0() {
            @NonNull
            public final View invoke() {
                LightCommonLayout.this.errorInited = true;
                // Inflated without attaching, so it can be added with its own centred match-parent
                // params.
                View errorView = LayoutInflater.from(LightCommonLayout.this.getContext()).inflate(R.layout.common_error_layout,
                        (ViewGroup) LightCommonLayout.this, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                LightCommonLayout.this.addView(errorView, (ViewGroup.LayoutParams) params);
                errorView.setOnClickListener(new LightLayoutClickListener(LightCommonLayout.this));
                return errorView;
            }
        }));
        this.rect$delegate = AppUtilsKt.lazyUnsafe((Function0) RectFactory.INSTANCE);

    }
}
