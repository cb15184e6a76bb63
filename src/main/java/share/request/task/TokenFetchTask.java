/*
 * Resolves a share token taken from the clipboard, an image or a video by querying a token-info
 * endpoint, then drives the parse result on the main thread. matchReflowUrl chooses the endpoint,
 * taking the first configured rule whose regex matches the token, or a default path if none does.
 * On success, the TokenParseResultListener has its parsing flag cleared, the clipboard is cleared
 * in mode 0, and the data is parsed into ShareContent3 and shown in a recognize dialog from the
 * host or default provider. When no dialog is available, a code-10 message is handed to the host
 * action handler instead. TokenChecker flags are then reset and success is reported; failures call
 * onFailed with a status code.
 */
package share.request.task;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.session.AppSession;
import app.share.api.ShareActionHandler;
import app.share.api.ShareDialogProvider;
import app.share.api.ShareNetworkInterface;
import app.share.callback.ParseCallback;
import app.share.sdk.lib.core.api.model.ShareContent3;
import app.share.ui.dialog.ShareDialogHost;
import app.share.util.ShareUtils;
import com.bytedance.ug.sdk.share.impl.network.model.FetchTokenResponse;
import com.bytedance.ug.sdk.share.impl.network.model.TokenRefluxInfo;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;
import share.manager.token.TokenChecker;
import share.request.parse.TokenParseManager;
import share.request.parse.TokenParseResultListener;
import share.request.parse.TokenParseTracker;
import share.sdk.tracking.ShareEventTracker;
import share.sdk.util.ClipboardUtils;
import share.sdk.util.Logger2;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TokenFetchTask implements Runnable {
    /**
     * The callback must be a TokenParseResultListener, since every posted runnable casts it to
     * that type.
     */
    public TokenFetchCallback callback;
    public String token;
    /**
     * "clipboard", "image" and "video" each pick a rule list in matchReflowUrl; any other value
     * uses no rules and therefore the default endpoint.
     */
    public String source;

    public interface TokenFetchCallback {
    }

    public TokenFetchTask(String token, String source, TokenFetchCallback callback) {
        this.token = token;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Walks the rules in order and returns the reflow URL of the first rule whose regex finds a
     * non-empty match anywhere in the token, e.g. pattern "\\d{4}" on token "ab1234" finds "1234";
     * it returns null for an unknown source, empty lists or no match.
     */
    public final String matchReflowUrl() {
        List<TokenRefluxInfo> tokenRules = null;
        if ("clipboard".equals(source)) {
            // 口令
            tokenRules = ShareSdkManager.ManagerHolder.instance.getActivityTokenRules();
        } else if ("image".equals(source)) {
            // 图片
            tokenRules = ShareSdkManager.ManagerHolder.instance.getPicTokenRules();
        } else if ("video".equals(source)) {
            // 视频
            tokenRules = ShareSdkManager.ManagerHolder.instance.getVideoTokenRules();
        }

        if (tokenRules != null && tokenRules.size() > 0) {
            for (TokenRefluxInfo tokenRule : tokenRules) {
                String matched = null;
                String token = this.token;
                String tokenMatch = tokenRule.getToken();
                // A rule with an empty pattern is skipped, and so is every rule when the token is
                // empty.
                if (!TextUtils.isEmpty(tokenMatch) && !TextUtils.isEmpty(token)) {
                    try {
                        Pattern pattern = Pattern.compile(tokenMatch);
                        Matcher matcher = pattern.matcher(token);
                        if (matcher.find()) {
                            matched = matcher.group();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                token = matched;
                // An empty match counts as no match, e.g. pattern "a*" on "bbb" finds "" at
                // position 0 and the rule is skipped.
                if (!TextUtils.isEmpty(token)) {
                    return tokenRule.getReflexUrl();
                }
            }
        }

        return null;
    }

    @Override
    public void run() {
        final FetchTokenResponse fetched;
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            // 从接口获取解析结果
            String url = matchReflowUrl();
            // This also covers a matched rule whose reflow URL is null or empty.
            if (TextUtils.isEmpty(url)) {
                url = ShareUtils.buildShareUrl("/ug_token/info/v1/");
            }
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            sb.append("&token=");
            // Only the token is URI-encoded; the source is appended as is, followed by the common
            // query parameters.
            sb.append(Uri.encode(token));
            sb.append("&from=");
            sb.append(source);
            ShareUtils.appendCommonQuery(sb);
            String getTokenUrl = sb.toString(); // 使用 & 拼接

            ShareNetworkInterface reporter = AppSession.Holder.instance.reporter; // 宿主
            // Without a host reporter, the text is null, Gson yields null, and the failure branch
            // reports -1.
            String json = reporter != null ? reporter.fetch(0x5000, getTokenUrl) : null;
            fetched = new com.google.gson.GsonBuilder().create().fromJson(json, FetchTokenResponse.class);

            // 返回主线程
            if (fetched != null && fetched.getStatus() == 0 && fetched.getData() != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // These checks are repeated inside the posted runnable; if they fail while
                        // a callback is set, onFailed(-2) is sent instead.
                        if (callback != null && fetched != null && fetched.getData() != null) {
                            TokenParseResultListener resultListener = (TokenParseResultListener) callback;
                            // The data object is turned into a string and parsed again by Gson as
                            // ShareContent3.
                            String recognizeJson = fetched.getData().toString();
                            Objects.requireNonNull(resultListener);
                            Logger2.info("TokenParseManager", "parse token success");
                            // The manager's parsing flag is reset as soon as a successful response
                            // arrives, whatever happens later in the dialog steps.
                            resultListener.parseManager.parsing = false;
                            // In mode 0 the clipboard is cleared only after a successful lookup,
                            // so a failed request leaves the copied token in place.
                            if (resultListener.mode == 0) {
                                // 口令，解析接口成功时才清除
                                ClipboardUtils.clear();
                            }
                            // Without a parse callback, the dialog, flag reset and reporting below
                            // are all skipped.
                            ParseCallback parseCallback = resultListener.parseCallback;
                            if (parseCallback != null) {
                                // The parse callback must be a TokenParseTracker; it supplies the
                                // token that is stamped on the content and reported.
                                final TokenParseTracker tracker = (TokenParseTracker) parseCallback;
                                try {
                                    ShareContent3 recognize = new com.google.gson.GsonBuilder().create().fromJson(recognizeJson, ShareContent3.class);

                                    if (recognize != null) {
                                        recognize.sourceToken = tracker.token;
                                        Activity activity = AppSession.Holder.instance.getTopActivity();
                                        // With no top activity no dialog is shown.
                                        if (activity != null) {
                                        ShareDialogHost dialog;
                                        Logger2.info("TokenParseManager", "show normal recognize token dialog");
                                        // 宿主
                                        ShareDialogProvider uiProvider = AppSession.Holder.instance.dialogFactory;
                                        // The host's dialog takes precedence; the provider from
                                        // ServiceRegistry is tried only when the host supplies
                                        // none.
                                        dialog = uiProvider != null ? uiProvider.getRecognizeTokenDialog(activity, recognize) : null;
                                        // 默认
                                        if (dialog == null) {
                                            ShareDialogProvider uiConfig = ServiceRegistry.loadUiConfig();
                                            if (uiConfig != null) {
                                                dialog = uiConfig.getRecognizeTokenDialog(activity, recognize);
                                            }
                                        }
                                        if (dialog != null) {
                                            app.share.dialog.listener.TokenDialogController.show(activity, recognize, dialog);
                                        } else {
                                            // A null resolver throws here; the catch below logs
                                            // it, and the flag reset and success report still run.
                                            Objects.requireNonNull(tracker.resolver);
                                            // 没有弹窗时，返回码为10且带消息则交给宿主处理
                                            if (recognize.getCode() == 10 && !TextUtils.isEmpty(recognize.getMessage())) {
                                                String message = recognize.getMessage();
                                                ShareActionHandler actionHandler = AppSession.Holder.instance.host;
                                                if (actionHandler != null) {
                                                    actionHandler.handle(activity, message);
                                                }
                                            }
                                        }
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger2.error("Logger", e.toString());
                                }
                                // These flags are reset after the try block, so they are cleared
                                // even when parsing or showing the dialog threw.
                                TokenChecker tokenChecker2 = TokenChecker.CheckerHolder.instance;
                                tokenChecker2.tokenFound = false;
                                tokenChecker2.albumFound = false;

                                // 上报解析成功。
                                ShareUtils.reportRecognizeRequest(true, tracker.token, "success");
                                //上报事件，口令识别成功。
                                JSONObject params = new JSONObject();
                                ShareUtils.putShareCommonParams(params);
                                ShareEventTracker.track("ug_sdk_share_recognize_interface_request", 0, null, params, null, null);
                            }
                        } else if (callback != null) {
                            ((TokenParseResultListener) callback).onFailed(-2);
                        }
                    }
                });
            } else {
                // 回调错误信息
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // -1 stands for no parsed response at all; otherwise the server status
                            // is passed through, including 0 when the data was null.
                            int errorType = -1;
                            if (fetched != null) {
                                errorType = fetched.getStatus();
                            }
                            ((TokenParseResultListener) callback).onFailed(errorType);
                        }
                    }
                });
            }
        } catch (final Throwable e) {
            // 回调错误信息
            handler.post(new Runnable() {
                // Any throwable while building the URL, fetching or parsing ends in onFailed(-1)
                // on the main thread.
                @Override
                public void run() {
                    if (callback != null) {
                        ((TokenParseResultListener) callback).onFailed(-1);
                    }
                }
            });
            // 上报异常
            ShareNetworkInterface reporter = AppSession.Holder.instance.reporter; // 宿主
            // The exception is passed to the host reporter only when one is registered.
            if (reporter != null) {
                reporter.reportError(e);
            }
        }
    }
}
