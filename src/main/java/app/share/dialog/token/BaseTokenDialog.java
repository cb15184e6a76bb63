/*
 * Base for the token popups: it holds the recognized share content and the click callback, builds
 * the shared views in onCreate and lets subclasses add their own. attach must run before the
 * dialog is created, because onCreate reads shareContent without a null check. Clicks on the
 * title, button, close icon and user info row all go to the callback. dismiss then reports a
 * cancel through the controller unless a click came first.
 */
package app.share.dialog.token;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.share.ui.dialog.ShareDialogHost;
import app.share.sdk.lib.core.api.model.ShareClickType;
import app.share.sdk.lib.core.api.model.ShareContent3;
import share.panel.BaseDialog;
import app.share.dialog.listener.TokenDialogController;
import app.share.util.ShareUtils;

import com.bytedance.share_ui.R;

abstract public class BaseTokenDialog extends BaseDialog implements ShareDialogHost {
    public ImageView closeIcon;
    public Button tokenButton;
    public TextView titleView;
    public ShareContent3 shareContent;


    public BaseTokenDialog(@NonNull Activity context) {
        super(context, R.style.share_sdk_token_dialog);
    }


    public abstract int getLayoutId();


    /**
     * Set by attach; dismiss casts it to TokenDialogController.ClickCallback, so it must come from
     * that controller.
     */
    public ShareDialogHost.AttachListener callback;

    @Override
    public void attach(ShareContent3 shareContent, ShareDialogHost.AttachListener callback) {
        this.shareContent = shareContent;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // The dialog closes first; the cancel check below runs whatever triggered the dismiss.
        super.dismiss();
        if (callback != null) {
            TokenDialogController controller = ((TokenDialogController.ClickCallback) callback).getController();
            // report a cancel only when the dialog is closed without a click
            if (controller.shareContent != null && !controller.completed) {
                ShareUtils.reportRecognizePopupClick(controller.shareContent, "cancel");
            }
        }
    }

    /**
     * Shared by the title, the button and subclass cover images; it asks the callback to dismiss
     * and open the content's detail URL.
     */
    public void notifyDetailClick() {
        if (callback != null) {
            callback.onClickResult(true, ShareClickType.CLICK_TYPE_DETAIL, this.shareContent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Touching outside does not close the popup, so it ends only through a click or another
        // dismiss.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        tokenButton = findViewById(R.id.token_btn);
        // The layout's own button label stays when the content gives no button text.
        if (!TextUtils.isEmpty(shareContent.getButtonText())) {
            tokenButton.setText(shareContent.getButtonText());
        }

        titleView.setText(shareContent.getTitle());
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickResult(true, ShareClickType.CLICK_TYPE_CLOSE, shareContent);
                }
            }
        });


        tokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDetailClick();
            }
        });

        // The button background must be a GradientDrawable, so that its color can be replaced with
        // the configured one.
        int buttonBgColor = ShareUtils.getButtonBgColor();
        ((GradientDrawable) tokenButton.getBackground()).setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        tokenButton.setTextColor(buttonTextColor);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDetailClick();
            }
        });
        final TextView userInfoTextView = findViewById(R.id.share_user_info);
        View userInfoLayout = findViewById(R.id.share_user_info_layout);
        // With a named sharing user, the label shows that name and the whole row opens the user's
        // detail page; otherwise the row is hidden.
        if (shareContent.getShareUser() != null && !TextUtils.isEmpty(shareContent.getShareUser().getName())) {
            ShareUtils.setVisibilityIfValid(userInfoTextView, View.VISIBLE);
            userInfoTextView.setText("此分享来自" + shareContent.getShareUser().getName());
            userInfoLayout.setOnClickListener(new UserInfoClickListener(this));

        } else {
            ShareUtils.setVisibilityIfValid(userInfoLayout, View.GONE);
        }


        // Content is bound before listeners because subclasses find their cover view in
        // bindContent, and bindListeners skips a missing one.
        bindContent();
        bindListeners();
    }

    public abstract void bindContent();

    public abstract void bindListeners();


}
