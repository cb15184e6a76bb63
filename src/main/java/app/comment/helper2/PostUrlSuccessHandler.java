/*
 * Turns a post-URL response into share content for the chosen channel. On a successful code with
 * data, it tags the URL with origin, language and region and builds a title from the user name
 * plus a shortened copy of the post text. It writes these into the given ShareContent2, then
 * adjusts fields per channel, passes the content to the listener and dismisses the dialog. Any
 * other response shows the network-error toast and closes only the panel.
 */
package app.comment.helper2;

import android.net.Uri;

import app.share.SharePanelDialog;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.locale.LocaleManager2;
import app.region.RegionManager;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.config4.CommunityConstConfig;
import app.settings.ssconfig.SsConfigManager;

import share.api.callback.ShareActionListener;
import share.api.callback.ModelReadyCallback;
import share.api.model.ShareContent2;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.panel.ShareItem;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetPostUrlResponse;
import com.fenrivel.novel.ssconfig.settings.ICommunityConstConfigSettings;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class PostUrlSuccessHandler<T> implements Consumer<GetPostUrlResponse> {
    public final ShareHelper helper;
    public final ShareItem item;
    public final String userName;
    public final String content;
    public final ShareContent2 shareContent;
    public final ShareActionListener callback;
    public final SharePanelDialog dialog;

    public PostUrlSuccessHandler(
            ShareHelper helper,
            ShareItem item,
            String userName,
            String content,
            ShareContent2 shareContent,
            ShareActionListener callback,
            SharePanelDialog dialog
    ) {
        this.helper = helper;
        this.item = item;
        this.userName = userName;
        this.content = content;
        this.shareContent = shareContent;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void accept(GetPostUrlResponse it) {
        // Both a SUCCESS code and non-null data are required; a success code with no data takes
        // the error branch.
        if (it.code == ApiErrorCode.SUCCESS && it.data != null) {
            helper.getClass();
            LogUtils2.debugLog("PostShareHelper", "getPostUrlRxJava url: " + it.data.url);

            String url = it.data.url;
            String platformName = ShareHelper.platformName(helper, item != null ? item.getChannelType() : null);
            try {
                // Appends the origin channel, e.g. from=whatsapp for a WhatsApp share, then the
                // current language tag.
                Uri.Builder builder = Uri.parse(url).buildUpon()
                        .appendQueryParameter("from", platformName)
                        .appendQueryParameter("language", LocaleManager2.companion.getInstance().getLanguageTag());
                // appendQueryParameter returns the same builder, so regionBuilder and builder are
                // one object and all parameters end up in one URL.
                Uri.Builder regionBuilder = builder.appendQueryParameter(
                        "region", RegionManager.getInstance().getRegionCode()
                );
                // The x-tt-env parameter is added only when verbose debug flags are on.
                if (DebugFlags.isVerboseEnabled) {
                    regionBuilder.appendQueryParameter("x-tt-env", DebugSettings.getInstance().ppeValue);
                }
                url = regionBuilder.build().toString();
            } catch (Exception e2) {
                LogUtils2.errorLogThrowable("PostShareHelper", "", e2);
            }

            String title = BaseApplication.getAppContext().getString(R.string.share_booktalk_tile, userName);

            CommunityConstConfig config = (CommunityConstConfig) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
            // Falls back to the default config when no settings are loaded, so a content limit is
            // always read.
            if (config == null) {
                config = CommunityConstConfig.DEFAULT;
            }
            int postShareContentLimit = config.getPostShareContentLimit();
            // Newlines are removed before measuring, then longer text is cut and gets "...": with
            // a limit of 50, an 80-character text becomes its first 50 characters plus "...", 53
            // in total.
            String postContent = StringsKt.replace(content, "\n", "", false);
            if (postContent.length() > postShareContentLimit) {
                postContent = postContent.substring(0, postShareContentLimit) + "...";
            }

            // shareText pairs the title with the post text; copyText pairs it with the tagged URL,
            // each on its own line.
            String shareText = title + "\n" + postContent;
            String copyText = title + "\n" + url;

            LogUtils2.debugLog("PostShareHelper", "post share url: " + url + ", content: " + shareText);

            ShareContent2 shareContent3 = shareContent;
            // These values apply to every channel; the branches below only override fields for
            // specific channels.
            if (shareContent3 != null) {
                shareContent3.text = shareText;
                shareContent3.summary = shareText;
                shareContent3.url = url;
            }

            ChannelKey channelKey = item != null ? item.getChannelType() : null;

            // The Facebook channel keeps the title with post text and the tagged URL.
            if (channelKey == ChannelType.FACEBOOK) {
                ShareContent2 shareContent4 = shareContent;
                if (shareContent4 != null) {
                    shareContent4.text = shareText;
                }
                if (shareContent4 != null) {
                    shareContent4.url = url;
                }
            } else if (channelKey == ChannelType.WHATSAPP) {
                // For WhatsApp the text is cut back to the title alone, while the tagged URL stays
                // in url.
                ShareContent2 shareContent5 = shareContent;
                if (shareContent5 != null) {
                    shareContent5.text = title;
                }
                if (shareContent5 != null) {
                    shareContent5.url = url;
                }
            } else if (channelKey == ChannelType.COPY_LINK) {
                // Copy link only sets copyText, title then URL; text and url keep the values set
                // above.
                ShareContent2 shareContent6 = shareContent;
                if (shareContent6 != null) {
                    shareContent6.copyText = copyText;
                }
            } else if (channelKey == ChannelType.SYSTEM) {
                // The system share clears url and sends as text the raw server URL with only
                // from=system added, without language or region.
                ShareContent2 shareContent7 = shareContent;
                if (shareContent7 != null) {
                    shareContent7.url = "";
                }
                if (shareContent7 != null) {
                    // the system share only gets the raw url tagged with its origin
                    String systemUrl = it.data.url;
                    String from = ShareHelper.platformName(helper, item != null ? item.getChannelType() : null);
                    try {
                        systemUrl = Uri.parse(systemUrl).buildUpon().appendQueryParameter("from", from).build().toString();
                    } catch (Exception e3) {
                        LogUtils2.errorLogThrowable("PostShareHelper", "", e3);
                    }
                    shareContent7.text = systemUrl;
                }
            }

            // The copy-succeeded toast is shown once copyText has been set.
            if ((item != null ? item.getChannelType() : null) == ChannelType.COPY_LINK) {
                ToastUtils.showResToast(R.string.common_copy_succeed);
            }
            // Only a listener implementing ModelReadyCallback receives the content; any other
            // listener gets nothing from this handler.
            if (callback instanceof ModelReadyCallback) {
                ((ModelReadyCallback) callback).onModelReady(shareContent);
            }
            // dismiss closes the whole dialog on success, whereas both failure paths call
            // dismissPanel.
            dialog.dismiss();

        } else {
            ToastUtils.showResToast(R.string.cash_network_error);
            dialog.dismissPanel();
        }
    }
}
