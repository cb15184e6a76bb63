/*
 * Supplies the bridge SDK's configuration and its one-time setup. The two config methods build
 * configs from fixed values, the application and a Gecko access key. initBridgeSDK makes sure a
 * BridgeRegistry2 exists and enables JS bridge plugins with the auth WebView client plugin. It
 * then installs a privilege checker built from JSB auth settings and an authenticator carrying the
 * privilege filter. reportErrorInfo only writes a debug log.
 */
package com.fenrivel.novel.hybrid.bridge;

import app.config4.JsbAuthConfigModel;
import app.image.LogUtils2;
import app.lifecycle2.AppInfo;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import app.webview.bridge.gecko.GeckoChannelHelper;
import app.jsbridge.BridgeRegistry2;
import app.jsbridge.JsPrivilegeChecker;

import com.bytedance.sdk.bridge.BridgeConfig;
import com.bytedance.sdk.bridge.BridgeLazyConfig;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthManager;
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthWebViewClientPlugin;
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthenticator;
import com.bytedance.sdk.bridge.js.auth.JSPrivilegeAuthFilter;
import com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig;

import java.util.Objects;

public class BridgeServiceImpl implements BridgeService {
    private static final String TAG = "BridgeServiceImpl";
    /**
     * Guards initBridgeSDK. It is set before setup starts, so later calls return at once even if
     * that setup threw.
     */
    private volatile boolean isInit = false;

    @Override
    public BridgeConfig initBridgeConfig() {
        LogUtils2.debugLog(TAG, "initBridgeConfig");
        return new BridgeConfig.Builder().isDebug(Boolean.FALSE).setApplication(BaseApplication.getInstance()).jsCallSuccessCostEnable(false).build();
    }

    @Override
    public BridgeLazyConfig initBridgeLazyConfig() {
        AppInfo appInfo = AppInfo.getInstance(BaseApplication.getAppContext());
        String accessKey = GeckoChannelHelper.getAccessKey();
        BridgeLazyConfig.Builder builder = new BridgeLazyConfig.Builder();
        Objects.requireNonNull(appInfo);
        return builder.aid(8481).appVersion("4.5.4").accessKey(accessKey).build();
    }

    @Override
    public void initBridgeSDK() {
        if (!isInit) {
            isInit = true;
            System.currentTimeMillis();
            try {
                // Creates the shared registry only when none exists, keeping any instance already
                // set.
                if (BridgeRegistry2.registered == null) {
                    BridgeRegistry2.registered = new BridgeRegistry2();
                }
                Objects.requireNonNull(BridgeRegistry2.registered);

                // Plugins are enabled before the auth plugin joins the WebView client plugin list.
                // An exception in any of these steps is printed and not rethrown.
                JSBridgePluginManager.INSTANCE.setPluginEnable(true);
                JSBridgePluginManager.INSTANCE.getJsWebViewClientPlugins().add(JSBridgeAuthWebViewClientPlugin.INSTANCE);
                // The checker receives the IJsbAuthConfig settings as fetched at setup time.
                JSBridgeAuthManager.INSTANCE.setPrivilegeService(new JsPrivilegeChecker((JsbAuthConfigModel) SsConfigManager.getSettings(IJsbAuthConfig.class)));
                JsBridgeManager.INSTANCE.setJsBridgeAuthenticator(JSBridgeAuthenticator.inst().add(JSPrivilegeAuthFilter.inst()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void reportErrorInfo(String str, String str2) {
        LogUtils2.debugLog(TAG, AppUtils.concatFour("reportErrorInfo s:", str, ",s1:", str2));
    }
}
