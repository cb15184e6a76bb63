/*
 * A list footer that can show one of three lazily built state views: a "done" image, a looping
 * Lottie loading animation, or a tappable "load failed, retry" row. Each view is created and added
 * to the footer the first time its getter is called, and creation also sets a matching boolean
 * flag. The hide and show methods check these flags before touching the other views, so switching
 * state never builds a view that is not needed. The show methods mark the chosen view VISIBLE and
 * hide the others, and isShowingState reads those visibilities back for canLoadMore.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.view.clicks.FootLayoutClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.R;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonFootLayout extends FrameLayout {

    /**
     * Each flag turns true once, inside its lazy initializer, and is never reset; reading a getter
     * while its flag is false would build and attach that view as a side effect.
     */
    public boolean loadDoneEnabled;
    public boolean loadingEnabled;
    public boolean loadFailedEnabled;

    public final Lazy loadDoneViewLazy;
    public final Lazy loadingViewLazy;
    public final Lazy loadFailedViewLazy;

    public CommonFootLayout(Context context) {
        // The mask 6 sets both bits 2 and 4, so the four-argument constructor passes a null
        // AttributeSet and style 0.
        this(context, null, 0, 6);
    }

    public CommonFootLayout(Context context, AttributeSet attrs) {
        // The mask 4 sets only bit 4, so the given attrs are kept and the style becomes 0.
        this(context, attrs, 0, 4);
    }

    // Forces full width and wrap-content height, keeping any existing margins.
    public static final void setMatchWidth(CommonFootLayout commonFootLayout) {
        ViewGroup.LayoutParams layoutParams = commonFootLayout.getLayoutParams();
        // Any params that are not MarginLayoutParams, including null, are replaced by a new
        // MarginLayoutParams; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        }
        marginLayoutParams.width = -1;
        marginLayoutParams.height = -2;
        commonFootLayout.setLayoutParams(marginLayoutParams);
    }

    public CommonFootLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);

        // Each state view is built on first use and marks itself as created.
        this.loadDoneViewLazy = AppUtilsKt.lazyUnsafe(() -> {
            // Every initializer resets the footer's own layout params first, so the first view
            // built makes the footer full width and wrap-content.
            setMatchWidth(this);
            this.loadDoneEnabled = true;
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) frameLayout.getContext().getResources().getDimension(R.dimen.common_foot_load_done_img_width),
                    (int) frameLayout.getContext().getResources().getDimension(R.dimen.common_foot_load_done_img_height)
            );
            layoutParams.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(frameLayout.getContext());
            imageView.setImageResource(R.drawable.icon_loading_done);
            frameLayout.addView(imageView, layoutParams);
            // Each state container is at least 56dp tall, so switching between states keeps the
            // footer height steady.
            frameLayout.setMinimumHeight(AppUtils.dpToPx(BaseApplication.getAppContext(), 56));

            addView(frameLayout, new FrameLayout.LayoutParams(-1, -2));
            return frameLayout;
        });

        this.loadingViewLazy = AppUtilsKt.lazyUnsafe(() -> {
            setMatchWidth(CommonFootLayout.this);
            this.loadingEnabled = true;
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) frameLayout.getContext().getResources().getDimension(R.dimen.common_foot_loading_img_width),
                    (int) frameLayout.getContext().getResources().getDimension(R.dimen.common_foot_loading_img_height)
            );
            // Only horizontal gravity is set, so the animation sits at the top of its container,
            // 9dp above the bottom margin line.
            layoutParams.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 9);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            LottieAnimationView lottieAnimationView = new LottieAnimationView(frameLayout.getContext());
            lottieAnimationView.setAnimation("list_loading.json");
            // A repeat count of -1 loops the animation forever; it starts playing at creation, and
            // the hide methods only change visibility.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
            frameLayout.addView(lottieAnimationView, layoutParams);
            frameLayout.setMinimumHeight(AppUtils.dpToPx(BaseApplication.getAppContext(), 56));

            addView(frameLayout, new FrameLayout.LayoutParams(-1, -2));
            return frameLayout;
        });

        this.loadFailedViewLazy = AppUtilsKt.lazyUnsafe(() -> {
            setMatchWidth(CommonFootLayout.this);
            this.loadFailedEnabled = true;
            FrameLayout frameLayout = new FrameLayout(getContext());
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ImageView imageView = new ImageView(linearLayout.getContext());
            imageView.setImageResource(R.drawable.icon16_refresh);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    AppUtils.dpToPx(BaseApplication.getAppContext(), 12),
                    AppUtils.dpToPx(BaseApplication.getAppContext(), 12)
            );
            layoutParams.setMarginEnd(AppUtils.dpToPx(BaseApplication.getAppContext(), 8));
            layoutParams.topMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 3);
            linearLayout.addView(imageView, layoutParams);

            TextView textView = new TypefaceTextView(linearLayout.getContext(), null, 0, 6);
            textView.setText(R.string.common_load_fail_and_retry);
            AppUtils.applyTextStyle(textView, R.style.TextStyle_OP_Regular_10, R.color.texticon_T2);
            // The icon and the text sit side by side in a horizontal row, and that whole row is
            // the click target set below.
            linearLayout.addView(textView, new FrameLayout.LayoutParams(-2, -2));

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
            layoutParams2.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 9);
            layoutParams2.gravity = Gravity.CENTER;
            frameLayout.addView(linearLayout, layoutParams2);
            // The listener gets this footer, so the retry handling it performs can reach the
            // footer state.
            linearLayout.setOnClickListener(new FootLayoutClickListener(this));
            frameLayout.setMinimumHeight(AppUtils.dpToPx(BaseApplication.getAppContext(), 56));

            // Unlike the other two states, which are wrap-content, the failed state is fixed at
            // 56dp and pinned to the top of the footer.
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                    -1,
                    AppUtils.dpToPx(BaseApplication.getAppContext(), 56)
            );
            layoutParams3.gravity = Gravity.TOP;
            addView(frameLayout, layoutParams3);
            return frameLayout;
        });

        // The 92dp minimum height includes the 20dp bottom padding, leaving at least 72dp above it
        // for the state views.
        setMinimumHeight(AppUtils.dpToPx(BaseApplication.getAppContext(), 92));
        setPadding(0, 0, 0, AppUtils.dpToPx(BaseApplication.getAppContext(), 20));
    }

    public Function0<Unit> clickErrorListener;

    public final void setClickErrorViewListener(Function0<Unit> clickInvoke) {
        clickErrorListener = clickInvoke;
    }

    private View getMLoadDoneView() {
        // Each getter creates its view on first call, which also adds it to the footer and sets
        // its flag.
        return (View) this.loadDoneViewLazy.getValue();
    }

    private View getMLoadingView() {
        return (View) this.loadingViewLazy.getValue();
    }

    private View getMLoadFailedView() {
        return (View) this.loadFailedViewLazy.getValue();
    }

    public final void hideStateViews() {
        if (loadDoneEnabled) {
            getMLoadDoneView().setVisibility(GONE);
        }
        if (loadingEnabled) {
            // Loading is made INVISIBLE rather than GONE, so its space is still reserved; done and
            // failed collapse.
            getMLoadingView().setVisibility(INVISIBLE);
        }
        if (loadFailedEnabled) {
            getMLoadFailedView().setVisibility(GONE);
        }
    }

    public final boolean isShowingState() {
        // Returns false only when a created done view or a created loading view is not VISIBLE;
        // the failed view is not considered. For example, with no view created yet the result is
        // true, and right after showLoadFailed with the done view created it is false.
        if (loadDoneEnabled && getMLoadDoneView().getVisibility() != VISIBLE) {
            return false;
        }
        return !loadingEnabled || getMLoadingView().getVisibility() == VISIBLE;
    }

    public final void showLoadFailed() {
        // Unlike showLoadDone and showLoading, this does not set the footer itself VISIBLE, and it
        // hides the done view as INVISIBLE rather than GONE.
        getMLoadFailedView().setVisibility(VISIBLE);
        if (loadingEnabled) {
            getMLoadingView().setVisibility(INVISIBLE);
        }
        if (loadDoneEnabled) {
            getMLoadDoneView().setVisibility(INVISIBLE);
        }
    }

    // The comment pages' names: load more only while the footer shows its state, the failed
    // load-more, and the end of the list.
    public final boolean canLoadMore() {
        return isShowingState();
    }

    public final void showError() {
        showLoadFailed();
    }

    public final void showDone() {
        showLoadDone();
    }

    public final void showNoMore() {
        // Both "no more" and "done" show the same done image; there is no separate end-of-list
        // view.
        showLoadDone();
    }

    /** showLoadFailed, as the category list shows a failed load-more. */
    public final void showLoadError() {
        showLoadFailed();
    }

    public final void showLoadDone() {
        // The footer itself is made visible first, in case a caller had hidden the whole footer.
        setVisibility(VISIBLE);
        getMLoadDoneView().setVisibility(VISIBLE);
        if (loadingEnabled) {
            getMLoadingView().setVisibility(INVISIBLE);
        }
        if (loadFailedEnabled) {
            getMLoadFailedView().setVisibility(GONE);
        }
    }

    public final void showLoading() {
        setVisibility(VISIBLE);
        getMLoadingView().setVisibility(VISIBLE);
        if (loadDoneEnabled) {
            getMLoadDoneView().setVisibility(INVISIBLE);
        }
        if (loadFailedEnabled) {
            getMLoadFailedView().setVisibility(GONE);
        }
    }

    // Bits 2 and 4 of n select the defaults for attributeSet and i.
    public CommonFootLayout(Context context, AttributeSet attributeSet, int i, int n) {
        // For example, with n = 6 both defaults apply, so attrs becomes null and i becomes 0.
        this(context,
                (n & 2) != 0 ? null : attributeSet,
                (n & 4) != 0 ? 0 : i
        );
    }
}
