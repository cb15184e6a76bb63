/*
 * Token popup for articles with a cover picture, whose layout depends on whether the share names a
 * sharing user. attach records that before the dialog is created, and getLayoutId then uses it.
 * bindContent fetches the first image into the cover, and bindListeners makes the cover open the
 * detail page.
 */
package app.share.dialog.token;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import share.api.callback.ImageResultCallback;
import app.share.ui.dialog.ShareDialogHost;
import app.share.sdk.lib.core.api.model.ShareContent3;
import app.session.AppSession;

import com.bytedance.share_ui.R;

public class ArticleWithPicTokenDialog extends BaseTokenDialog {
    public ImageView coverView;
    public boolean isLogin;

    public ArticleWithPicTokenDialog(@NonNull Activity context) {
        super(context);
    }


    @Override
    public void attach(ShareContent3 shareContent, ShareDialogHost.AttachListener callback) {
        super.attach(shareContent, callback);
        if (shareContent != null) {
            // Updated only for non-null content; otherwise isLogin keeps its previous value, which
            // is false on a fresh dialog.
            isLogin = shareContent.getShareUser() != null;
        }
    }

    @Override
    public int getLayoutId() {
        // Called from onCreate, so attach must already have run for the logged-in layout to be
        // chosen.
        return isLogin ? R.layout.share_sdk_article_withpic_login_token_dialog : R.layout.share_sdk_article_withpic_unlogin_token_dialog;
    }

    @Override
    public void bindListeners() {
        // coverView is set in bindContent, which BaseTokenDialog runs first; a layout without a
        // cover view gets no listener.
        if (coverView == null) return;
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDetailClick();
            }
        });
    }

    @Override
    public void bindContent() {
        if (titleView != null) {
            titleView.setMaxLines(2);
        }

        coverView = findViewById(R.id.cover_img);
        if (shareContent.getImageList() != null && shareContent.getImageList().size() > 0) {
            String imgUrl = shareContent.getImageList().get(0).getUrl();
            AppSession.instance.loadImage(imgUrl, new ImageResultCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    // The bitmap is applied on the main thread, and only if it is non-null and not
                    // recycled; a failed load leaves the cover as the layout draws it.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (coverView != null && bitmap != null && !bitmap.isRecycled()) {
                                coverView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }
}
