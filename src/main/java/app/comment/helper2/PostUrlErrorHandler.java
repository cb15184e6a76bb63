/*
 * Handles a failed post-URL request: logs the throwable under the PostShareHelper tag, shows the
 * network-error toast and dismisses the share panel that prepareShare left showing.
 */
package app.comment.helper2;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.share.SharePanelDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class PostUrlErrorHandler<T> implements Consumer<Throwable> {
    public final ShareHelper helper;
    public final SharePanelDialog dialog;

    public PostUrlErrorHandler(ShareHelper helper, SharePanelDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void accept(Throwable throwable) {
        helper.getClass();
        LogUtils2.errorLogThrowable("PostShareHelper", "", throwable);
        ToastUtils.showResToast(R.string.cash_network_error);
        this.dialog.dismissPanel();
    }
}
