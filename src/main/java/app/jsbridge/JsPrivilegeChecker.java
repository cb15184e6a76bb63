/*
 * Decides whether a page URL may call protected JS bridge methods. checkSafeList parses the URL
 * and requires http, https or a scheme from the remote auth config. It then accepts the host if it
 * is in the built-in list or the config's domain list. Debug or local channel builds also accept a
 * wider host list, or skip the check through a debug setting. Release builds report rejections,
 * and any URL not accepted here goes to the base service's own check.
 */
package app.jsbridge;

import android.util.Pair;

import app.channel.ChannelChecker;
import app.config4.JsbAuthConfigModel;
import app.debug.DebugSettings;
import push.util.PushUtils;

import com.bytedance.sdk.bridge.js.auth.JSBridgePrivilegeService;
import com.fenrivel.baselib.base.BaseApplication;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class JsPrivilegeChecker extends JSBridgePrivilegeService {

    public final boolean isDebugMode;

    public final JsbAuthConfigModel authConfig;

    public static final List<String> allowedSchemes = Arrays.asList("http", "https");

    public static final List<String> trustedHosts = Arrays.asList("api.app.example",
            "gateway-va.app.example",
            "gateway-sg.app.example",
            "growth-sg.app.example",
            "growth-va.app.example",
            "cdn-1.app.example",
            "cdn-2.app.example",
            "cdn-3.app.example",
            "site.example",
            "www.site.example"
    );

    public static final List<String> debugTrustedHosts = Arrays.asList("api.app.example",
            "gateway-va.app.example",
            "gateway-sg.app.example",
            "sandbox.app.example",
            "test.app.example",
            "api.staging-gateway.app.example",
            "test-2.app.example",
            "jsb-test.app.example",
            "storage-test.app.example",
            "growth-sg.app.example",
            "growth-va.app.example",
            "cdn-1.app.example",
            "cdn-2.app.example",
            "staging.app.example",
            "site.example"
    );

    /** trustedHosts and debugTrustedHosts, as the hybrid kit's safe-host setup reads them. */
    public static final List<String> ONLINE_PERMIT_HOST = trustedHosts;
    public static final List<String> DEBUG_PERMIT_HOST = debugTrustedHosts;
    /** The same two lists under the names the secure-link setup reads. */
    public static final List<String> trustedDomains = trustedHosts;
    public static final List<String> debugTrustedDomains = debugTrustedHosts;

    public JsPrivilegeChecker(JsbAuthConfigModel authConfig) {
        super();
        // Fixed when the checker is built: release builds report failed checks, while debug builds
        // stay quiet and get the extra allowances.
        this.isDebugMode = ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext());
        this.authConfig = authConfig;
    }

    @Override
    public boolean checkSafeList(String url) {
        String host = "";
        String scheme = "";
        Pair<String, String> uriInfo = new Pair<>(host, scheme);
        try {
            URI uri = new URI(url);
            host = uri.getHost();
            scheme = uri.getScheme();
            uriInfo = new Pair<>(host, scheme);
        } catch (URISyntaxException e) {
            // A malformed URL is only logged; checking goes on with the pair's initial values
            // rather than throwing.
            e.printStackTrace();
        }
        String domain = uriInfo.first;
        String scheme2 = uriInfo.second;
        // Schemes are compared lower-cased, so HTTPS passes, while the host is compared exactly as
        // parsed, with no case folding.
        scheme2 = scheme2 == null ? "" : scheme2.toLowerCase(Locale.ROOT);
        boolean check = allowedSchemes.contains(scheme2);
        if (!check) {
            // The remote scheme whitelist is consulted only when the scheme is not http or https;
            // a null config or list adds nothing.
            if (authConfig != null && authConfig.getSchemeWhiteList() != null) {
                check = authConfig.getSchemeWhiteList().contains(scheme2);
            }
        }
        if (!check) {
            if (!isDebugMode) {
                PushUtils.reportUnreachable("Js privilege check scheme error, url:"+url);
            }
            // A bad scheme fails at once, without asking the base service.
            return false;
        }
        check = trustedHosts.contains(domain);
        if (check) return true;
        if (authConfig != null && authConfig.getDomainSuffixWhiteList() != null) {
            // Checks whether the whole host string is an entry of the config's domain list; a null
            // config or list skips the step.
            check = authConfig.getDomainSuffixWhiteList().contains(domain);
        }
        if (check) return true;

        if (isDebugMode) {
            if (debugTrustedHosts.contains(domain)) return true;

            DebugSettings debugSettings = DebugSettings.getInstance();
            if (debugSettings.disableJsbAuth) {
                return true;
            }
        }
        if (!isDebugMode) {
            // The reported size tells the cases apart: -2 when there is no config, -1 when it has
            // no domain list, otherwise the list's size, e.g. 5.
            int domainSize = authConfig == null ? -2 : (authConfig.getDomainSuffixWhiteList() == null ? -1 : authConfig.getDomainSuffixWhiteList().size());
            PushUtils.reportUnreachable("Js privilege check final error, authconfig domain size:"+domainSize+" url:"+url);
        }
        // Every host not accepted above, in any build, ends with the base service's answer.
        return super.checkSafeList(url);
    }
}
