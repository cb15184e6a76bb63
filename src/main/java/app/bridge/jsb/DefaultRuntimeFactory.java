/*
 * Builds one RuntimeConfig on each createRuntime call and returns it as the HybridBridge. It sets
 * a fresh XBridgeInitializer from the provider's method classes and args, an empty plugin list,
 * and a permitted-host list. Hosts are appended in a fixed order: the online trusted hosts first,
 * then any configured domain suffixes, then the debug hosts, which are added only in traced
 * local-test builds.
 */
package app.bridge.jsb;

import app.bridge.xbridge.XBridgeInitializer;
import app.config4.JsbAuthConfigModel;
import app.debug.DebugFlags;
import app.jsbridge.JsPrivilegeChecker;
import app.lifecycle2.AppInfo;
import app.settings.ssconfig.SsConfigManager;
import app.spark.bridge.BridgeRuntime;

import dorveza.bridge.RuntimeConfig;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig;

import dorveza.plugin.HybridBridge;
import dorveza.plugin.ServiceLifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultRuntimeFactory implements RuntimeFactory {
    public final BridgeRuntime runtimeProvider;

    public DefaultRuntimeFactory(BridgeRuntime runtimeProvider) {
        Intrinsics.checkNotNullParameter(runtimeProvider, "runtimeProvider");
        this.runtimeProvider = runtimeProvider;
    }

    @Override
    public HybridBridge createRuntime(ServiceLifecycle lifecycle) {
        RuntimeConfig config = new RuntimeConfig();

        // A new registry is built per runtime, from whatever the provider returns at call time.
        XBridgeInitializer registry = new XBridgeInitializer(runtimeProvider.getMethodClasses(), runtimeProvider.getBridgeArgs());
        Intrinsics.checkParameterIsNotNull(registry, "registry");
        config.registry = registry;

        // Adding the empty list leaves pluginList as RuntimeConfig created it.
        EmptyList pluginList = EmptyList.INSTANCE;
        Intrinsics.checkParameterIsNotNull(pluginList, "list");
        config.pluginList.addAll(pluginList);

        // Permitted hosts: online ones, the configured suffixes and, in local test builds, the debug ones.
        JsbAuthConfigModel authConfig = (JsbAuthConfigModel) SsConfigManager.getSettings(IJsbAuthConfig.class);
        ArrayList<String> list = new ArrayList<>();
        List<String> onlinePermitHosts = JsPrivilegeChecker.trustedHosts;
        Intrinsics.checkNotNullExpressionValue(onlinePermitHosts, "ONLINE_PERMIT_HOST");
        list.addAll(onlinePermitHosts);

        // Missing settings, a null suffix list or an empty suffix list all add nothing.
        if (authConfig != null) {
            Collection<String> domainSuffixWhiteList = authConfig.getDomainSuffixWhiteList();
            if (domainSuffixWhiteList != null) {
                if (!domainSuffixWhiteList.isEmpty()) {
                    list.addAll(domainSuffixWhiteList);
                }
            }
        }

        // Both conditions are required. Because of short-circuiting, AppInfo is only consulted
        // when the trace flag is set.
        if (DebugFlags.isTraceEnabled &&
                AppInfo.getInstance(BaseApplication.getAppContext()).isLocalTest()) {
            List<String> debugPermitHosts = JsPrivilegeChecker.debugTrustedHosts;
            Intrinsics.checkNotNullExpressionValue(debugPermitHosts, "DEBUG_PERMIT_HOST");
            list.addAll(debugPermitHosts);
        }

        Intrinsics.checkParameterIsNotNull(list, "list");
        // Entries are appended as collected, so a host that appears in more than one source is
        // kept more than once.
        config.permitHosts.addAll(list);
        return config;
    }
}
