/*
 * Background job for one token check. It looks for a token in the clipboard text, trying the
 * manager's token pattern first and then the activity rules. Text equal to the cached user copy is
 * skipped. A match is sent to a TokenFetchTask unless a parse is already running or a rule marks
 * the match as pending. If no clipboard token was found, an image config loaded by class name is
 * asked to parse the album. Finally, the checker's callback is told whether either kind of token
 * was found.
 */
package share.manager.token;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.network.model.TokenRefluxInfo;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import share.api.config.ImageTokenConfig;
import app.callback2.ToggleCallback;
import app.prefs.SettingsReader;
import share.manager.network.executor.BackgroundExecutor;
import share.request.parse.TokenParseResultListener;
import share.request.parse.TokenParseTracker;
import share.request.parse.TokenParseManager;
import share.request.task.TokenFetchTask;
import app.session.AppSession;
import share.sdk.util.ClipboardUtils;
import share.sdk.util.Logger2;
import share.sdk.util.ShareConfig;

public class TokenParseTask implements Runnable {

    public final TokenChecker checker;

    public TokenParseTask(TokenChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        Objects.requireNonNull(checker);
        AppSession appSession = AppSession.Holder.instance;
        // The clipboard is read only when both the session's downloadEnabled flag and the
        // enable_text_token extra (default true) are true.
        boolean textTokenEnabled = appSession.downloadEnabled && (Boolean) appSession.getExtra("enable_text_token", true);
        Logger2.info("TokenCheckerManager", "text token parse enable status is " + textTokenEnabled);
        if (textTokenEnabled) {
            ContextHolder contextHolder = ContextHolder.InstanceHolder.instance;
            Objects.requireNonNull(contextHolder);
            // While the parse manager is parsing, the clipboard is not read, so a token already
            // being fetched is not submitted again.
            if (TokenParseManager.Holder.instance.parsing) {
                Logger2.info("ClipBoardCheckerManager", "checkLock is true");
            } else {
                checkClipboardText(contextHolder.context);
            }
        }

        // Album parsing runs only when checker.tokenFound is false. The clipboard step sets that
        // flag on the shared checker, which is the instance TokenChecker passes here.
        if (!checker.tokenFound) {
            AppSession appSession2 = AppSession.Holder.instance;
            // Requires both the session's shareEnabled flag and the enable_album_parse extra
            // (default true).
            boolean albumEnabled = appSession2.shareEnabled && (Boolean) appSession2.getExtra("enable_album_parse", true);
            Logger2.info("TokenCheckerManager", "album parse enable status is " + albumEnabled);
            if (albumEnabled) {
                ImageTokenConfig imageTokenConfig = loadImageTokenConfig();
                if (imageTokenConfig != null) {
                    imageTokenConfig.parseAlbum();
                }
            }
        }

        ToggleCallback tokenCallback = checker.tokenCallback;
        if (tokenCallback != null) {
            // Reports true when either flag is set; with no callback, the outcome is not reported.
            tokenCallback.onToggle(checker.tokenFound || checker.albumFound);
        }
    }

