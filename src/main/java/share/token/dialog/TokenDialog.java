/*
 * Builds a plain token dialog from its layout. It finds the title, content, tips, close icon and
 * copy button views, then wires the close icon to TokenDialogCloseListener and the copy button to
 * TokenDialogCopyListener. The button colours come from ShareUtils. No text is set here, and the
 * public view fields stay null until onCreate has run, so callers can fill them only after that.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.ui.dialog.ShareRequestMarker;
import app.share.util.ShareUtils;
import share.panel.BaseDialog;

import com.bytedance.share_ui.R;

public class TokenDialog extends BaseDialog implements ShareRequestMarker {
    public TextView titleView;
    public ImageView closeIcon;
    public TextView contentView;
    public Button copyButton;
    public TextView tipsView;

    public TokenDialog(final Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    /**
     * Only defers to BaseDialog and adds no logging or events on close.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_token_share_dialog);
        Window window = this.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
        // sizes its height to its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        titleView = (TextView) this.findViewById(R.id.title);
        closeIcon = (ImageView) this.findViewById(R.id.close_icon);
        contentView = (TextView) this.findViewById(R.id.token_content);
        copyButton = (Button) this.findViewById(R.id.to_copy_btn);
        tipsView = (TextView) this.findViewById(R.id.tips);
        closeIcon.setOnClickListener(new TokenDialogCloseListener(this));
        copyButton.setOnClickListener(new TokenDialogCopyListener(this));
        int buttonBgColor = ShareUtils.getButtonBgColor();
        GradientDrawable buttonBg = (GradientDrawable) copyButton.getBackground();
        buttonBg.setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        copyButton.setTextColor(buttonTextColor);
    }
}
