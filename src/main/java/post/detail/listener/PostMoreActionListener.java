/*
 * Handles the post detail page's more-actions popup for one fragment. onDelete and
 * onReasonSelected build a delete or report request keyed by the fragment's postId. They send it
 * on Schedulers.io() and handle the result on the main thread through handler objects that get the
 * same action and id. onReportDialogOpened logs which menu item was tapped under
 * click_post_detail. For share it also fills a share panel from the view model's current post and
 * shows it. Paths read the fragment's postId, position, tabName and postViewModel at call time, so
 * these must be set before the popup is used.
 */
package post.detail.listener;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import analytics.event.Params;
import app.comment.helper2.PostShareAction;
import app.comment.helper2.ShareHelper;
import app.comment.helper2.ShareResultCallback;
import app.comment.popup.CommentPopupWindow;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.resource.Resource;
import app.share.SharePanelDialog;
import app.social.comment.model.UserInfoModel;
import app.social.scene.event.action.DeleteContentAction;
import app.social.scene.event.action.ReportContentAction;
import app.webview4.WebViewEvent;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.post.page.PostDetailFragment;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DeleteObjectRequest;
import com.fenrivel.novel.rpc.model.ReportRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import post.detail.repository.DeletePostErrorHandler;
import post.detail.repository.DeletePostSuccessHandler;
import post.detail.repository.ReportPostErrorHandler;
import post.detail.repository.ReportPostSuccessHandler;
import post.model.PostItemModel;
import push.util.PushUtils;
import share.api.callback.defaults.DefaultShareHandler;
import share.manager.token.ShareSdkManager;
import share.api.model.ShareContent2;
import share.api.panel.PanelContent;
import share.panel.item.ShareContentType;

public final class PostMoreActionListener implements CommentPopupWindow.CommentPopupWindowListener {

    public final PostDetailFragment fragment;

    public PostMoreActionListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete() {
        // Nothing is sent while the fragment has no view model.
        PostDetailViewModel viewModel = fragment.postViewModel;
        if (viewModel != null) {
            long postId = fragment.postId;
            DeleteObjectRequest request = new DeleteObjectRequest();
            // The request takes the id as a string, so a postId of 42 is sent as "42".
            request.objectId = String.valueOf(postId);
            request.objectType = UgcActionObjectType.Post;
            DeleteContentAction action = new DeleteContentAction("post");
            // The call runs on Schedulers.io() and its handlers run on the main thread. Both handlers
            // get the same action and postId.
            DeletePostSuccessHandler successHandler = new DeletePostSuccessHandler(action, postId);
            AppUtils.getApi().deleteObject(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The success handler runs for every response. Only a response whose code
                        // equals ApiErrorCode.SUCCESS then broadcasts postDeleted and closes the
                        // page.
                        successHandler.accept(response);
                        if (response.code == ApiErrorCode.SUCCESS) {
                            BusProvider.post(new WebViewEvent("postDeleted", String.valueOf(postId)));
                            // getActivity() returns null once the fragment is detached, so finish
                            // is skipped then instead of throwing.
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }, new DeletePostErrorHandler(action, postId));
        }
    }

