/*
 * Holds the host names accepted for user avatar images, with a built-in list of four hosts that is
 * used when bit 1 of defaultMask is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class AvatarDomainConfig {
    public static final Companion Companion = new Companion(null);
    @SerializedName("legal_user_avatar_domain")
    private final List<String> legalUserAvatarDomains;

    // bit 1 of defaultMask selects the default domain list
    public AvatarDomainConfig(List<String> legalUserAvatarDomains, int defaultMask) {
        // With a mask lacking bit 1, the argument is kept as given, including null.
        List<String> domains = (defaultMask & 1) != 0
                ? CollectionsKt.listOf(new String[]{"img-1.example", "img-2.example", "passport-1.example", "passport-2.example"})
                : legalUserAvatarDomains;
        this.legalUserAvatarDomains = domains;
    }

    public AvatarDomainConfig() {
        // Passing null with mask 1 means this constructor always yields the four-host default.
        this(null, 1);
    }

    public final List<String> getLegalUserAvatarDomains() {
        return this.legalUserAvatarDomains;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
