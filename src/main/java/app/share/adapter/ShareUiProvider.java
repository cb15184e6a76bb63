/*
 * Supplies the share SDK with this app's UI pieces through two provider interfaces. It returns a
 * new SharePanelDialog for each panel request and a ShareProgressView when an activity is given.
 * It also gives the icon and label for each share channel. Both toast methods return true without
 * displaying anything.
 */
package app.share.adapter;

import android.app.Activity;
import android.content.Context;

import app.share.SharePanelDialog;
import app.share.ShareProgressView;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分享 UI 配置：分享面板与进度弹窗，其他弹窗为空实现
 */
public final class ShareUiProvider implements app.share.api.ShareDialogProvider, lib.core.share.sdk.panel.api.provider.ShareDialogProvider {
    @Override
    public app.share.ui.dialog.ShowingCheckable getShareTokenDialog(Activity activity) {
        return null;
    }

    @Override
    public b.a.s0.a.d.a.e.d getShareProgressView(Activity activity) {
        // A null activity yields no progress view.
        return activity != null ? new ShareProgressView(activity) : null;
    }

    @Override
    public app.share.ui.dialog.ShowStatusProvider getVideoShareDialog(Context activity) {
        return null;
    }

    @Override
    public app.share.ui.dialog.ShowStateChecker getVideoGuideDialog(Activity activity) {
        return null;
    }

    public b.a.s0.a.d.a.e.c getRecognizeTokenDialog(Activity activity, b.a.s0.a.d.a.c.n content) {
        return null;
    }

    @Override
    public int getShareIconResource(share.api.model.ChannelType type) {
        // Null and unlisted channel types get 0 instead of a drawable id.
        if (type == null) {
            return 0;
        }
        switch (type) {
            case SYSTEM: return R.drawable.icon_share_more;
            case FACEBOOK: return R.drawable.icon_share_facebook;
            case INSTAGRAM: return R.drawable.icon_share_instagram;
            case TWITTER: return R.drawable.icon_share_twitter;
            case WHATSAPP: return R.drawable.icon_share_whatsapp;
            case COPY_LINK: return R.drawable.icon_share_copylink;
            default: return 0;
        }
    }

    @Override
    public String getShareIconText(share.api.model.ChannelType type) {
        // A registered channel's own name takes precedence over the fallback strings below,
        // COPY_LINK and SYSTEM included.
        share.channel.api.ShareChannel depend = share.manager.token.ServiceRegistry.getService(type);
        if (depend != null) {
            String channelName = depend.getChannelName();
            Intrinsics.checkNotNullExpressionValue(channelName, "depend.channelName");
            return channelName;
        }

        // Without a registered channel, only COPY_LINK and SYSTEM get app strings; every other
        // type, and null, gets an empty label.
        if (type == null) {
            return "";
        }
        switch (type) {
            case COPY_LINK:
                return AppUtils.getAppString(R.string.share_channel_copy_link, "BaseApplication.getConte\u2026.share_channel_copy_link)");
            case SYSTEM:
                return AppUtils.getAppString(R.string.share_channel_system, "BaseApplication.getConte\u2026ing.share_channel_system)");
            default:
                return "";
        }
    }

    @Override
    public share.panel.ActionDialog getSharePanel(Activity activity) {
        // A new dialog is built on every call; nothing is cached.
        return new SharePanelDialog(activity);
    }

    @Override
    public app.share.ui.dialog.LoadingDialog getDownloadProgressDialog(Activity activity) {
        return null;
    }

    /**
     * Shows nothing and reports true, as showToastWithIcon does too.
     */
    @Override
    public boolean showToast(Context context, int title, int duration) {
        return true;
    }

    @Override
    public boolean showToastWithIcon(Context context, int title, int icon, int duration) {
        return true;
    }
}
