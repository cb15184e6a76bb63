/*
 * Toggles the comment editor between keyboard and emoji-panel input. For a logged-out user on a
 * chapter-end view it only calls the login callback, and nothing else changes. Otherwise the
 * current input type picks the branch: the view's panel is updated and the keyboard is shown or
 * hidden. In the emoji case the edit and panel layouts also slide up by the emoji panel height.
 * Afterwards the listener is told the new type and the view refreshes its type indicator.
 */
package app.comment.edit;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.account.AccountManager2;
import app.player.callback.AppUtils;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputModeToggleAction extends Lambda<Unit> implements Function0<Unit> {

    public final CommentEditView editView;

    public InputModeToggleAction(CommentEditView commentEditView) {
        super(0);
        this.editView = commentEditView;
    }

    @Override
    public Unit invoke() {
        // Unlike SendButtonAction, this login check applies only to chapter-end views.
        if (this.editView instanceof ChapterEndCommentEditView && !AccountManager2.getInstance().isLoggedIn()) {
            CommentEditView.CommentEditListener commentEditListener = this.editView.editListener;
            if (commentEditListener != null) {
                commentEditListener.onLoginRequired(this.editView, CommentAction.EDIT_TEXT);
            }
            return Unit.INSTANCE;
        }
        // The switch goes by enum ordinal: ordinal 1 leads to KeyBoard and ordinal 0 to Emoji. Any
        // other ordinal leaves the type as it is but still runs the notification below.
        switch (this.editView.getCurInputType().ordinal()) {
            case 1:
                // switch back to the keyboard
                CommentEditView commentEditView = this.editView;
                // The type is set before updateInputPanel, so the panel update sees the new type.
                commentEditView.setCurInputType(CommentEditView.InputType.KeyBoard);
                commentEditView.updateInputPanel();
                AppUtils.toggleKeyboard(commentEditView.getContext());
                break;
            case 0:
                // switch to the emoji panel and slide the input up by its height
                CommentEditView commentEditView2 = this.editView;
                commentEditView2.setCurInputType(CommentEditView.InputType.Emoji);
                // Here the keyboard is hidden before the panel is updated, while the keyboard
                // branch updates the panel first and toggles the keyboard afterwards.
                AppUtils.hideKeyboard(commentEditView2.getContext());
                commentEditView2.updateInputPanel();
                FrameLayout frameLayout = commentEditView2.emojiPanel;
                // A panel that exists but is not laid out yet reports a height of 0, so the
                // layouts below do not move.
                commentEditView2.emojiPanelHeight = frameLayout != null ? frameLayout.getHeight() : AppUtils.dpToPx(commentEditView2.getContext(), 291.0f);
                ViewGroup viewGroup = commentEditView2.getEditLayout();
                if (viewGroup != null) {
                    ViewGroup viewGroup2 = viewGroup;
                    // Each animation starts from the layout's current translationY, so a layout
                    // that has partly moved continues to the target: for a 600 px panel that is
                    // from 0 to -600.
                    float[] fArr = {viewGroup2.getTranslationY(), -(float) commentEditView2.emojiPanelHeight};
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewGroup2, "translationY", fArr);
                    ofFloat.setDuration(commentEditView2.getAnimDuration());
                    ofFloat.start();
                }
                // The panel layout gets the same target and duration, so both layouts move
                // together.
                LinearLayout linearLayout = commentEditView2.getPanelLayout();
                if (linearLayout != null) {
                    LinearLayout linearLayout2 = linearLayout;
                    float[] fArr2 = {linearLayout2.getTranslationY(), -(float) commentEditView2.emojiPanelHeight};
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(linearLayout2, "translationY", fArr2);
                    ofFloat2.setDuration(commentEditView2.getAnimDuration());
                    ofFloat2.start();
                }
                break;
        }
        // The listener and the indicator both receive the type as it is after the switch.
        CommentEditView.CommentEditListener commentEditListener2 = this.editView.editListener;
        if (commentEditListener2 != null) {
            commentEditListener2.onInputTypeChanged(this.editView, this.editView.getCurInputType());
        }
        this.editView.updateInputTypeView(this.editView.getCurInputType());
        return Unit.INSTANCE;
    }
}
