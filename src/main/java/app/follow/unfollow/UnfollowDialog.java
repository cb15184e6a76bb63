/*
 * Bottom sheet that asks the user to confirm an unfollow. The constructor inflates the layout and
 * attaches throttled click handlers that notify the listener and then dismiss. realShow sizes and
 * places the window before showing it, and realDismiss runs the caller's dismiss callback after
 * the base class has dismissed. FollowActionHelper's callback clears its stored dialog, so that
 * field stays set until the real dismissal has happened.
 */
package app.follow.unfollow;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnfollowDialog extends QueueDialog {
    public final UnfollowDialogListener listener;
    public final Function0<Unit> onDismissCallback;

    public UnfollowDialog(Context context, Function0<Unit> onDismissCallback, UnfollowDialogListener listener) {
        super(context, R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onDismissCallback = onDismissCallback;
        this.listener = listener;
        setContentView(ebooks.reader.mytopia.mine.R.layout.layout_unfollow_dialog);

        RoundCornerTextView confirmButton = findViewById(com.fenrivel.novel.feature.mine.R.id.confirm_button);
        // Either button may be missing from the layout; no handler is attached for a missing
        // button.
        if (confirmButton != null) {
            AppUtils.setThrottledClickListener(confirmButton, new ConfirmClickLambda(this));
        }

        RoundCornerTextView cancelButton = findViewById(com.fenrivel.novel.feature.mine.R.id.cancel_button);
        if (cancelButton != null) {
            AppUtils.setThrottledClickListener(cancelButton, new CancelClickLambda(this));
        }
    }

    @Override
    public void realDismiss() {
        super.realDismiss();
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        // Without a window, super.realShow is skipped as well, so the dialog is not shown.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the sheet is full width, as tall as its
        // content, and pinned to the bottom.
        params.width = -1;
        params.height = -2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        // Dims the screen behind the sheet by half, and a touch outside the sheet cancels the
        // dialog.
        window.setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
        super.realShow();
    }

    /**
     * A listener for actions in the unfollow dialog.
     */
    public interface UnfollowDialogListener {
        /**
         * Called from the cancel button. FollowActionHelper's listener maps this to the animation
         * listener's onStart.
         */
        void onClose();
        /**
         * Called from the confirm button before the dialog is dismissed.
         */
        void onConfirm();
    }
}
