/*
 * Wraps the caller's share callback for one book share. Show, dismiss, visibility and item clicks
 * are forwarded to the delegate, while prepareShare fills the share content itself with text and a
 * link built for the chosen channel. The text template comes from remote config, parsed once into
 * a static cache keyed by plan type and language. The link carries the masked book id and, for
 * channels other than system share, channel, group, masked device and user ids, language and
 * region.
 */
package app.share.adapter;

import android.util.SparseArray;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.locale.LocaleManager2;
import app.account.AccountManager2;
import app.region.RegionManager;
import app.config4.ShareContentConfig;
import app.config4.ShareContentConfig.ShareContentItem;
import app.config4.ShareContentConfig.ShareContentItem.LanguageText;

import share.api.callback.ShareActionListener;
import share.api.callback.ShareCallback;
import share.api.model.ShareContent2;
import share.panel.item.ShareContentType;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.panel.ShareItem;

import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IShareContentConfig;

import ebooks.reader.mytopia.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareCallbackWrapper implements ShareCallback {
    /**
     * Receives every callback except prepareShare. It is called without a null check, so it must
     * not be null.
     */
    public final ShareCallback delegate;
    public final ShareHelper helper;
    /**
     * The book details are captured when the panel opens. bookId is parsed as a long for the link,
     * and bookName and author feed the share text.
     */
    public final String bookId;
    public final String bookName;
    public final String author;

    public ShareCallbackWrapper(ShareCallback callback, ShareHelper helper, String bookId, String bookName,
            String author) {
        this.delegate = callback;
        this.helper = helper;
        this.bookId = bookId;
        this.bookName = bookName;
        this.author = author;
    }

    @Override
    public void onShow() {
        delegate.onShow();
    }

    @Override
    public void onDismiss() {
        delegate.onDismiss();
    }

    @Override
    public void onItemClick(ShareItem panelItem) {
        // A copy-link click shows the copied toast first. Every click, copy-link included, still
        // reaches the delegate.
        if (panelItem.getChannelType() == ChannelType.COPY_LINK) {
            ToastUtils.showResToast(R.string.common_copy_succeed);
        }
        delegate.onItemClick(panelItem);
    }

    @Override
    public boolean prepareShare(ShareItem panelItem, ShareContent2 shareModel, ShareActionListener listener) {
        ChannelKey channelKey = panelItem.getChannelType();
        // A channel outside these five maps to an empty name, which produces "&from=" with no
        // value.
        String channelName = channelKey == ChannelType.FACEBOOK ? "facebook"
                : channelKey == ChannelType.WHATSAPP ? "whatsapp"
                : channelKey == ChannelType.TWITTER ? "twitter"
                : channelKey == ChannelType.COPY_LINK ? "copy_link" : channelKey == ChannelType.SYSTEM ? "system" : "";
        String bookId = this.bookId;
        String bookName = this.bookName;
        String author = this.author;
        // This flag only chooses whether tracking parameters are added to the link below.
        int systemFlag = panelItem.getChannelType() == ChannelType.SYSTEM ? 1 : 0;
        // This tag selects the template language, and the same tag is appended to the link later.
        String languageTag = LocaleManager2.companion.getInstance().getLanguageTag();
        // Share text templates by plan type and language, read once from the remote config.
        SparseArray<Map<String, String>> textCache = ShareContentConfig.textCache;
        // The cache is built only while it is null and is stored even when the config or its items
        // are missing. An empty cache is therefore never rebuilt until something resets
        // ShareContentConfig.textCache.
        if (textCache == null) {
            textCache = new SparseArray<>();
            ShareContentConfig shareContentConfig = (ShareContentConfig) SsConfigManager.getSettings(IShareContentConfig.class);
            if (shareContentConfig != null) {
                Iterable iterable = shareContentConfig.getItems();
                if (iterable != null) {
                    // Each item becomes one language-to-text map. An item with a plan type already
                    // seen replaces the earlier map in the SparseArray.
                    for (ShareContentItem item : (Iterable<ShareContentItem>) iterable) {
                        Map<String, String> map = new LinkedHashMap<>();
                        for (LanguageText languageText : item.getLanguageTexts()) {
                            if (languageText != null) {
                                String language = languageText.getLanguage();
                                // An entry is kept only when both its language and its text are
                                // non-empty. A repeated language keeps the later text.
                                if ((language != null && language.length() != 0 ? 0 : 1) == 0) {
                                    String text = languageText.getText();
                                    if ((text != null && text.length() != 0 ? 0 : 1) == 0) {
                                        map.put(languageText.getLanguage(), languageText.getText());
                                        LogUtils2.infoLogAlt("ShareContent", "getConfig: map " + languageText.getLanguage()
                                                + " " + languageText.getText());
                                    }
                                }
                            }
                        }
                        textCache.put(item.getPlanType(), map);
                        LogUtils2.infoLogAlt("ShareContent", "getConfig: putMap " + item.getPlanType());
                    }
                }
            }
            ShareContentConfig.textCache = textCache;
        }
        // Plan type 2 selects the template map, and the same value is sent as the group parameter.
        Number number = 2;
        Map<String, String> map = textCache.get(2);
        String shareFormat;
        if (map != null) {
            // A missing map or a missing current language gives null, which chooses the fallback
            // text below.
            shareFormat = map.get(languageTag);
        } else {
            shareFormat = null;
        }
        int intValue = number.intValue();
        // Ids in the share link are masked with a fixed XOR value.
        StringBuilder builder = new StringBuilder("https://www.reader-share.example/page/share/?bid=");
        // An unparsable id becomes 0 before masking, so it appears as the mask constant itself.
        // XOR with the same constant again recovers the original id.
        builder.append(AppUtils.parseLongOr(bookId, 0L) ^ 0xf0fff0ff0fff0ffL);
        builder.append("&isNew=1");
        if (systemFlag == 0) {
            builder.append("&from=" + channelName);
            builder.append("&group=" + intValue);
            long deviceId = AppUtils.parseLongOr(AppLog.getServerDeviceId(), 0L);
            // The device id is added only when it parses to a positive number. A missing or
            // non-numeric id is left out rather than sent as 0.
            if (deviceId > 0L) {
                builder.append(app.util2.AppUtils.newBuilderWithText("&d=").append(deviceId ^ 0xf0fff0ff0fff0ffL).toString());
            }
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            // The user id is added only for a logged-in user whose id parses to a positive number.
            if (AccountManager2.getInstance().isLoggedIn()) {
                long userId = AppUtils.parseLongOr(AccountManager2.getInstance().getUserIdString(), 0L);
                if (userId > 0L) {
                    builder.append(app.util2.AppUtils.newBuilderWithText("&u=").append(userId ^ 0xf0fff0ff0fff0ffL).toString());
                }
            }
            builder.append(app.util2.AppUtils.newBuilderWithText("&language=")
                    .append(LocaleManager2.companion.getInstance().getLanguageTag()).toString());
            RegionManager regionManager = RegionManager.INSTANCE;
            builder.append("&region=" + RegionManager.getInstance().getRegionCode());
        }
        String shareUrl = builder.toString();
        String shareText;
        // True when there is no usable template. Book "A" by "B" then gives "A <common_by string>
        // B", a newline and the link.
        if ((shareFormat != null && shareFormat.length() != 0 ? 0 : 1) != 0) {
            shareText = app.util2.AppUtils.newBuilderStrChar(bookName, ' ')
                    .append(BaseApplication.getAppContext().getString(R.string.common_by)).append(' ').append(author)
                    .append('\n').append(shareUrl).toString();
        } else {
            // The template receives the book name in double quotes as its single argument. A
            // template that asks for a second argument makes String.format throw.
            String formatted = String.format(shareFormat, Arrays.copyOf(new Object[]{"\"" + bookName + "\""}, 1));
            shareText = formatted + "\n" + shareUrl;
        }
        // All three text fields get the same text. The system branch below then replaces only
        // text.
        shareModel.text = shareText;
        shareModel.description = shareText;
        shareModel.extraText = shareText;
        if (panelItem.getChannelType() == ChannelType.TWITTER) {
            int installed;
            try {
                // getPackageInfo throws when the package is not installed, so installed is 1 only
                // when the Twitter app is present. Only then does the content type switch to text
                // and image; otherwise the type set when the panel opened is kept.
                BaseApplication.getInstance().getPackageManager().getPackageInfo("com.twitter.android", 0);
                installed = 1;
            } catch (Exception e2) {
                e2.printStackTrace();
                installed = 0;
            }
            if (installed != 0) {
                shareModel.contentType = ShareContentType.TEXT_IMAGE;
            }
        } else if (panelItem.getChannelType() == ChannelType.SYSTEM) {
            // System share sends the bare link with no thumbnail, while description and extraText
            // keep the full text.
            shareModel.thumbImageUrl = "";
            shareModel.text = shareUrl;
        }
        // Every call returns false after filling the content.
        return false;
    }

    @Override
    public void onPanelVisibilityChanged(boolean visible) {
        delegate.onPanelVisibilityChanged(visible);
    }
}
