/*
 * Closes emoji input while the emoji panel is showing. In keyboard mode it compares the window's
 * visible frame with the window height, then either collapses the input or hides the view and
 * dismisses the whole panel. In emoji mode it always collapses. Nothing happens when the emoji
 * panel is not shown.
 */
package app.comment.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputTypeSwitchAction extends Lambda<Unit> implements Function0<Unit> {

    public final CommentEditView editView;

    public InputTypeSwitchAction(CommentEditView commentEditView) {
        super(0);
        this.editView = commentEditView;
    }

    @Override
    public Unit invoke() {
        boolean internalClick = false;
        if (this.editView.isEmojiShown()) {
            if (this.editView.getCurInputType() == CommentEditView.InputType.KeyBoard) {
                Context context = this.editView.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    int height = activity.getWindow().getDecorView().getHeight();
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // the visible frame ends above two thirds of the window height
                    if (height * 2 / 3 > rect.bottom) {
                        internalClick = true;
                    }
                }
                // With a 2400 px window the threshold is 1600: a visible bottom of 1400 collapses
                // the input. A bottom of 2400, or a context that is not an Activity, hides the
                // view and dismisses the panel.
                if (!internalClick) {
                    this.editView.onHide();
                    CommentEditView.dismissPanel(this.editView);
                } else {
                    this.editView.collapseInput();
                }
            } else {
                this.editView.collapseInput();
            }
        }
        return Unit.INSTANCE;
    }
}
