/*
 * Handles a tap on submit. When the check on the dialog's context fails, only an error toast is
 * shown, and when bookInfo is null nothing happens. Otherwise the share option is disabled, the
 * dialog is marked as dismissing, and its panel slides down and fades out while a timer of
 * dismissDelay milliseconds runs. The timer's result and any error go to the two consumers on the
 * main thread.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import app.image.ToastUtils;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class SubmitClickListener implements View.OnClickListener {
    public final FeedbackAnimationDialog dialog;

    public SubmitClickListener(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!b.a.o.h.h.g(this.dialog.getContext())) {
            ToastUtils.showTextToast(this.dialog.getResources().getString(R.string.common_errors_network));
        } else if (this.dialog.bookInfo != null) {
            RelativeLayout shareLayout = this.dialog.shareLayout;
            if (shareLayout != null) {
                shareLayout.setClickable(false);
            }

            this.dialog.isDismissing = true;
            // slide the panel down and fade it out, then continue after the delay
            float translationY = this.dialog.getTranslationY();
            // The panel moves 550dp down from the dialog's current translationY.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "translationY", new float[]{translationY, translationY + AppUtils.dpToPx(this.dialog.getContext(), 550.0F)});
            slideAnimator.setDuration(this.dialog.animationDuration);
            slideAnimator.start();
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "alpha", new float[]{1.0F, 0.0F});
            // The fade takes two thirds of the slide, for example 200ms for a 300ms slide, so the
            // panel is invisible before it stops moving.
            fadeAnimator.setDuration(this.dialog.animationDuration * (long)2 / (long)3);
            fadeAnimator.start();
            Observable .timer(this.dialog.dismissDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressRefreshConsumer( this.dialog), new FeedbackAnimationRefreshErrorConsumer(this.dialog));
        }
    }
}
