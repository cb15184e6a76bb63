/*
 * A dialog with a two-part message and cancel and confirm buttons. Each tap reports to an optional
 * ReactivateDialogListener and then dismisses the dialog. The dialog cannot be cancelled, so only
 * these buttons close it. onCreate finds the views after setContentView and wires the buttons.
 * show() sizes the window after the base show has built it.
 */
package app.login.region;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.phone.widget.CommonButton;

import ebooks.reader.mytopia.R;

public final class ReactivateDialog extends Dialog {
    public TextView cancelView;
    public CommonButton confirmButton;
    public TextView contentView;

    /**
     * Read at tap time, so it can be set any time before a tap; when it is null, a tap only
     * dismisses the dialog.
     */
    public ReactivateDialogListener listener;

    /**
     * Both callbacks run before the dialog dismisses itself.
     */
    public interface ReactivateDialogListener {
        void onCancel();

        void onConfirm();
    }

    public ReactivateDialog(Context context) {
        super(context);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The back key and touches outside the dialog are both disabled, so the two buttons are
        // the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        // The custom animation style is placed on the window attributes before the content view is
        // set.
        Window animatedWindow = getWindow();
        WindowManager.LayoutParams attributes = animatedWindow != null ? animatedWindow.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.reactivate_dialog_style;
        }
        // The findViewById lookups below depend on this layout being set first; without it they
        // return null and the casts hand back null views.
        setContentView(R.layout.layout_login_reactivate_dialog);
        View cancel = findViewById(R.id.reactivateCancel);
        this.cancelView = (TextView) cancel;
        View confirm = findViewById(R.id.reactivateConfirm);
        this.confirmButton = (CommonButton) confirm;
        View content = findViewById(R.id.reactivateContent);
        this.contentView = (TextView) content;
        TextView textView = this.cancelView;
        // Cancel calls the listener's onCancel, when a listener is present, and then dismisses the
        // dialog.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                ReactivateDialog.ReactivateDialogListener reactivateDialogListener = ReactivateDialog.this.listener;
                if (reactivateDialogListener != null) {
                    reactivateDialogListener.onCancel();
                }
                ReactivateDialog.this.dismiss();
            }
        });
        CommonButton commonButton = this.confirmButton;
        // Confirm mirrors cancel: it calls onConfirm when a listener is set, then dismisses.
        commonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                ReactivateDialog.ReactivateDialogListener reactivateDialogListener = ReactivateDialog.this.listener;
                if (reactivateDialogListener != null) {
                    reactivateDialogListener.onConfirm();
                }
                ReactivateDialog.this.dismiss();
            }
        });
        TextView contentText = this.contentView;
        // The two message strings are joined with one blank line between them.
        contentText.setText(getContext().getResources().getString(R.string.account_delete_reactivate_text1) + "\n\n" + getContext().getResources().getString(R.string.account_delete_reactivate_text2));
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate and the window exist on the first show; the
        // attributes set afterwards then apply to the visible window.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes == null) {
            return;
        }
        // The window is widened to the full screen width, anchored at the bottom, and dims what
        // lies behind it to 0.4.
        attributes.width = ScreenUtils.getScreenWidth(getContext());
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.4f;
        Window currentWindow = getWindow();
        if (currentWindow != null) {
            currentWindow.setAttributes(attributes);
        }
    }
}
