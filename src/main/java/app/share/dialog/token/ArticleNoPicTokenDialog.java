/*
 * Token popup for articles without a picture: it uses its own layout, lets the title run to three
 * lines and adds no listeners beyond those BaseTokenDialog binds.
 */
package app.share.dialog.token;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.share_ui.R;

public class ArticleNoPicTokenDialog extends BaseTokenDialog {

    public ArticleNoPicTokenDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_sdk_article_nopic_login_token_dialog;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void bindContent() {
        if (titleView != null) {
            titleView.setMaxLines(3);
        }

    }
}
