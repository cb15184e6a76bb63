/*
 * Shows a text token share dialog filled from a TokenInfo, which must be set before onCreate. The
 * copy button goes to TokenShareCopyListener and the close icon to TokenShareDialogCloseListener,
 * and both end in dismiss. dismiss reads the TokenDialogPresenter behind shareCallback. While its
 * clicked flag is still false, dismiss logs a go_share cancel, sends a DISMISS event and reports
 * how long the dialog was shown.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareTokenType;
import lib.share.sdk.core.kit.api.model.TokenInfo;
import app.share.ui.dialog.ShowingCheckable;
import app.share.ui.dialog.ShowingCheckable.ShowingListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import share.panel.BaseDialog;
import app.share.dialog.presenter.TokenDialogPresenter;
import app.share.dialog.presenter.TokenDialogPresenter.DialogListener;

import com.bytedance.share_ui.R;

public class TokenShareDialog extends BaseDialog implements ShowingCheckable {
    /**
     * Cast to TokenDialogPresenter.DialogListener by dismiss and by the copy listener, so any
     * other ShowingListener type throws ClassCastException.
     */
    public ShowingListener shareCallback;

    /**
     * Read once in onCreate; a null value leaves every view with its layout defaults, and later
     * changes are not shown.
     */
    public TokenInfo tokenInfo;

    // UI
    public TextView titleView;
    public ImageView closeIcon;
    public TextView contentView;
    public Button copyButton;
    public TextView tipsView;

    public TokenShareDialog(final Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void dismiss() {
        // The dialog is closed before the cancel bookkeeping, so a throw during logging cannot
        // keep it on screen.
        super.dismiss();
        ShowingListener shareCallback = this.shareCallback;
        if (shareCallback != null) {
            DialogListener dialogListener = (DialogListener) shareCallback;
            TokenDialogPresenter presenter = dialogListener.this$0;
            // TokenShareCopyListener sets clicked before it dismisses, so a submit is never also
            // counted as a cancel here.
            if (!presenter.clicked) {
                ShareUtils.logDialogEvent(presenter.shareContent, "go_share", "cancel");
                ShareContent2 shareContent = dialogListener.this$0.shareContent;
                if (shareContent != null) {
                    ShareEventListener eventListener = shareContent.eventListener;
                    if (eventListener != null) {
                        eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.DISMISS, ShareContentType.TEXT, shareContent);
                    }
                }
                // Elapsed milliseconds since ShareUtils.showStartTime; a start at 2000 and a
                // dismiss at 7000 report 5000.
                ShareUtils.reportShowDuration(2, System.currentTimeMillis() - ShareUtils.showStartTime);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_sdk_token_share_dialog);

        Window window = this.getWindow();
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);

        titleView = (TextView) this.findViewById(R.id.title);
        closeIcon = (ImageView) this.findViewById(R.id.close_icon);
        contentView = (TextView) this.findViewById(R.id.token_content);
        copyButton = (Button) this.findViewById(R.id.to_copy_btn);
        tipsView = (TextView) this.findViewById(R.id.tips);

        TokenInfo tokenInfo = this.tokenInfo;
        if (tokenInfo != null) {
            if (!TextUtils.isEmpty(tokenInfo.title)) {
                titleView.setText(this.tokenInfo.title);
            }

            // The line spacing multiplier of 1.1 is applied only when content text is set, adding
            // ten percent between lines.
            if (!TextUtils.isEmpty(this.tokenInfo.content)) {
                contentView.setText(this.tokenInfo.content);
                contentView.setLineSpacing(0.0f, 1.1f);
            }

            // Missing tips hide the tips view with INVISIBLE rather than GONE, so it keeps its
            // space and the dialog height does not change.
            if (TextUtils.isEmpty(this.tokenInfo.tips)) {
                ShareUtils.setVisibilityIfValid(tipsView, View.INVISIBLE);
            } else {
                tipsView.setText(this.tokenInfo.tips);
            }
        }

        closeIcon.setOnClickListener(new TokenShareDialogCloseListener(this));
        copyButton.setOnClickListener(new TokenShareCopyListener(this));

        int buttonBgColor = ShareUtils.getButtonBgColor();
        GradientDrawable buttonBg = (GradientDrawable) copyButton.getBackground();
        buttonBg.setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        copyButton.setTextColor(buttonTextColor);
    }
}
