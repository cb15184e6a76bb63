/*
 * Puts dislike reasons loaded from the server into the dialog's list and refreshes its adapter,
 * unless the dialog is dismissed or the result is null or empty. The result is logged either way.
 */
package app.feedback.listeners;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.feedback.adapter.DislikeReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DislikeReasonsLoadedConsumer implements Consumer {
    public final FeedbackAnimationDialog dialog;
    public final List<String> $finalReasons;

    public DislikeReasonsLoadedConsumer(FeedbackAnimationDialog dialog, List<String> finalReasons) {
        this.dialog = dialog;
        this.$finalReasons = finalReasons;
    }

    @Override
    public void accept(Object result) {
        List reasons = (List) result;
        if (!dialog.isDismissed && !AppUtils.isNullOrEmpty(reasons)) {
            // The shared list is changed in place rather than replaced, so any holder of this same
            // list sees the new reasons.
            this.$finalReasons.clear();
            this.$finalReasons.addAll(reasons);
            DislikeReasonAdapter adapter = dialog.reasonAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                // A fresh array sets every selection back to false and is sized to the adapter's
                // own reason list.
                adapter.selected = new boolean[adapter.reasons.size()];
            }
        }

        LogUtils2.infoLogAlt(FeedbackAnimationDialog.TAG, "LoadDislikeReasonFromServerSuccess: " + reasons);
    }
}
