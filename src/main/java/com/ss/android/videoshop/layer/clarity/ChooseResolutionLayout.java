/*
 * Shows a list of options in a panel that slides in from the side, and a tap on the backdrop
 * dismisses it. The constructor inflates the layout, gives the RecyclerView a vertical
 * LinearLayoutManager, starts the layer hidden and listens for clicks on the root view. Both
 * animators are built lazily, cached in fields, and move only contentLayout. The end of the
 * dismiss hides the whole layer.
 */
package com.ss.android.videoshop.layer.clarity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.view.UIUtils;
import common.media.player.videoshop.layer.clarity.AccountCallHelper;

import com.ss.android.videoshop.layer.R;

public class ChooseResolutionLayout extends RelativeLayout implements View.OnClickListener {

    public LinearLayout contentLayout;
    public RecyclerView optionsRecyclerView;

    public Animator dismissAnimator;
    public Animator showAnimator;

    public AccountCallHelper callback;

    public ChooseResolutionLayout(Context context) {
        super(context);

        inflate(getContext(), R.layout.choose_clarity_layer, this);
        optionsRecyclerView = (RecyclerView) findViewById(R.id.options_rv);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setVisibility(GONE);

        setOnClickListener(this);
    }

    /**
     * Fades contentLayout out over 160 ms and slides it right by its layout-params width over 320
     * ms. With a width of 300 px it ends at translationX 300, and the layer becomes GONE after the
     * 320 ms slide. The width is read only when the animator is first built.
     */
    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = new AnimatorSet();
            Animator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 1, 0)
                    .setDuration(160);
            Animator moveAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX", 0,
                    contentLayout.getLayoutParams().width)
                    .setDuration(320);
            ((AnimatorSet) dismissAnimator).playTogether(alphaAnimator, moveAnimator);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    UIUtils.setVisibility(ChooseResolutionLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    /**
     * The reverse of the dismiss. It slides contentLayout from its layout-params width back to 0,
     * and alpha reaches 1 within the first 160 ms. It has no end listener and never changes
     * visibility.
     */
    private Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            Animator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1)
                    .setDuration(160);
            Animator moveAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX",
                    contentLayout.getLayoutParams().width, 0)
                    .setDuration(320);
            ((AnimatorSet) showAnimator).playTogether(alphaAnimator, moveAnimator);
        }
        return showAnimator;
    }

    @Override
    public void onClick(View v) {
        // Only taps that reach the root view arrive here; taps that a child view consumes do not.
        // The dismiss starts only while the layer is visible. The callback is notified in either
        // case, after that check.
        if (v == this) {
            if (getVisibility() == VISIBLE) {
                getDismissAnimator().start();
            }
            if (callback != null) {
                callback.onAction();
            }
        }
    }

    public void setCallback(AccountCallHelper callback) {
        this.callback = callback;
    }

}
