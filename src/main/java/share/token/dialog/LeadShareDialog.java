/*
 * Shows the lead-to-share video dialog with a title, a content line, a continue button and a close
 * icon. Its optional texts are set before onCreate, and the button colours come from ShareUtils.
 * The continue button goes to LeadContinueListener and the close icon to LeadDialogCloseListener.
 * Both paths end in dismiss, which tells them apart through the clicked flag on the
 * ShareVideoDialogPresenter reached via shareCallback, and treats only unclicked closes as
 * cancels.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import share.api.callback.ShareEventListener;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareTokenType;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.dialog.ShowStateChecker.ShowStateListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import share.panel.BaseDialog;
import share.ui.dialog.ShareVideoDialogPresenter;
import share.ui.dialog.ShareVideoDialogPresenter.DialogListener;

import com.bytedance.share_ui.R;

public class LeadShareDialog extends BaseDialog implements ShowStateChecker {
    /**
     * titleText, contentText and buttonText must be set before onCreate runs; empty or null values
     * leave the layout's own text in place.
     */
    public String titleText;
    public String contentText;
    public String buttonText;

    /**
     * Expected to be a ShareVideoDialogPresenter.DialogListener; both dismiss and
     * LeadContinueListener cast it and reach the presenter through this$0.
     */
    public ShowStateListener shareCallback;

    // UI
    public ImageView closeIcon;
    public TextView titleView;
    public TextView contentView;
    public Button continueButton;

    public LeadShareDialog(final Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void dismiss(){
        // The window closes first and the cancel bookkeeping runs afterwards, so a failure in
        // logging cannot keep the dialog on screen.
        super.dismiss();

        ShowStateListener shareCallback = this.shareCallback;
        if (shareCallback != null) {
            DialogListener dialogListener = (DialogListener) shareCallback;
            ShareVideoDialogPresenter presenter = dialogListener.this$0;
            // LeadContinueListener sets clicked before dismissing, so this branch covers only
            // closes without a prior submit, for example from the close icon.
            if (!presenter.clicked) {
                ShareUtils.logDialogEvent(presenter.shareContent, "lead_share", "cancel");
                ShareContent2 shareContent = dialogListener.this$0.shareContent;
                if (shareContent != null) {
                    ShareEventListener eventListener = shareContent.eventListener;
                    if (eventListener != null) {
                        eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE, ShareAction.DISMISS, ShareContentType.VIDEO, shareContent);
                    }
                }
                // Shown time is now minus ShareUtils.showStartTime in milliseconds; a start at
                // 1000 and a dismiss at 4500 report 3500.
                ShareUtils.reportShowDuration(2, System.currentTimeMillis() - ShareUtils.showStartTime);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_sdk_video_share_dialog);

        Window window = this.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height fitted to
        // the content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);

        closeIcon = (ImageView) this.findViewById(R.id.share_close_iv);
        closeIcon.setOnClickListener(new LeadDialogCloseListener(this));

        continueButton = (Button) this.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new LeadContinueListener(this));

        titleView = (TextView) this.findViewById(R.id.share_title_tv);
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        contentView = (TextView) this.findViewById(R.id.share_content_tv);
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            continueButton.setText(buttonText);
        }

        int buttonBgColor = ShareUtils.getButtonBgColor();
        // The cast assumes the layout gives the button a GradientDrawable background; setColor
        // then recolours that drawable.
        GradientDrawable buttonBg = (GradientDrawable) continueButton.getBackground();
        buttonBg.setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        continueButton.setTextColor(buttonTextColor);
    }
}
