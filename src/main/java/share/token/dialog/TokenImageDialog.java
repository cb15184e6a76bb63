/*
 * Builds an image token dialog from its layout. It finds a title, content text, a token image, a
 * scrolling container with a long image view, a close icon and a save-and-share button. It then
 * wires the close icon to TokenImageCloseListener and the button to TokenImageCopyListener, with
 * button colours from ShareUtils. No image or text is loaded here, so callers must fill the public
 * view fields after onCreate, because they stay null until it runs.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.share.ui.dialog.ShareDialogMarker;
import app.share.util.ShareUtils;
import share.panel.BaseDialog;

import com.bytedance.share_ui.R;

public class TokenImageDialog extends BaseDialog implements ShareDialogMarker {
    public TextView titleView;
    public ImageView closeIcon;
    public TextView contentView;
    public Button saveAndShareButton;
    public ImageView tokenImage;
    /**
     * The layout's scroll container around longImageView; this class never changes its visibility
     * or content.
     */
    public ScrollView longImageContainer;
    public ImageView longImageView;

    public TokenImageDialog(final Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    /**
     * Both dismiss and isShowing just pass through to BaseDialog and add no logging or events.
     */
    @Override
    public void dismiss(){
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_image_token_share_dialog);
        Window window = this.getWindow();
        // Gives MATCH_PARENT width and WRAP_CONTENT height, with the window centred on the next
        // line.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        closeIcon = (ImageView) this.findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new TokenImageCloseListener(this));
        saveAndShareButton = (Button) this.findViewById(R.id.to_save_and_share_btn);
        saveAndShareButton.setOnClickListener(new TokenImageCopyListener(this));
        tokenImage = (ImageView) this.findViewById(R.id.token_image);
        longImageContainer = (ScrollView) this.findViewById(R.id.token_long_image_container);
        longImageView = (ImageView) this.findViewById(R.id.token_long_imageview);
        titleView = (TextView) this.findViewById(R.id.title);
        contentView = (TextView) this.findViewById(R.id.token_content);
        int buttonBgColor = ShareUtils.getButtonBgColor();
        GradientDrawable buttonBg = (GradientDrawable) saveAndShareButton.getBackground();
        buttonBg.setColor(buttonBgColor);
        int buttonTextColor = ShareUtils.getButtonTextColor();
        saveAndShareButton.setTextColor(buttonTextColor);
    }
}
