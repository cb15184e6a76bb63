/*
 * Toggles the comment dialog's emoji input when invoked. When the current input type has ordinal
 * 0, it switches to Emoji, hides the keyboard, shows the emoji panel, slides editBarLayout and
 * emojiLayout up by the panel height, and reports click_emoji_button. When the ordinal is 1, it
 * hides the panel through BookCommentDialog; any other ordinal does nothing.
 */
package app.bookscore.dialog;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import analytics.event.Params;

import app.player.callback.AppUtils;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmojiButtonLambda extends Lambda implements Function0 {
    public final BookCommentDialog dialog;

    @Override
    public Object invoke() {
        // The branch is chosen by enum position, so reordering the InputType constants changes
        // which branch runs.
        int ordinal = this.dialog.getCurInputType().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BookCommentDialog.hideEmojiPanel(this.dialog);
            }
        } else {
            // 切换到表情输入：收起键盘，上移输入区域给表情面板留出空间
            BookCommentDialog dialog = this.dialog;
            dialog.setCurInputType(CommentEditView.InputType.Emoji);
            AppUtils.hideKeyboard(dialog.getContext());
            FrameLayout emojiPanel = dialog.emojiPanel;
            if (emojiPanel != null) {
                emojiPanel.setVisibility(View.VISIBLE);
            }
            dialog.emojiPanelHidden = false;
            FrameLayout emojiPanel2 = dialog.emojiPanel;
            // Both animations use this height as their offset: a 600px panel moves the layouts to
            // translationY -600. Without a panel, the height falls back to 291dp converted to
            // pixels.
            dialog.dialogHeight = emojiPanel2 != null ? emojiPanel2.getHeight() : AppUtils.dp2px(dialog.getContext(), 291.0F);
            ViewGroup contentLayout = dialog.editBarLayout;
            if (contentLayout != null) {
                // Starting from the current translationY lets the slide continue from wherever an
                // earlier animation left the layout.
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY",
                        new float[]{contentLayout.getTranslationY(), -(float) dialog.dialogHeight});
                animator.setDuration(dialog.animDuration);
                animator.start();
            }
            LinearLayout inputLayout = dialog.emojiLayout;
            if (inputLayout != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(inputLayout, "translationY",
                        new float[]{inputLayout.getTranslationY(), -(float) dialog.dialogHeight});
                animator.setDuration(dialog.animDuration);
                animator.start();
            }
            BookCommentDialog reportDialog = this.dialog;
            long bookId = reportDialog.bookId;
            String position = reportDialog.position;
            Intrinsics.checkNotNullParameter(position, "position");
            Intrinsics.checkNotNullParameter("book_comment", "type");
            Params params = new Params();
            // book_id is sent only for positive ids, and level is always 1 for this event.
            if (bookId > 0L) {
                params.put("book_id", bookId);
            }
            params.put("level", 1);
            params.put("position", position);
            params.put("type", "book_comment");
            ReportManager.reportEvent("click_emoji_button", params);
        }
        return Unit.INSTANCE;
    }

    public EmojiButtonLambda(BookCommentDialog bookCommentDialog) {
        super(0);
        this.dialog = bookCommentDialog;
    }
}
