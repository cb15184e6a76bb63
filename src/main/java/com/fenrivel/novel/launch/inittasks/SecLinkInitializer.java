/*
 * Configures the SecLink SDK at launch from a domain config read from settings, falling back to a
 * default when the config is missing or has no host or no domain suffixes. The chosen config's
 * suffix list is extended with https URLs built from the trusted, debug-trusted and white-listed
 * domains, then copied into the SDK config along with the app id, language and host. The SDK ends
 * enabled by the config's turn-on switch, forced off in debug builds when JSB auth is disabled.
 * The config holder also goes to the network post method, and a locale listener is registered.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.text.TextUtils;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig;
import com.fenrivel.novel.ssconfig.settings.ISeclinkConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.locale.LocaleManager2;
import app.lifecycle2.MonitorConfig;
import app.jsbridge.JsPrivilegeChecker;
import app.hybrid.network.LocaleChangeListener;
import app.hybrid.network.NetworkPostMethod;
import app.settings.ssconfig.SsConfigManager;
import app.config4.DomainConfig;
import app.config4.JsbAuthConfigModel;
import lib.infra.appinfo.core.context.ContextProvider;
import lib.infra.common.settings.manager.SettingsManager;
import app.monitor.util.MonitorUtils;
import lib.infra.seclink.core.SecLink;
import lib.infra.seclink.core.config.SecLinkConfig;
import lib.infra.seclink.core.network.NetworkClient;
import lib.infra.seclink.core.runtime.SecLinkRuntime;
import lib.support.core.utils.app.AppUtils;

public final class SecLinkInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        // A Ref holder is used so the post method at the end receives the holder itself, not just
        // the config value.
        Ref.ObjectRef<DomainConfig> ref = new Ref.ObjectRef<>();
        DomainConfig secLinkConfig = SettingsManager.obtain(ISeclinkConfig.class).getSecLinkConfig();
        if (secLinkConfig == null) {
            secLinkConfig = DomainConfig.DEFAULT_VALUE;
        }
        ref.element = secLinkConfig;
        // Each check swaps in the whole default config and reports it, so a config with a host but
        // an empty suffix list still falls back entirely.
        if (TextUtils.isEmpty(secLinkConfig.getHost())) {
            ref.element = DomainConfig.DEFAULT_VALUE;
            MonitorUtils.reportUnreachable("seckink config settings host empty");
        }
        if (AppUtils.isNullOrEmpty(ref.element.getDomainSuffixList())) {
            ref.element = DomainConfig.DEFAULT_VALUE;
            MonitorUtils.reportUnreachable("seckink config settings domain_suffix_list empty");
        }

        // Trusted domains are added to the suffix list as https URLs.
        List<String> domainSuffixList = ref.element.getDomainSuffixList();
        // A null list contributes nothing; otherwise each domain is prefixed with the https
        // scheme, read by index up to the size taken once.
        List<String> trustedDomains = JsPrivilegeChecker.trustedDomains;
        List<String> trustedUrls = new ArrayList<>();
        if (trustedDomains != null) {
            int size = trustedDomains.size();
            for (int i = 0; i < size; i++) {
                trustedUrls.add("https://" + trustedDomains.get(i));
            }
        }
        domainSuffixList.addAll(trustedUrls);

        // Debug-trusted domains are appended the same way, with no DebugFlags check at this point.
        List<String> debugSuffixList = ref.element.getDomainSuffixList();
        List<String> debugTrustedDomains = JsPrivilegeChecker.debugTrustedDomains;
        List<String> debugTrustedUrls = new ArrayList<>();
        if (debugTrustedDomains != null) {
            int size = debugTrustedDomains.size();
            for (int i = 0; i < size; i++) {
                debugTrustedUrls.add("https://" + debugTrustedDomains.get(i));
            }
        }
        debugSuffixList.addAll(debugTrustedUrls);

        JsbAuthConfigModel settings = (JsbAuthConfigModel) SsConfigManager.getSettings(IJsbAuthConfig.class);
        // White-listed suffixes from the JSB auth settings are appended only when those settings
        // exist.
        if (settings != null) {
            List<String> authSuffixList = ref.element.getDomainSuffixList();
            List<String> whiteList = settings.getDomainSuffixWhiteList();
            ArrayList<String> whiteUrls = new ArrayList<>();
            if (whiteList != null) {
                int size = whiteList.size();
                for (int i = 0; i < size; i++) {
                    whiteUrls.add("https://" + whiteList.get(i));
                }
            }
            authSuffixList.addAll(whiteUrls);
        }

        MonitorConfig monitorConfig = MonitorConfig.instance;
        LocaleManager2.LocaleManagerCompanion companion = LocaleManager2.Companion;
        String languageTag = companion.getInstance().getLanguageTag();
        String host = ref.element.getHost();
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            throw new RuntimeException("aid can not be empty.");
        }
        // These checks run before any SecLink static is written, so an empty host throws with the
        // SDK still untouched.
        if (TextUtils.isEmpty(host)) {
            throw new RuntimeException("host can not be empty.");
        }
        SecLink.context = application.getApplicationContext();
        SecLinkConfig sdkConfig = new SecLinkConfig();
        SecLink.config = sdkConfig;
        sdkConfig.aid = "YOUR_APP_ID";
        sdkConfig.language = languageTag;
        // The host is stored without a trailing slash.
        sdkConfig.host = !TextUtils.isEmpty(host) && host.length() > 0 && host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        // This true value is provisional; the branches below overwrite it with the config's
        // switch.
        SecLink.enabled = true;
        SecLinkRuntime.contextProvider = ContextProvider.of(application);
        List<String> suffixList = ref.element.getDomainSuffixList();
        SecLinkConfig currentConfig = SecLink.config;
        // The SDK suffix list is created on first use and appended to, so entries already present
        // are kept.
        if (currentConfig.domainSuffixes == null) {
            currentConfig.domainSuffixes = new ArrayList<>();
        }
        currentConfig.domainSuffixes.addAll(suffixList);
        // In debug builds the disableJsbAuth debug setting forces SecLink off; in every other case
        // the config's isTurnOn decides.
        if (DebugFlags.isDebugEnabled) {
            DebugSettings debugSettings = DebugSettings.INSTANCE;
            if (DebugSettings.getDebugConfig().disableJsbAuth) {
                SecLink.enabled = false;
            } else {
                SecLink.enabled = ref.element.isTurnOn();
            }
        } else {
            SecLink.enabled = ref.element.isTurnOn();
        }

        NetworkClient.postMethod = new NetworkPostMethod(ref);
        companion.getInstance().addListener(new LocaleChangeListener());
    }
}
