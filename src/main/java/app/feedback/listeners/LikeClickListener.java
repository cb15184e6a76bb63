/*
 * Handles the "like" rating in a FeedbackAnimationDialog. On the first tap it locks the three
 * rating layouts, plays the like Lottie animation, runs the so-so and dislike transitions, shows
 * the thank-you toast, records a "like" click and reports toast_show with the book id. It shares
 * the isLandscape guard with JustSoSoClickListener, so only one rating can ever be sent.
 */
package app.feedback.listeners;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import analytics.event.Params;
import app.image.ToastUtils;
import app.report2.ReportManager;

import ebooks.reader.mytopia.R;

public final class LikeClickListener implements View.OnClickListener {

    public final FeedbackAnimationDialog $dialog;

    public LikeClickListener(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View $receiver) {
        String bookId;
        // Return early if any rating was already chosen.
        if (this.$dialog.isLandscape) {
            return;
        }
        this.$dialog.isLandscape = true;
        View likeLayout = this.$dialog.likeLayout;
        if (likeLayout != null) {
            likeLayout.setClickable(false);
        }
        View sosoLayout = this.$dialog.sosoLayout;
        if (sosoLayout != null) {
            sosoLayout.setClickable(false);
        }
        View dislikeLayout = this.$dialog.dislikeLayout;
        if (dislikeLayout != null) {
            dislikeLayout.setClickable(false);
        }
        LottieAnimationView likeLottie = this.$dialog.likeLottie;
        if (likeLottie != null) {
            likeLottie.playAnimation();
        }
        // So-so and dislike, the unchosen ratings, transition while the like animation plays.
        FeedbackAnimationDialog.showSosoTransition(this.$dialog);
        FeedbackAnimationDialog.showDislikeTransition(this.$dialog);
        ToastUtils.showTextToast(this.$dialog.getResources().getString(R.string.feedback_send_success_toast));
        this.$dialog.trackClick("like");
        ApiBookInfo bookInfo = this.$dialog.bookInfo;
        // A missing bookInfo sends book_id as null.
        bookId = bookInfo != null ? bookInfo.id : null;
        Params params$iv = new Params();
        params$iv.put("book_id", bookId);
        params$iv.put("toast", "thanks_for_feedback");
        ReportManager.reportEvent("toast_show", params$iv);
    }
}