    // 读取剪贴板文本，匹配口令后发起解析请求
    private void checkClipboardText(Context context) {
        ((Boolean) AppSession.Holder.instance.getExtra("use_host_clipboard", true)).booleanValue();
        // An empty result covers several cases: no clipboard service, no primary clip, non-text
        // content, or a read error. Each of them ends the check here.
        String clipboardText = getClipboardText(context);
        if (TextUtils.isEmpty(clipboardText)) {
            Logger2.info("ClipBoardCheckerManager", "clipboard text is null");
            return;
        }

        String copyContent = ShareConfig.getInstance().prefs.getString("user_copy_content", "");
        // Text identical to the stored user_copy_content is not parsed; ClipboardUtils.clear() is
        // called and the check stops.
        if (!TextUtils.isEmpty(copyContent) && clipboardText.equals(copyContent)) {
            Logger2.info("ClipBoardCheckerManager", "cache text is equal to clipboard text");
            ClipboardUtils.clear();
            return;
        }

        ShareSdkManager manager = ShareSdkManager.ManagerHolder.instance;
        // The pattern is read from preferences once and then kept on the manager, so later
        // preference changes are not picked up. The built-in default matches a marker character,
        // five letters or digits, the same marker again, then six letters or digits.
        if (TextUtils.isEmpty(manager.tokenRegex)) {
            manager.tokenRegex = SettingsReader.Holder.instance.helper.prefs.getString("token_regex",
                    "\u20ac[0-9A-Za-z]{5}\u20ac[0-9A-Za-z]{6}");
        }
        // The first match of the main pattern wins. Only when it finds nothing are the activity
        // rules tried, in order, stopping at the first rule whose pattern matches.
        String commandText = findToken(manager.tokenRegex, clipboardText);
        if (TextUtils.isEmpty(commandText)) {
            List<TokenRefluxInfo> rules = ShareSdkManager.ManagerHolder.instance.getActivityTokenRules();
            if (rules != null && rules.size() > 0) {
                for (TokenRefluxInfo rule : rules) {
                    commandText = findToken(rule.getToken(), clipboardText);
                    if (!TextUtils.isEmpty(commandText)) {
                        break;
                    }
                }
            }
        }
        Logger2.debug("ClipBoardCheckerManager", "clipboard command is " + commandText);
        if (TextUtils.isEmpty(commandText)) {
            return;
        }

        // Set on the shared checker even when the fetch is then held back as pending.
        TokenChecker.CheckerHolder.instance.tokenFound = true;
        TokenParseManager parseManager = TokenParseManager.Holder.instance;
        TokenParseTracker parseCallback = new TokenParseTracker(parseManager, "token");

        boolean pending = false;
        List<TokenRefluxInfo> activityRules = ShareSdkManager.ManagerHolder.instance.getActivityTokenRules();
        if (activityRules != null && !activityRules.isEmpty()) {
            for (TokenRefluxInfo rule : activityRules) {
                // If matchToken finds the command text under the token of a rule with id niu, the
                // token is pending: no fetch is submitted and parsing is not set.
                if ("niu".equals(rule.getId())
                        && !TextUtils.isEmpty(parseManager.matchToken(commandText, rule.getToken()))) {
                    pending = true;
                    break;
                }
            }
        }

        if (pending) {
            Logger2.info("TokenParseManager", "parse token info is pending");
        } else {
            // Set before the fetch is submitted, so a check that starts in the meantime skips the
            // clipboard.
            parseManager.parsing = true;
            Logger2.info("TokenParseManager", "start parsing token info");
            TokenFetchTask task = new TokenFetchTask(commandText, "clipboard",
                    new TokenParseResultListener(parseManager, 0, parseCallback));
            BackgroundExecutor.executor.submit(task);
        }
    }

    /**
     * Never returns null: it gives the first clip item's text when the clip is described as plain
     * text or HTML, and an empty string otherwise.
     */
    private static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = null;
        if (context != null) {
            try {
                clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            } catch (Throwable t) {
                Logger2.debug("ClipboardHelper",
                        "Can't create handler inside thread that has not called Looper.prepare() ");
                // Looper.prepare() is called only on a thread without a Looper, since it throws on
                // a thread that already has one. On a thread that has a Looper, clipboardManager
                // stays null and the result is empty. An exception from the retry is not caught
                // here.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                }
            }
        }

        try {
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()
                    && (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")
                    || clipboardManager.getPrimaryClipDescription().hasMimeType("text/html"))) {
                // Only item 0 is read, so a clip whose first item has no text gives an empty
                // string even if later items have text.
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                CharSequence text = item.getText();
                if (text != null) {
                    return text.toString();
                }
            }
        } catch (Throwable t) {
            Logger2.error("Logger", t.toString());
        }
        return "";
    }

    // 返回第一个匹配的内容，无匹配或正则无效时返回 null
    private static String findToken(String regex, String text) {
        if (TextUtils.isEmpty(regex) || TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The pattern is compiled on every call. An invalid rule pattern therefore only yields
            // null for that rule, and the caller's loop moves on to the next rule.
            Matcher matcher = Pattern.compile(regex).matcher(text);
            if (matcher.find()) {
                return matcher.group();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like ServiceRegistry.loadUiConfig and keeps its instance and flag in ServiceRegistry.
     * A load failure turns imageConfigEnabled off, so later checks skip album parsing without
     * trying to load the class again.
     */
    private static ImageTokenConfig loadImageTokenConfig() {
        if (!ServiceRegistry.imageConfigEnabled) {
            return null;
        }
        if (ServiceRegistry.imageTokenConfig == null) {
            try {
                ServiceRegistry.imageTokenConfig = (ImageTokenConfig) Class.forName("com.bytedance.ug.sdk.share.keep.impl.ImageTokenConfigImpl")
                        .newInstance();
            } catch (Throwable t) {
                ServiceRegistry.imageConfigEnabled = false;
            }
        }
        return ServiceRegistry.imageTokenConfig;
    }

}
