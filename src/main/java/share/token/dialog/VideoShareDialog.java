/*
 * Shows a video share dialog on the same layout as LeadShareDialog, with a title, content, a
 * continue button and a close icon. Its optional texts are set before onCreate, and button colours
 * come from ShareUtils. Continue goes to VideoContinueListener, which opens the share channel, and
 * close goes to VideoDialogCloseListener. dismiss reaches the ShareSaveDialogPresenter through
 * shareCallback. While its clicked flag is false, dismiss logs a go_share cancel, sends a DISMISS
 * event and reports the shown time.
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
import app.share.ui.dialog.ShowStatusProvider;
import app.share.ui.dialog.ShowStatusProvider.ShowStatusListener;
import app.share.util.ShareUtils;
import share.panel.item.ShareContentType;
import share.panel.BaseDialog;
import share.ui.dialog.ShareSaveDialogPresenter;
import share.ui.dialog.ShareSaveDialogPresenter.DialogListener;

import com.bytedance.share_ui.R;

public class VideoShareDialog extends BaseDialog implements ShowStatusProvider {
    /**
     * Read only in onCreate; null or empty values keep the layout's default text, and later
     * changes are not applied.
     */
    public String titleText;
    public String contentText;
    public String buttonText;

    /**
     * Must be a ShareSaveDialogPresenter.DialogListener, since dismiss and VideoContinueListener
     * both cast it.
     */
    public ShowStatusListener shareCallback;

    // UI
    public ImageView closeIcon;
    public TextView titleView;
    public TextView contentView;
    public Button continueButton;

    public VideoShareDialog(final Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void dismiss(){
        // Closing first means a failure in the bookkeeping below cannot leave the dialog showing.
        super.dismiss();

        ShowStatusListener shareCallback = this.shareCallback;
        if (shareCallback != null) {
            DialogListener dialogListener = (DialogListener) shareCallback;
            ShareSaveDialogPresenter presenter = dialogListener.this$0;
            // VideoContinueListener sets clicked before dismissing, so only closes without a
            // submit reach this branch.
            if (!presenter.clicked) {
                ShareUtils.logDialogEvent(presenter.shareContent, "go_share", "cancel");
                ShareContent2 shareContent = dialogListener.this$0.shareContent;
                if (shareContent != null) {
                    ShareEventListener eventListener = shareContent.eventListener;
                    if (eventListener != null) {
                        eventListener.onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.DISMISS, ShareContentType.VIDEO, shareContent);
                    }
                }
                // Shown time is now minus ShareUtils.showStartTime; a start at 500 and a dismiss
                // at 3500 give 3000 milliseconds.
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
        closeIcon.setOnClickListener(new VideoDialogCloseListener(this));

        continueButton = (Button) this.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new VideoContinueListener(this));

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
        // Assumes the layout gives the button a GradientDrawable background; otherwise the cast
        // throws ClassCastException.
        GradientDrawable buttonBg = (GradientDrawable) continueButton.getBackground();
        buttonBg.setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        continueButton.setTextColor(buttonTextColor);
    }
}
