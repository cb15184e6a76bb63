/*
 * Opens the share panel for a book. It builds share content from the cover URL and the callbacks,
 * wraps the caller's callback in ShareCallbackWrapper, creates the panel dialog, and hands all of
 * it to PushUtils.showSharePanel in one PanelContent. One helper instance is created lazily, under
 * synchronization, by ShareHelperInitializer.
 */
package app.share.adapter;

import android.app.Activity;

import app.settings.ssconfig.AppUtilsKt;
import app.share.DismissCallback;
import app.share.ResultCallback;
import app.share.SharePanelDialog;
import app.share.ShareState;

import share.api.callback.ShareCallback;
import share.api.callback.ShareEventListener;
import share.api.callback.defaults.DefaultShareHandler;
import share.api.model.ShareContent2;
import share.panel.item.ShareContentType;
import share.api.panel.PanelContent;

import push.util.PushUtils;

import share.manager.token.ShareSdkManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ShareHelper {
    public static final ShareHelper INSTANCE = null;
    /**
     * The first getInstance call runs the initializer. Later calls, from any thread, get the same
     * object.
     */
    public static final Lazy<ShareHelper> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED,
            ShareHelperInitializer.INSTANCE);

    public ShareHelper() {}

    public static final ShareHelper getInstance() {
        return lazyInstance.getValue();
    }

    /** Opens the share panel for a book with no dismiss callback, bottom list or result callback. */
    public final void showSharePanel(Activity activity, String bookId, String author, String bookName,
            String coverUrl, int style, ShareCallback callback, ShareEventListener eventCallback, String panelId) {
        // The mask 0x1e00 sets bits 0x200, 0x400, 0x800 and 0x1000, giving no dismiss callback, no
        // bottom list and an empty bottom item list. The null and false arguments passed here are
        // therefore never read.
        showSharePanel(this, activity, bookId, author, bookName, coverUrl, style, callback, eventCallback, panelId,
                null, false, null, null, 0x1e00);
    }

    // Set bits in defaultsMask mark parameters that take their default values.
    public static void showSharePanel(ShareHelper shareHelper, Activity activity, String bookId, String author,
            String bookName, String coverUrl, int style, ShareCallback callback, ShareEventListener eventCallback,
            String panelId, DismissCallback dismissCallback, boolean showBottom, List bottomItems,
            ResultCallback resultCallback, int defaultsMask) {
        DismissCallback resolvedDismissCallback = (defaultsMask & 0x200) != 0 ? null : dismissCallback;
        boolean showBottomList = (defaultsMask & 0x400) != 0 ? false : showBottom;
        ArrayList<ShareState> bottomItemList;
        // Mask bit 0x800 gives an empty list; otherwise the dialog receives the caller's bottomItems.
        if ((defaultsMask & 0x800) != 0) {
            bottomItemList = new ArrayList<>();
        } else {
            bottomItemList = bottomItems == null ? null : new ArrayList<ShareState>(bottomItems);
        }
        int extraMask = defaultsMask & 0x1000;
        // The wrapper gets the book details, so prepareShare can build the text and link once a
        // channel is chosen.
        ShareCallbackWrapper wrapper = new ShareCallbackWrapper(callback, shareHelper, bookId, bookName, author);
        ShareManagerCallback managerCallback = new ShareManagerCallback();
        // The dialog receives the resolved dismiss callback, bottom flag and items, and the
        // caller's style. The null, 0.0F and false arguments are passed as written.
        SharePanelDialog panelDialog = new SharePanelDialog(activity, showBottomList, bottomItemList, null,
                resolvedDismissCallback, style, 0.0F, false);
        ShareContent2 shareContent = new ShareContent2(null);
        // Both image fields use the cover URL, with a trailing ".heic" rewritten to ".jpg".
        shareContent.imageUrl = shareHelper.convertHeicToJpg(coverUrl);
        shareContent.thumbImageUrl = shareHelper.convertHeicToJpg(coverUrl);
        ShareContentType contentType = ShareContentType.ALL;
        if (contentType != null) {
            shareContent.contentType = contentType;
        }
        shareContent.eventListener = eventCallback;
        // This guarantees a handler is present before the content reaches the panel.
        if (shareContent.shareHandler == null) {
            shareContent.shareHandler = new DefaultShareHandler();
        }
        PanelContent panelRequest = new PanelContent();
        panelRequest.activity = activity;
        // The cancel label is a fixed English string, not a localized resource.
        panelRequest.cancelText = "Cancel";
        panelRequest.shareContent = shareContent;
        panelRequest.panelId = panelId;
        panelRequest.panel = panelDialog;
        panelRequest.optionEnabled = false;
        panelRequest.callback = wrapper;
        panelRequest.managerListener = managerCallback;
        // The event listener is also stored on the share SDK manager's shared instance, so each
        // panel opened replaces the previous panel's listener there.
        ShareSdkManager.ManagerHolder.instance.shareParams = eventCallback;
        PushUtils.showSharePanel(panelRequest);
    }

    /**
     * The match is case-sensitive: "c.heic" becomes "c.jpg" but "c.HEIC" is returned unchanged.
     * Once the URL ends in ".heic", every occurrence is replaced, so "a.heic/b.heic" becomes
     * "a.jpg/b.jpg".
     */
    public final String convertHeicToJpg(String url) {
        return StringsKt.endsWith(url, ".heic", false)
                ? StringsKt.replace(url, ".heic", ".jpg", false) : url;
    }

    public ShareHelper(DefaultConstructorMarker marker) {}
}
