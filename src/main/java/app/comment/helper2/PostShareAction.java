/*
 * Shares a circle post by first fetching its share URL from the server. onItemClick reports the
 * chosen channel as an analytics event. prepareShare shows the dialog's loading group and requests
 * the URL on an IO thread. The response reaches PostUrlSuccessHandler, or a failure reaches
 * PostUrlErrorHandler, on the main thread; both fill in or abandon the share and close the dialog.
 * The same ShareHelper, dialog and post data are passed to both handlers.
 */
package app.comment.helper2;

import android.annotation.SuppressLint;
import android.view.View;

import app.player.callback.AppUtils;
import app.report2.ReportManager;
import analytics.event.Params;
import app.share.SharePanelDialog;

import com.fenrivel.novel.rpc.model.GetPostUrlRequest;
import com.fenrivel.novel.rpc.model.GetPostUrlResponse;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import share.api.callback.ShareActionListener;
import share.api.callback.ShareCallback;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

/**
 * 圈子帖子分享，需要额外先getPostUrl
 */
public final class PostShareAction implements ShareCallback {

    public final ShareHelper shareHelper;

    public final long postId;

    /**
     * Where the share was started from; the value "inbox" also makes onItemClick report tabName.
     */
    public final String position;

    public final String tabName;

    public final SharePanelDialog dialog;

    public final String userName;

    public final String content;

    public PostShareAction(ShareHelper shareHelper, long postId, String position, String tabName, SharePanelDialog dialog, String userName, String content) {
        this.shareHelper = shareHelper;
        this.postId = postId;
        this.position = position;
        this.tabName = tabName;
        this.dialog = dialog;
        this.userName = userName;
        this.content = content;
    }

    @Override
    public void onItemClick(ShareItem shareItem) {
        // A null item or an unmapped channel gives an empty clicked_content, because platformName
        // returns "" for those.
        String clickedContent = ShareHelper.platformName(this.shareHelper, shareItem != null ? shareItem.getChannelType() : null);
        Params params = new Params();
        params.put("post_id", this.postId);
        params.put("clicked_content", clickedContent);
        params.put("position", this.position);
        // the tab name is only reported for clicks from the inbox
        if ("inbox".equals(this.position)) {
            params.put("inbox_tab_name", this.tabName);
        }
        ReportManager.report("click_post_detail", params);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public boolean prepareShare(ShareItem shareItem, ShareContent2 shareContent2, ShareActionListener shareCompleteListener) {
        // The loading group is shown only when the dialog allows it; one of the handlers closes
        // the dialog later.
        if (this.dialog.loadingEnabled) {
            this.dialog.findViewById(R.id.loading_group).setVisibility(View.VISIBLE);
        }
        GetPostUrlRequest request = new GetPostUrlRequest();
        // The request carries the id as a decimal string, e.g. 42 becomes "42".
        request.postId = String.valueOf(this.postId);
        Observable<GetPostUrlResponse> observable = AppUtils.getRpcApi().getPostUrlRxJava(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new PostUrlSuccessHandler(this.shareHelper, shareItem, this.userName, this.content, shareContent2, shareCompleteListener, this.dialog), new PostUrlErrorHandler(this.shareHelper, this.dialog));
        // Returns true right after subscribing, before any response arrives; the finished content
        // is delivered later by the success handler.
        return true;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onPanelVisibilityChanged(boolean visible) {
    }
}
