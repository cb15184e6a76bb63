/*
 * Hosts two side-by-side pages in a full-screen overlay that adds itself to the activity's content
 * view, slides up from the bottom, and swaps its pages sideways. Subclasses supply both page views
 * and the starting visibility of the back and skip buttons; the constructor calls those hooks,
 * fills both page containers and starts the overlay fully transparent. attachAndShow parks the
 * second page one width to the right and the whole view one height below, and SlideInEndListener
 * then makes it opaque and lifts it into place. currentPage and animating gate the two slide
 * methods, while backShown and skipShown make the button show and hide calls act only on a change
 * of state.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.kit.android.ext.view.AppUtils;
import b.t.b.a1.onboarding.AgeRangeViewRelayout;
import b.t.b.a1.onboarding.AgeRangeViewUpdater;
import app.anim.CubicBezierInterpolator;

import ebooks.reader.mytopia.R;

public abstract class AbsNewAgeRangeView extends FrameLayout {
    /**
     * Screen width in pixels, the distance each page moves sideways, so a page at translationX
     * pageWidth sits just past the right edge.
     */
    public int pageWidth;
    /**
     * Fallback slide-in distance, used when the view has no measured height yet.
     */
    public int screenHeight;
    public long animDuration;
    public CubicBezierInterpolator interpolator;

    public ConstraintLayout contentLayout;
    public ConstraintLayout pageContainer1;
    public ConstraintLayout pageContainer2;
    public ImageView backButton;
    /**
     * True while the button counts as shown; the show and hide methods return at once when the
     * flag already matches, so repeated calls start no extra fade.
     */
    public boolean backShown;
    public boolean skipShown;
    public TextView skipButton;

    /**
     * 0 for the first page and 1 for the second; Java's default of 0 matches the parked second
     * page.
     */
    public int currentPage;
    /**
     * Set while a page slide runs and cleared when it ends, so a slide request made during another
     * slide is dropped.
     */
    public boolean animating;

    public AbsNewAgeRangeView(@NonNull Context context) {
        this(context, null);
    }

    public AbsNewAgeRangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNewAgeRangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both sizes are read once, from the activity behind this view's context.
        this.pageWidth = AppUtils.getScreenWidth(AppUtils.getActivity(getContext()));
        this.screenHeight = AppUtils.getScreenHeight(AppUtils.getActivity(getContext()));
        this.animDuration = 300L;
        this.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_new_age_range, this);

        contentLayout = findViewById(R.id.cl_content);
        pageContainer1 = findViewById(R.id.page_container1);
        pageContainer2 = findViewById(R.id.page_container2);
        backButton = findViewById(R.id.iv_back);
        skipButton = findViewById(R.id.tv_skip);

        // These abstract hooks, like the page builders below, run inside this super constructor,
        // before Java has initialised the subclass's own fields, so their answers must not depend
        // on those fields.
        if (backButton != null) {
            backButton.setVisibility(getBackInitVisibility());
        }
        if (skipButton != null) {
            skipButton.setVisibility(getSkipInitVisibility());
        }
        // Only VISIBLE marks a button as shown; INVISIBLE or GONE leave the flag false, so a later
        // show call still fades the button in.
        if (getBackInitVisibility() == VISIBLE) {
            backShown = true;
        }
        if (getSkipInitVisibility() == VISIBLE) {
            skipShown = true;
        }

        ViewGroup firstPageContainer = pageContainer1;
        if (firstPageContainer != null) {
            // Each container is emptied before its page goes in, and a null page view leaves that
            // container empty.
            firstPageContainer.removeAllViews();
            View view = createPageOneView();
            if (view != null) {
                firstPageContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        ViewGroup secondPageContainer = pageContainer2;
        if (secondPageContainer != null) {
            secondPageContainer.removeAllViews();
            View view = createPageTwoView();
            if (view != null) {
                secondPageContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        //透明
        setAlpha(0f);

        ImageView backButtonView = backButton;
        if (backButtonView != null) {
            AppUtils.setClickListener(backButtonView, new AgeRangeViewUpdater(this));
        }

        TextView skipButtonView = skipButton;
        if (skipButtonView != null) {
            AppUtils.setClickListener(skipButtonView, new AgeRangeViewRelayout(this));
        }

    }

    public abstract View createPageOneView();

    public abstract View createPageTwoView();

    public abstract void onPageHidden();

    public abstract void onPageShown();

    public abstract int getBackInitVisibility();

    public abstract int getSkipInitVisibility();

    /**
     * Fades the skip button from transparent to opaque over animDuration, and makes it visible and
     * clickable as the fade starts.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void showSkipButton() {
        if (skipShown) return;
        skipShown = true;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(skipButton, "alpha", 0f, 1f);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.setDuration(animDuration);
        alphaAnim.start();
        TextView skipButtonView = skipButton;
        if (skipButtonView != null) {
            skipButtonView.setVisibility(VISIBLE);
        }
        TextView skipButtonView2 = skipButton;
        if (skipButtonView2 != null) {
            skipButtonView2.setEnabled(true);
        }

    }

    /**
     * The button stays VISIBLE through the fade but is disabled at once, so it cannot be tapped
     * while it fades out.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void hideSkipButton() {
        if (!skipShown) return;
        skipShown = false;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(skipButton, "alpha", 1f, 0f);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.setDuration(animDuration);
        alphaAnim.start();
        alphaAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                TextView skipButtonView = skipButton;
                // The skipShown check covers a show call made during the fade: the flag is true
                // again by then, so the button is not set GONE under the new fade-in.
                if (skipButtonView != null && !skipShown) {
                    skipButtonView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        TextView skipButtonView = skipButton;
        if (skipButtonView != null) {
            skipButtonView.setVisibility(VISIBLE);
        }
        TextView skipButtonView2 = skipButton;
        if (skipButtonView2 != null) {
            skipButtonView2.setEnabled(false);
        }

    }

    @SuppressLint("ObjectAnimatorBinding")
    public final void showBackButton() {
        if (backShown) return;
        backShown = true;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(backButton, "alpha", 0f, 1f);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.setDuration(animDuration);
        alphaAnim.start();

        ImageView backButtonView = backButton;
        if (backButtonView != null) {
            backButtonView.setVisibility(VISIBLE);
        }
        ImageView backButtonView2 = backButton;
        if (backButtonView2 != null) {
            backButtonView2.setEnabled(true);
        }
    }

    /**
     * Works like hideSkipButton: the back button is disabled at once, stays VISIBLE through the
     * fade, and is set GONE at the end only if no show call came in meanwhile.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void hideBackButton() {
        if (!backShown) return;
        backShown = false;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(backButton, "alpha", 1f, 0f);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.setDuration(animDuration);
        alphaAnim.start();
        alphaAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                ImageView backButtonView = backButton;
                if (backButtonView != null && !backShown) {
                    backButtonView.setVisibility(GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ImageView backButtonView = backButton;
        if (backButtonView != null) {
            backButtonView.setVisibility(VISIBLE);
        }
        ImageView backButtonView2 = backButton;
        if (backButtonView2 != null) {
            backButtonView2.setEnabled(false);
        }
    }

    /**
     * The content fades to transparent over animDuration but stays attached and keeps its
     * visibility, so nothing here removes the overlay.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void fadeOutContent() {
        ViewGroup content = contentLayout;
        if (content != null) {
            content.setEnabled(false);
        }
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 0f);
        alphaAnim.setDuration(animDuration);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.start();
    }

    /** fadeOutContent under the name the pages call when their choice is confirmed. */
    public final void hideContent() {
        fadeOutContent();
    }

    /** attachAndShow under the name the splash calls. */
    public void show() {
        attachAndShow();
    }

    /** The system back does what the view's back button does. */
    public void handleBackPressed() {
        onPageShown();
    }

    /**
     * The overlay attaches to the activity's android.R.id.content frame. If the activity, window
     * or decor view is missing, the view is not added, but the slide-in below is still posted.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void attachAndShow() {
        Activity activity = AppUtils.getActivity(getContext());
        ViewGroup decorView = null;
        Window window;
        View rootView;
        if (activity != null && (window = activity.getWindow()) != null && (rootView = window.getDecorView()) != null) {
            decorView = (ViewGroup) rootView.findViewById(android.R.id.content);
        }
        if (decorView instanceof ViewGroup) {
            // indexOfChild returns -1 only when this view is not yet a child, so a second show
            // call does not add the view twice.
            if (decorView.indexOfChild(this) == -1) {
                decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //添加到根目录
            }
        }
        // Posting defers the setup until after the pending layout pass, so getHeight can report
        // the measured height; a height of zero falls back to screenHeight.
        post(new Runnable() {
            @Override
            public final void run() {
                int height = AbsNewAgeRangeView.this.getHeight() != 0 ? AbsNewAgeRangeView.this.getHeight() : AbsNewAgeRangeView.this.screenHeight;
                // This one-millisecond set is a jump, not a visible motion. With a height of 1920
                // and a width of 1080 it puts the second page at x 1080 and the view at y 1920,
                // and its end listener then runs the real slide up.
                ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(pageContainer2, "translationX", 0f, (float) pageWidth);
                ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(AbsNewAgeRangeView.this, "translationY", 0f, (float) height);
                AnimatorSet animSet = new AnimatorSet();
                animSet.setDuration(1);
                animSet.play(translateXAnim).with(translateYAnim);
                animSet.start();
                animSet.addListener((Animator.AnimatorListener) (new SlideInEndListener(AbsNewAgeRangeView.this, height)));
            }

        });
    }

    /**
     * Ignored when the first page is already showing or a slide is running. Both pages move
     * together by one width: with pageWidth 1080 the first page goes from -1080 to 0 and the
     * second from 0 to 1080.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void slideToFirstPage() {
        if (currentPage != 0 && !animating) {
            animating = true;
            currentPage = 0;
            ObjectAnimator translateXAnim1 = ObjectAnimator.ofFloat(pageContainer1, "translationX", (float) -pageWidth, 0f);
            ObjectAnimator translateXAnim2 = ObjectAnimator.ofFloat(pageContainer2, "translationX", 0f, (float) pageWidth);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(animDuration);
            animSet.play(translateXAnim1).with(translateXAnim2);
            animSet.start();
            animSet.addListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clearing the flag only here, at the end, is what lets the next slide request
                    // through.
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }));
        }
    }

    /**
     * Mirrors slideToFirstPage. With pageWidth 1080 the first page goes from 0 to -1080 and the
     * second from 1080 to 0. currentPage becomes 1 before the slide starts, so it already reads 1
     * during the motion.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void slideToSecondPage() {
        if (currentPage != 1 && !animating) {
            animating = true;
            currentPage = 1;
            ObjectAnimator translateXAnim1 = ObjectAnimator.ofFloat(pageContainer1, "translationX", 0f, (float) -pageWidth);
            ObjectAnimator translateXAnim2 = ObjectAnimator.ofFloat(pageContainer2, "translationX", (float) pageWidth, 0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(animDuration);
            animSet.setInterpolator(interpolator);
            animSet.play(translateXAnim1).with(translateXAnim2);
            animSet.start();
            animSet.addListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }));

        }
    }
}
