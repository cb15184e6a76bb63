/*
 * Process-wide singleton that outside code fills through its public fields with the host and the
 * various gateways. Each helper method checks its gateway for null and then falls back, or returns
 * null, the fallback value or nothing. Extras and the Twitter JSON config are pulled from host and
 * jsonProvider on first use and kept in cachedExtras and cachedConfig, so later reads reuse them
 * until those fields are set back to null. Dialogs come from dialogFactory first and then from
 * ServiceRegistry. The top Activity comes from ActivityStack first and then from activityProvider.
 * Image results passed to the wrapper are reported with their elapsed time.
 */
package app.session;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.share.api.ShareImageInterface;
import app.share.api.ShareTwitterInterface;
import app.share.api.PermissionRequester;
import app.share.api.ShareNetworkInterface;
import app.share.api.SharePermissionInterface;
import app.share.api.ShareDialogProvider;
import app.share.api.ShareLogInterface;
import app.share.api.ShareActionHandler;
import share.api.callback.ImageResultCallback;
import app.share.ui.dialog.LoadingDialog;
import app.share.ui.dialog.ManagedDialog;
import app.report.ShareEventReporter;
import share.manager.token.ServiceRegistry;
import share.sdk.util.ActivityStack;
import share.sdk.util.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局会话：保存宿主、配置与各类网关，并提供便捷方法。
 */
public class AppSession {
    /** 是否允许分享。 */
    public boolean shareEnabled = true;
    /** 是否允许下载。 */
    public boolean downloadEnabled = true;
    /** 调试模式开关。 */
    public boolean debugMode = false;

    // 拉起
    public boolean hasLaunched;

    // scheme
    public String launchScheme;

    // 拉起初始化参数
    public String launchParams;
    
    // SDK 宿主（由外部注入）
    public ShareActionHandler host;

    // 上报日志
    public ShareLogInterface logger;

    // 网络接口
    public ShareNetworkInterface reporter;

    // 图片加载网关
    public ShareImageInterface imageLoader;

    // Activity 栈代理
    public PermissionRequester activityProvider;

    // JSON 配置提供
    public ShareTwitterInterface jsonProvider;

    // 分享页
    public ShareDialogProvider dialogFactory;

    // JSON 配置缓存
    public JSONObject cachedConfig;

    // Extra 缓存
    public JSONObject cachedExtras;

    //分享权限管理
    public SharePermissionInterface store;

    // Twitter 的 key 与 secret（TwitterChannel 从 "twitter" 配置读出后缓存在这里）
    public String twitterKey;
    public String twitterSecret;

    /**
     * Holder.instance reads AppSession.instance, so both names give the same object; initializing
     * Holder forces AppSession to be initialized first.
     */
    public static class Holder { public static AppSession instance = AppSession.instance; }
    /** The one session, as the share pages read it. */
    public static final AppSession instance = new AppSession();

    /**
     * Private, so the only instance is the static one above.
     */
    private AppSession() {}

    /**
     * 获取应用 AppId（来自宿主）。
     */
    public String getAppId() {
        // Both ids stay null until host is injected.
        if (host != null) {
            return host.getAppId();
        }
        return null;
    }

    /**
     * 获取设备 DeviceId（来自宿主）。
     */
    public String getDeviceId() {
        if (host != null) {
            return host.getDeviceId();
        }
        return null;
    }

    /**
     * 获取下载进度弹窗实例（优先使用外部注入，其次回退到 ServiceRegistry 提供的实现）。
     */
    public LoadingDialog getDownloadProgressDialog(Activity activity) {
        LoadingDialog _dialog = null;
        // A null factory and a null result from it both lead to the ServiceRegistry fallback; null
        // is returned only when both sources give nothing.
        if (dialogFactory != null) {
            _dialog = dialogFactory.getDownloadProgressDialog(activity);
        }
        if (_dialog != null) return _dialog;

        ShareDialogProvider local = ServiceRegistry.loadUiConfig();
        if (local != null) return local.getDownloadProgressDialog(activity);
        return null;
    }

    /**
     * 从宿主提供的 extras（JSON）中读取指定 key。
     *
     * @param key      键名
     * @param fallback 兜底值
     * @return 读取到的对象或兜底值
     */
    public Object getSettingValue(String key, Object fallback) {
        // Same lookup as getExtra, sharing the cachedExtras cache.
        return getExtra(key, fallback);
    }

