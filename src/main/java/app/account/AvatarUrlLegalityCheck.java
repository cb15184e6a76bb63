/*
 * Checks, as a no-argument callback, whether the host of the final avatar URL is on the configured
 * list of legal avatar domains. When it is not, it reports an "illegal_user_avatar" event with all
 * three URLs and the user id. The check does nothing and returns Unit when the final URL is null
 * or empty, the domain list is null or empty, or the URL has no host. The host must equal a listed
 * domain exactly, so img.example.com does not match example.com. Exceptions, checked ones
 * included, are rethrown unchanged through sneakyThrow.
 */
package app.account;

import android.net.Uri;

import app.config.model.AvatarDomainConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig;

import core.monitor.EventReporter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class AvatarUrlLegalityCheck extends Lambda implements Function0 {
    public final String $accountAvatarUrl;
    public final String $connectAvatarUrl;
    public final String $finalAvatarUrl;
    /**
     * Supplies the user id for the report.
     */
    public final AccountManager2 this$0;

    @Override
    public final Object invoke() {
        try {
            if (!(this.$finalAvatarUrl == null || this.$finalAvatarUrl.length() == 0)) {
                AvatarDomainConfig avatarDomainConfig = (AvatarDomainConfig) SsConfigManager.getSettings(ILegalUserAvatarDomainConfig.class);
                // A missing config falls back to new AvatarDomainConfig(null, 1), and whatever
                // list that yields passes the same null-or-empty check.
                List<String> legalUserAvatarDomains = (avatarDomainConfig == null ? new AvatarDomainConfig(null, 1) : avatarDomainConfig).getLegalUserAvatarDomains();
                if (!(legalUserAvatarDomains == null || legalUserAvatarDomains.isEmpty())) {
                    String host = Uri.parse(this.$finalAvatarUrl).getHost();
                    if (!(host == null || host.length() == 0)) {
                        Iterator<String> it = legalUserAvatarDomains.iterator();
                        // The loop stops at the first exact host match without reporting, or
                        // reports once after the last domain fails to match.
                        while (true) {
                            if (!it.hasNext()) {
                                // Host matches none of the allowed avatar domains: report it
                                JSONObject jSONObject = new JSONObject();
                                String finalAvatarUrl = this.$finalAvatarUrl;
                                String accountAvatarUrl = this.$accountAvatarUrl;
                                String connectAvatarUrl = this.$connectAvatarUrl;
                                AccountManager2 accountManager2 = this.this$0;
                                jSONObject.putOpt("finalAvatarUrl", finalAvatarUrl);
                                jSONObject.putOpt("accountAvatarUrl", accountAvatarUrl);
                                jSONObject.putOpt("connectAvatarUrl", connectAvatarUrl);
                                jSONObject.putOpt("uid", accountManager2.getUserIdString());
                                EventReporter.report("illegal_user_avatar", jSONObject, null, null);
                                break;
                            } else if (Intrinsics.areEqual(host, it.next())) {
                                break;
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AvatarUrlLegalityCheck(String finalAvatarUrl, String accountAvatarUrl, String connectAvatarUrl, AccountManager2 accountManager2) {
        // Arity 0, matching Function0.
        super(0);
        this.$finalAvatarUrl = finalAvatarUrl;
        this.$accountAvatarUrl = accountAvatarUrl;
        this.$connectAvatarUrl = connectAvatarUrl;
        this.this$0 = accountManager2;
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
