/*
 * Supplies the bridge runtime with the XBridge method classes held by the given SparkInitHelper,
 * the bridge array from JsBridgeRegistry, and the login state from AccountManager2. Each getter
 * reads its source on every call, so later changes to those sources are visible.
 */
package app.startup.init;

import app.account.AccountManager2;
import app.jsbridge.register.JsBridgeRegistry;
import app.spark.bridge.BridgeRuntime;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.fenrivel.novel.launch.helper.SparkInitHelper;

import java.util.List;

public final class XBridgeConfigProvider implements BridgeRuntime {
    public final SparkInitHelper sparkHelper;

    public XBridgeConfigProvider(SparkInitHelper sparkHelper) {
        this.sparkHelper = sparkHelper;
    }

    @Override
    public List<Class<? extends IDLXBridgeMethod>> getMethodClasses() {
        return this.sparkHelper.idlXbridges;
    }

    @Override
    public Object[] getBridgeArgs() {
        JsBridgeRegistry registry = JsBridgeRegistry.instance;
        return JsBridgeRegistry.bridges;
    }

    @Override
    public boolean isLogin() {
        AccountManager2 accountManager = AccountManager2.instance;
        return AccountManager2.getInstance().isUserLogin();
    }
}