    public Object getExtra(String key, Object fallback) {
        try {
            // Fetched once: if getTokenConfig returns null the cache stays empty and the host is
            // asked again on the next call; a non-null result is reused until cachedExtras is
            // reset.
            if (cachedExtras == null && host != null) {
                cachedExtras = host.getTokenConfig();
            }
            // has() is true for a key mapped to JSON null, so such a key returns JSONObject.NULL
            // rather than the fallback; a missing key or any thrown error gives the fallback.
            if (cachedExtras != null && cachedExtras.has(key)) {
                return cachedExtras.opt(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return fallback;
    }

    /**
     * 根据 URL 加载 Bitmap，并上报加载结果与耗时。
     */
    public void loadImage(String url, ImageResultCallback callback) {
        // Without imageLoader the call does nothing and callback is never invoked.
        if (imageLoader != null) {
            // Elapsed time is measured from here, e.g. a start at 1000 ms and an answer at 1250 ms
            // report 250.
            final long startTime = System.currentTimeMillis();
            imageLoader.loadImage(url, new ImageResultCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A null or recycled bitmap counts as failure: the caller gets onFailed and
                    // the report is marked unsuccessful.
                    if (bitmap == null || bitmap.isRecycled()) {
                        // callback may be null; the report is sent either way, after the caller is
                        // notified.
                        if (callback != null) {
                            callback.onFailed();
                        }
                        ShareEventReporter.reportImageDownload(false, url, System.currentTimeMillis() - startTime);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(bitmap);
                    }
                    ShareEventReporter.reportImageDownload(true, url, System.currentTimeMillis() - startTime);
                }

                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                    ShareEventReporter.reportImageDownload(false, url, System.currentTimeMillis() - startTime);
                }
            });
        }
    }

    /**
     * 从 JSON 配置中提取指定对象（优先内存缓存，其次由 jsonProvider 拉取）。
     */
    public JSONObject getJsonConfig(String key) {
        try {
            // The whole config is fetched once and kept; a null from getTwitterConfig means it is
            // requested again on the next call.
            if (cachedConfig == null && jsonProvider != null) {
                cachedConfig = jsonProvider.getTwitterConfig();
            }

            if (cachedConfig != null) {
                // optJSONObject gives null when the key is missing or maps to a value that is not
                // an object, just as when there is no config.
                return cachedConfig.optJSONObject(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 获取分享进度视图实例（优先使用注入，其次回退到 ServiceRegistry 提供的实现）。
     */
    public ManagedDialog getShareDialog(Activity activity) {
        ManagedDialog _dialog = null;
        // Same two-step fallback as getDownloadProgressDialog, but for the share progress view.
        if (dialogFactory != null) _dialog = dialogFactory.getShareProgressView(activity);
        if (_dialog != null) return _dialog;
        ShareDialogProvider local = ServiceRegistry.loadUiConfig();
        if (local != null) return local.getShareProgressView(activity);
        return null;
    }

    /**
     * 获取当前顶层 Activity（优先从 ActivityStack 取，其次回退到 PermissionRequester）。
     */
    public Activity getTopActivity() {
        // The last element of ActivityStack.activities is taken as the top; activityProvider is
        // asked only when that stack is empty or its last entry is null.
        Activity _activity = ActivityStack.activities.isEmpty() ? null : ActivityStack.activities.getLast();
        if (_activity == null && activityProvider != null) {
            _activity = activityProvider.getActivity();
        }
        return _activity;
    }

    /**
     * 判断当前 Activity 是否命中“禁用列表”配置（extra: disable_token_activities）。
     */
    public boolean isActivityDisabled(String name) {
        if (TextUtils.isEmpty(name)) return false;
        // The extra must be a JSONArray of names or be absent; absent gives null through the
        // fallback, and an empty array disables nothing.
        JSONArray arr = (JSONArray) getExtra("disable_token_activities", null);
        if (arr == null || arr.length() == 0) return false;

        for (int i = 0; i < arr.length(); i++) {
            try {
                String curr = arr.getString(i);
                // Exact, case-sensitive match; an element that cannot be read as a string is
                // logged and the loop moves on.
                if (name.equals(curr)) return true;
            } catch (JSONException e) {
                Logger2.error("Logger", e.toString());
            }
        }
        return false;
    }

    /**
     * 经由上报网关输出日志事件/信息。
     */
    public void reportLog(int event, String extra, String desc) {
        if (logger != null) {
            // Without logger the event is dropped.
            logger.printLog(event, extra, desc);
        }
    }
}
