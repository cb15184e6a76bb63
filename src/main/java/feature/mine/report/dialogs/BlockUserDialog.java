/*
 * Shows a confirmation dialog for blocking or unblocking a user. It fills the title, content and
 * confirm-button text according to the action's ordinal, and inserts the user name into the title.
 * The confirm and cancel buttons get throttled click actions (EnsureClickAction and
 * CancelClickAction). Each one calls the listener's onConfirm or onCancel and then requests
 * dismissal, and realDismiss later reports onDismiss. realShow sizes, centres and dims the window
 * before letting the QueueDialog base show it.
 */
package feature.mine.report.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;
import app.block.dialog.BlockAction;


import ebooks.reader.mytopia.mine.R;

public final class BlockUserDialog extends QueueDialog {
    public final String userName;
    public final BlockAction actionType;
    /**
     * May be null; every caller of this listener checks for null first, so without a listener a
     * click only closes the dialog.
     */
    public final Listener listener;

    /**
     * onConfirm or onCancel is called before dismiss() is requested, and onDismiss comes from
     * realDismiss.
     */
    public interface Listener {
        
        void onConfirm();
        
        void onCancel();
        
        void onDismiss();
    }

    public BlockUserDialog(@NonNull Context context, @NonNull BlockAction blockActionType, @NonNull String userName, Listener listener) {
        super(context, R.style.DialogTheme);
        this.actionType = blockActionType;
        this.userName = userName;
        this.listener = listener;
        // The layout must be set before the findViewById calls below. Each lookup is null-checked,
        // so a layout that lacks an id just skips that step.
        setContentView(R.layout.layout_block_dialog);
        // 按操作类型设置文案：0 为拉黑，1 为取消拉黑
        switch (blockActionType.ordinal()) {
            case 0: {
                final TextView title = findViewById(R.id.block_title);
                if (title != null) {
                    // Only the title string is formatted, with userName as its argument; the
                    // button and content strings take no argument.
                    title.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_block_popup_title, userName));
                }
                final TextView button = findViewById(R.id.ensure_button);
                if (button != null) {
                    button.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_block));
                }
                final TextView content = findViewById(R.id.block_content);
                if (content != null) {
                    content.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_block_popup_content));
                }
            }
            break;
            case 1: {
                final TextView title = findViewById(R.id.block_title);
                if (title != null) {
                    title.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_unblock_popup_title, userName));
                }
                final TextView button = findViewById(R.id.ensure_button);
                if (button != null) {
                    button.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_unblock));
                }
                final TextView content = findViewById(R.id.block_content);
                if (content != null) {
                    content.setText(getContext().getResources().getString(ebooks.reader.mytopia.R.string.profile_unblock_popup_content));
                }
            }
            break;
        }

        // The button is looked up again outside the switch, so the click action is attached
        // whatever the ordinal is.
        final TextView buttonEnsure = findViewById(R.id.ensure_button);
        if (buttonEnsure != null) {
            AppUtils.setThrottledClickListener(buttonEnsure, new EnsureClickAction(this));
        }

        final TextView buttonCancel = findViewById(R.id.cancel_button);
        if (buttonCancel != null) {
            AppUtils.setThrottledClickListener(buttonCancel, new CancelClickAction(this));
        }
    }

    @Override
    public void realDismiss() {
        // The base dismissal runs first, so onDismiss is reported only after the base class's
        // logic has finished.
        super.realDismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        // Without a window nothing can be sized, and super.realShow() is skipped as well, so the
        // dialog is not shown.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width with content height, centred on screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Dims what lies behind to half strength; a tap outside the dialog cancels it.
        window.setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
        // The base show runs last, so it works with the attributes adjusted above.
        super.realShow();
    }
}
