/*
 * Shows a feedback question panel that slides up over the current activity. The constructor
 * inflates the layout, caches its views and wires their click and text listeners. show attaches
 * this view to the activity's content root and, after layout, fades in the background and hands
 * off to ShowContentListener, which slides the panel up and opens the keyboard. dismiss reverses
 * the animations and then detaches the view. show computes contentOffset and dismiss reuses it, so
 * the panel slides down by the same distance it rose.
 */
package com.fenrivel.novel.feature.feedback.dialog;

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
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.callback.AppUtils;
import app.image.KeyboardHelper;
import app.feedback.view.ShareDialog2;
import app.feedback.listeners.FeedbackQuestionTextWatcher;
import app.feedback.listeners.NoOpClickListener2;
import app.feedback.listeners.QuestionDialogCloseListener;
import app.feedback.listeners.QuestionDialogDismissListener;
import app.feedback.listeners.QuestionSubmitListener;
import app.monitor.util.MonitorUtils;

import ebooks.reader.mytopia.feedback.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackQuestionDialog extends FrameLayout implements ShareDialog2 {
    public static final int ZERO_INDEX = 0;
    /**
     * Distance in pixels between the panel's hidden and shown positions. It stays 0 until the
     * runnable posted by show sets it, so a dismiss before that fades the panel without sliding
     * it.
     */
    public int contentOffset;
    /**
     * Selects the on or off drawable in updateSubmitBackground and starts as true.
     */
    public boolean submitEnabled = true;
    /**
     * ShowContentListener sets this when the panel appears and dismiss stops it. It is still null
     * if dismiss runs first, hence the null check.
     */
    public KeyboardHelper inputHelper;
    /**
     * Set through the setters below, which reject null. dismiss calls the dismiss listener only
     * after the view has been removed.
     */
    public ShareDialog2.OnDismissListener dismissListener;
    public ShareDialog2.OnSubmitListener submitListener;
    /**
     * Each view field is filled by findViewById in the constructor and is null when the layout
     * lacks that id, which is why every use is null-checked.
     */
    public ConstraintLayout dialogLayout;
    public View backgroundView;
    public ConstraintLayout submitLayout;
    public ImageView closeButton;
    public EditText feedbackEditText;
    public TextView editCountView;
    public LinearLayout submitButton;
    public TextView titleView;

    public FeedbackQuestionDialog(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and the style becomes 0.
        this(context, null, 0, 6);
    }

    public FeedbackQuestionDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public FeedbackQuestionDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates into this FrameLayout itself, so the findViewById calls below search the newly
        // added children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_question_dialog, this);
        dialogLayout = findViewById(R.id.layout_feedback_dialog);
        backgroundView = findViewById(R.id.feedback_background);
        submitLayout = findViewById(R.id.layout_submit);
        closeButton = findViewById(R.id.iv_close);
        feedbackEditText = findViewById(R.id.feedback_et);
        editCountView = findViewById(R.id.tv_edit_count);
        submitButton = findViewById(R.id.btn_submit);
        titleView = findViewById(R.id.layout_dialog_title);

        TextView textView = editCountView;
        if (textView != null) {
            textView.setText("0/800");
        }

        ViewGroup viewGroup = dialogLayout;
        if (viewGroup != null) {
            // The panel gets its own click listener, which makes it clickable, so taps inside it
            // are consumed there and do not fall through to the background behind it.
            viewGroup.setOnClickListener(NoOpClickListener2.INSTANCE);
        }

        View view = backgroundView;
        if (view != null) {
            view.setOnClickListener(new QuestionDialogDismissListener(this));
        }

        ImageView imageView = closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new QuestionDialogCloseListener(this));
        }

        TextView textView2 = feedbackEditText;
        if (textView2 != null) {
            textView2.addTextChangedListener(new FeedbackQuestionTextWatcher(this));
        }

        LinearLayout linearLayout = submitButton;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new QuestionSubmitListener(this));
        }
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
     * mask 4 with style 7 keeps attrs and passes style 0.
     */
    public FeedbackQuestionDialog(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Sets the submit button's background to the on drawable when submitEnabled is true and to the
     * off drawable otherwise. Nothing happens if the button view is absent.
     */
    public static final void updateSubmitBackground(FeedbackQuestionDialog dialog) {
        if (dialog.submitEnabled) {
            LinearLayout linearLayout = dialog.submitButton;
            if (linearLayout != null) {
                linearLayout.setBackground(AppCompatResources.getDrawable(dialog.getContext(), ebooks.reader.mytopia.R.drawable.bg_feedback_submit_on));
            }
        } else {
            LinearLayout linearLayout2 = dialog.submitButton;
            if (linearLayout2 != null) {
                linearLayout2.setBackground(AppCompatResources.getDrawable(dialog.getContext(), ebooks.reader.mytopia.R.drawable.bg_feedback_submit_off));
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void show(String title, final String content) {
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(title);
        }

        // Looks up the hosting activity's content frame. If there is no activity or no frame, the
        // view is never attached, but the posted animations still run.
        Activity activity = AppUtils.getActivity(getContext());
        View rootView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    rootView = decorView.findViewById(android.R.id.content);
                }
            }
        }
        ViewGroup rootViewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        // The indexOfChild check stops a repeated show from adding this view a second time, which
        // would fail because it already has a parent. The -1 sizes are MATCH_PARENT, so the
        // overlay covers the whole content area.
        if (rootViewGroup != null && rootViewGroup.indexOfChild(this) == -1) {
            rootViewGroup.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }

        // Posting delays this work until after layout, so dialogLayout can report a measured
        // height.
        post(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(FeedbackQuestionDialog.this);

                // Fallback offset: screen height minus 50dp, replaced by the measured layout height when available
                FeedbackQuestionDialog feedbackQuestionDialog = FeedbackQuestionDialog.this;
                final Context context = feedbackQuestionDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Example: a 2400 px screen with 50 dp equal to 150 px gives 2250. A measured
                // panel height of 900 then replaces this with 900.
                feedbackQuestionDialog.contentOffset = AppUtils.getScreenHeight(((MonitorUtils) null).findActivity(context)) - AppUtils.dpToPx(FeedbackQuestionDialog.this.getContext(), 50.0f);
                final ViewGroup viewGroup = feedbackQuestionDialog.dialogLayout;
                if (viewGroup != null && viewGroup.getHeight() != 0) {
                    feedbackQuestionDialog.contentOffset = viewGroup.getHeight();
                }

                // Fades the background from transparent to 40% opacity over 300 ms.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(FeedbackQuestionDialog.this.backgroundView, "alpha", 0.0f, 0.4f);
                animator1.setDuration(300L);
                animator1.start();
                Intrinsics.checkNotNullExpressionValue(animator1, "animator1");
                animator1.addListener(new ClickableRestoreListener(FeedbackQuestionDialog.this));

                float[] fVals1 = new float[2];
                fVals1[0] = 0.0f;
                fVals1[1] = FeedbackQuestionDialog.this.contentOffset;
                // A 1 ms jump moves the panel down by contentOffset, out of its resting place.
                // ShowContentListener then brings it back to 0 and receives the prefill content.
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(FeedbackQuestionDialog.this.dialogLayout, "translationY", fVals1);
                animator2.setDuration(1L);
                animator2.start();
                animator2.addListener(new ShowContentListener(FeedbackQuestionDialog.this, content));
            }
        });
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void dismiss() {
        AppUtils.hideKeyboard(getContext());
        // The start value is this frame's own translationY. From there the panel slides down by
        // contentOffset and fades out over 300 ms.
        float translationY = getTranslationY();
        ObjectAnimator dialogAnimator = ObjectAnimator.ofFloat(dialogLayout, "translationY", new float[]{translationY, translationY + contentOffset});
        ObjectAnimator dialogAlphaAnimator = ObjectAnimator.ofFloat(dialogLayout, "alpha", new float[]{1.0f, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(dialogAnimator).with(dialogAlphaAnimator);
        animatorSet.setDuration(300L);
        animatorSet.start();

        // The background fades from 0.4 back to 0 over the same 300 ms, and the cleanup waits for
        // this animator to end.
        ObjectAnimator backgroundAlphaAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", new float[]{0.4f, 0.0f});
        backgroundAlphaAnimator.setDuration(300L);
        backgroundAlphaAnimator.start();
        Intrinsics.checkNotNullExpressionValue(backgroundAlphaAnimator, "animator4");
        backgroundAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Stops keyboard observation, detaches the view from its parent and only then
                // notifies the listener, so the listener sees the dialog already removed.
                KeyboardHelper keyboardHelper = inputHelper;
                if (keyboardHelper != null) {
                    keyboardHelper.stopObserving();
                }
                ViewParent parent = getParent();
                ViewGroup parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentView != null) {
                    parentView.removeView(FeedbackQuestionDialog.this);
                }
                Objects.requireNonNull(FeedbackQuestionDialog.this);
                ShareDialog2.OnDismissListener dismissListener = FeedbackQuestionDialog.this.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
    }

    @Override
    public void setOnDismissListener(ShareDialog2.OnDismissListener dismissListener) {
        Intrinsics.checkNotNullParameter(dismissListener, "listener");
        this.dismissListener = dismissListener;
    }

    @Override
    public void setOnSubmitListener(ShareDialog2.OnSubmitListener submitListener) {
        Intrinsics.checkNotNullParameter(submitListener, "listener");
        this.submitListener = submitListener;
    }

}
