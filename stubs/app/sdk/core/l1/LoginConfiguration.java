// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: what a login asks for (permissions, plus two settings the callers leave
// at null and 2).
package app.sdk.core.l1;

import java.util.Collection;

public class LoginConfiguration {
    public final Collection<String> permissions;
    public final String extra;
    public final int mode;

    public LoginConfiguration(Collection<String> permissions, String extra, int mode) {
        this.permissions = permissions;
        this.extra = extra;
        this.mode = mode;
    }
}