    @Override
    public void onReportDialogOpened(String item, FeedbackCommentReportDialog dialog) {
        // Matches the item key by hash first and then by equals, so any other string, including
        // one whose hash collides, reaches break and nothing happens.
        switch (item.hashCode()) {
            case -1952361549:
                if (item.equals("item_share")) {
                    long postId = fragment.postId;
                    String position = fragment.position;
                    String tabName = fragment.tabName;
                    Params params = new Params();
                    params.put("post_id", postId);
                    params.put("clicked_content", "share");
                    params.put("position", position);
                    // areEqual is null-safe, so a null position just leaves inbox_tab_name out;
                    // the tab name is added only for the inbox entry point.
                    if (Intrinsics.areEqual(position, "inbox")) {
                        params.put("inbox_tab_name", tabName);
                    }
                    ReportManager.reportEvent("click_post_detail", params);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        PostDetailFragment fragment = this.fragment;
                        PostDetailViewModel viewModel = fragment.postViewModel;
                        LiveData liveData;
                        Resource resource;
                        PostItemModel model;
                        String text;
                        // Walks view model, live data, current resource, post and text; if any
                        // link is null, for example before the post has loaded, the share text
                        // becomes an empty string.
                        if (viewModel == null || (liveData = viewModel.postDetailLiveData) == null
                                || (resource = (Resource) liveData.getValue()) == null
                                || (model = (PostItemModel) resource.data) == null || (text = model.text) == null) {
                            text = "";
                        }
                        PostDetailViewModel viewModel2 = fragment.postViewModel;
                        LiveData liveData2;
                        Resource resource2;
                        PostItemModel data;
                        UserInfoModel userInfo;
                        String name;
                        // The same chain is used for the author's user name, which also falls back
                        // to "".
                        if (viewModel2 == null || (liveData2 = viewModel2.postDetailLiveData) == null
                                || (resource2 = (Resource) liveData2.getValue()) == null
                                || (data = (PostItemModel) resource2.data) == null || (userInfo = data.userInfo) == null
                                || (name = userInfo.userName) == null) {
                            name = "";
                        }
                        ShareHelper inputHelper = fragment.getShareHelper();
                        SharePanelDialog dialog2 = new SharePanelDialog(activity, false, null, null, null, 1, 0.6f, true);
                        ShareResultCallback callback = new ShareResultCallback();
                        // The share action gets the same dialog instance that is later set as the
                        // panel, together with the ids, author name and post text gathered above.
                        PostShareAction listener = new PostShareAction(inputHelper, postId, position, tabName, dialog2, name, text);
                        // Share content for the panel, falling back to the default config
                        ShareContent2 shareModel = new ShareContent2(null);
                        ShareContentType scope = ShareContentType.ALL;
                        if (scope != null) {
                            shareModel.contentType = scope;
                        }
                        // The same ShareResultCallback is set here as the content's event listener
                        // and below on the share manager instance, so both report to one object.
                        shareModel.eventListener = callback;
                        if (shareModel.shareHandler == null) {
                            shareModel.shareHandler = new DefaultShareHandler();
                        }
                        PanelContent info = new PanelContent();
                        info.activity = activity;
                        info.cancelText = "Cancel";
                        info.shareContent = shareModel;
                        info.panelId = "8481_detail_2";
                        info.panel = dialog2;
                        info.optionEnabled = false;
                        info.callback = listener;
                        // Overwrites whatever callback an earlier share left on the shared manager
                        // instance.
                        ShareSdkManager.ManagerHolder.instance.shareParams = callback;
                        // Reached only when getActivity() was non-null above, since the panel
                        // content needs the activity.
                        PushUtils.showSharePanel(info);
                    }
                    break;
                }
                break;
            case -825557929:
                // The delete and report items only log the click here; the requests themselves are
                // sent from onDelete and onReasonSelected.
                if (item.equals("item_delete")) {
                    long postId = fragment.postId;
                    String position = fragment.position;
                    String tabName = fragment.tabName;
                    Params params = new Params();
                    params.put("post_id", postId);
                    params.put("clicked_content", "delete");
                    params.put("position", position);
                    if (Intrinsics.areEqual(position, "inbox")) {
                        params.put("inbox_tab_name", tabName);
                    }
                    ReportManager.reportEvent("click_post_detail", params);
                    break;
                }
                break;
            case -424621088:
                // Same logging as the delete item, with clicked_content set to report.
                if (item.equals("item_report")) {
                    long postId = fragment.postId;
                    String position = fragment.position;
                    String tabName = fragment.tabName;
                    Params params = new Params();
                    params.put("post_id", postId);
                    params.put("clicked_content", "report");
                    params.put("position", position);
                    if (Intrinsics.areEqual(position, "inbox")) {
                        params.put("inbox_tab_name", tabName);
                    }
                    ReportManager.reportEvent("click_post_detail", params);
                    break;
                }
                break;
        }
    }

    @Override
    public void onReasonSelected(String reason, String reasonType) {
        // As in onDelete, nothing is sent while the fragment has no view model.
        PostDetailViewModel viewModel = fragment.postViewModel;
        if (viewModel != null) {
            long postId = fragment.postId;
            ReportRequest request = new ReportRequest();
            request.objectId = String.valueOf(postId);
            // The free-text reason goes into content and reasonType goes into reason.
            request.content = reason;
            request.reason = reasonType;
            request.objectType = UgcActionObjectType.Post;
            ReportContentAction action = new ReportContentAction("post");
            // Both handlers get the same action and postId. Unlike a successful delete, neither
            // outcome closes the page here.
            AppUtils.report(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReportPostSuccessHandler(action, postId), new ReportPostErrorHandler(action, postId));
        }
    }

}
