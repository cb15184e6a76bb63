/*
 * Builds one share-panel entry for a single channel. Its label is looked up first from the host
 * dialog provider, then from the provider loaded through ServiceRegistry, and then from built-in
 * strings for COPY_LINK, SYSTEM, SMS and EMAIL; its icon goes through the same three steps. When
 * tapped, it hands the content to ShareDispatcher and reports the outcome with the time elapsed
 * since ShareUtils.clickedTimeMillis.
 */
package share.panel.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.session.AppSession;
import app.share.api.ShareDialogProvider;
import app.share.channel.ShareDispatcher;
import share.api.model.ShareContent2;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import app.share.util.ShareUtils;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;
import share.sdk.util.ShareNavigator;

import com.bytedance.ug.sdk.share.R;

// 渠道分享项：标题和图标先取宿主配置，再取默认配置，最后使用内置资源
public class ShareChannelItem extends AccountCallHelper {
    /**
     * getChannelKey returns this value directly, so the ChannelType itself serves as the channel
     * key.
     */
    public ChannelType channel;

    public ShareChannelItem(ChannelType channel) {
        this.channel = channel;
    }

    @Override
    public ChannelKey getChannelKey() {
        return channel;
    }

    @Override
    public String getTitle() {
        String title = null;
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        // The host provider is read from the AppSession singleton and may be null, in which case
        // the default provider is consulted next.
        ShareDialogProvider hostConfig = AppSession.Holder.instance.dialogFactory; // 宿主
        title = hostConfig != null ? hostConfig.getShareIconText(channel) : null;

        // An empty string counts as missing, so a host that returns "" still falls through to the
        // default provider.
        if (TextUtils.isEmpty(title)) {
            // 默认
            ShareDialogProvider uiConfig = ServiceRegistry.loadUiConfig();
            if (uiConfig != null) {
                title = uiConfig.getShareIconText(channel);
            }
        }
        if (TextUtils.isEmpty(title)) {
            // Built-in strings need the application context held by ShareSdkManager; if it is
            // null, no built-in title is used.
            Context appContext = ShareSdkManager.ManagerHolder.instance.context;
            if (appContext != null) {
                if (channel == ChannelType.COPY_LINK) {
                    title = appContext.getString(R.string.share_sdk_action_copy_url);
                } else if (channel == ChannelType.SYSTEM) {
                    title = appContext.getString(R.string.share_sdk_action_system_share);
                } else if (channel == ChannelType.SMS) {
                    title = appContext.getString(R.string.share_sdk_action_sms_share);
                } else if (channel == ChannelType.EMAIL) {
                    title = appContext.getString(R.string.share_sdk_action_email_share);
                }
            }
        }
        // Null is never returned: a channel outside the four built-in cases with no configured
        // text gets "".
        if (title == null) {
            title = "";
        }
        return title;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getIconResId() {
        ShareDialogProvider hostConfig = AppSession.Holder.instance.dialogFactory; // 宿主
        // Resource id 0 means the host gave no icon and triggers the default provider.
        int drawable = hostConfig != null ? hostConfig.getShareIconResource(channel) : 0;
        if (drawable == 0) {
            // 默认
            ShareDialogProvider uiConfig = ServiceRegistry.loadUiConfig();
            if (uiConfig != null) {
                drawable = uiConfig.getShareIconResource(channel);
            }
        }
        // Only positive ids are returned directly; anything else goes to the built-in table, and a
        // channel outside it gets back the earlier non-positive value unchanged.
        if (drawable > 0) {
            return drawable;
        }
        if (channel == ChannelType.COPY_LINK) {
            drawable = R.drawable.share_sdk_share_icon_copylink;
        } else if (channel == ChannelType.SYSTEM) {
            drawable = R.drawable.share_sdk_share_icon_system;
        } else if (channel == ChannelType.SMS) {
            drawable = R.drawable.share_sdk_share_icon_sms;
        } else if (channel == ChannelType.EMAIL) {
            drawable = R.drawable.share_sdk_share_icon_email;
        }
        return drawable;
    }

    @Override
    public void onShare(Context context, View view, ShareContent2 shareContent) {
        // With no content, nothing is dispatched and nothing is reported.
        if (shareContent == null) {
            return;
        }

        // A true result sends a success report plus channel result code 1, and false sends code 3;
        // the duration is in milliseconds, e.g. a click at 1000 and a result at 1250 report 250.
        boolean result = ShareDispatcher.share(context, shareContent);
        if (result) {
            ShareUtils.reportShareSuccess(shareContent, ShareNavigator.isShareValid(shareContent));
            ShareUtils.reportShareChannelFailed(1, System.currentTimeMillis() - ShareUtils.clickedTimeMillis);
        } else {
            ShareUtils.reportShareChannelFailed(3, System.currentTimeMillis() - ShareUtils.clickedTimeMillis);
        }
    }

    @Override
    public int getSortOrder() {
        // Every channel item reports the same sort order of 0.
        return 0;
    }
}
