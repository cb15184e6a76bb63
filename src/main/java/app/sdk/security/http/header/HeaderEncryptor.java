package app.sdk.security.http.header;

import android.util.Pair;

import java.util.List;

/**
 * Signs a monitor upload's url for the maker's servers, adding the signature headers to the list.
 * The app's server here (on this machine) asks for no signature, so the url goes as it is and no
 * header is added.
 */
public class HeaderEncryptor {

    public static String encryptUrl(String url, List<Pair<String, String>> headers) {
        return url;
    }
}
