// Stands in for the TikTok login kit (shortened in the app as b.p.a.a), which no registry serves; written
// from its callers: b() makes a fresh PKCE code verifier (43 url-safe characters from 32 random bytes).
package b.p.a.a.a.c;

import android.util.Base64;

import java.security.SecureRandom;

public class a {
    public static String b() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
