package lib.sdk.router;

import java.util.HashSet;
import java.util.Set;

/** The url schemes the router opens: the app's own scheme and those set by setSchemes. */
public class SchemeRouter {
    private final Set<String> schemes = new HashSet<>();

    public SchemeRouter(String scheme) {
        if (scheme != null) {
            schemes.add(scheme);
        }
    }

    public void setSchemes(String[] schemes) {
        for (String scheme : schemes) {
            this.schemes.add(scheme);
        }
    }

    public boolean accepts(String scheme) {
        return schemes.contains(scheme);
    }
}
