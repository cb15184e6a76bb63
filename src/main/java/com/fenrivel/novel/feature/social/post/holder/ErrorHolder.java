/*
 * Renders a status row in a post list. The constructor inflates the item layout and wraps its
 * no-content area in a CommonLayout whose retry listener holds this holder, then adds that wrapper
 * to the container. bindData tints the top background using the view model's sort string as a
 * colour. It then sets the CommonLayout status from the ordinal of the model's errorStatus. For
 * ordinal 0 it can fade the background and it wires a throttled click on the no-content area.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;
import app.social.post.listener.ErrorRetryListener;
import app.social.post.listener.PostEventPoster;
import post.model.PostPageState;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.comment.holder.BaseCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import ebooks.reader.mytopia.social.R;

public final class ErrorHolder extends BaseCommentHolder {
    public FrameLayout containerLayout;
    public CommonLayout commonLayout;
    public ConstraintLayout noContentLayout;
    public View backgroundView;
    // viewmodel
    public final AbsCommentViewModel viewModel;



    public ErrorHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        // attachToRoot is false because the list attaches the row itself.
        super(LayoutInflater.from(parent == null ? null : parent.getContext()).inflate(R.layout.item_post_error, parent, false));
        this.viewModel = viewModel;
        backgroundView = itemView.findViewById(R.id.view_top_bg);
        containerLayout = itemView.findViewById(R.id.layout_container);
        noContentLayout = itemView.findViewById(R.id.layout_no_content);
        // The retry listener is given this holder, so retries can reach the holder and its view
        // model.
        commonLayout = CommonLayout.wrap(noContentLayout, new ErrorRetryListener(this));
        commonLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_top_post_comment));
        containerLayout.addView(commonLayout);
    }

    @Override
    public void bindData(Object dataModel, int position) {
        PostPageState errorModel = (PostPageState) dataModel;
        if (errorModel == null) {
            return;
        }
        if (this.viewModel != null) {
            // sort is read as a colour string here.
            String color = this.viewModel.sort;
            int backgroundColor;
            // the colour may come with or without a leading '#'
            try {
                // For example, "D3E5DE" becomes "#D3E5DE", while "#D3E5DE" is parsed as it is. An
                // empty string goes straight to parseColor and throws.
                backgroundColor = color.length() > 0 && color.charAt(0) != '#'
                        ? Color.parseColor("#" + color) : Color.parseColor(color);
            } catch (Throwable e) {
                // Any failure ends here, including a null sort, which throws on length().
                backgroundColor = Color.parseColor("#D3E5DE");
            }
            backgroundView.setBackgroundColor(backgroundColor);
        }

        // The status depends on the enum's position, not its name: ordinal 0 gives status 2,
        // ordinal 2 gives status 1, and every other ordinal, including 1, gives status 3.
        switch (errorModel.errorStatus.ordinal()) {
            case 0:
                if (commonLayout != null) {
                    commonLayout.setStatus(2);
                }
                if (errorModel.visible) {
                    // Clearing the flag makes the fade-out run once per request. If refreshing is
                    // also set, a fade-in starts on the same view right after.
                    errorModel.visible = false;
                    ObjectAnimator pptAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, 0.0f);
                    pptAnimator.setDuration(200);
                    pptAnimator.start();
                }
                if (errorModel.refreshing) {
                    errorModel.refreshing = false;
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.0f, 1.0f);
                    mAnimator.setDuration(200);
                    mAnimator.start();
                }
                // Clicks on the no-content area post an event carrying this model, throttled
                // against repeated taps.
                AppUtils.setThrottledClickListener(noContentLayout, new PostEventPoster(errorModel));
                break;
            case 2:
                if (commonLayout != null) {
                    commonLayout.setStatus(1);
                }
                break;
            default:
                if (commonLayout != null) {
                    commonLayout.setStatus(3);
                }
                break;
        }

    }


}
