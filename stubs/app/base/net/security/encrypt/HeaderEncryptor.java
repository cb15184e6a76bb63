// Stands in for the network SDK's URL and header encryption; written from its callers: nothing is encrypted, so the URL is kept (null) and no header is added.
package app.base.net.security.encrypt;

import android.util.Pair;

import java.util.List;

public final class HeaderEncryptor {
    private HeaderEncryptor() {
    }

    public static String encrypt(String url, List<Pair<String, String>> headers) {
        return null;
    }
}
