package httpdns.core.cache.util;

import java.util.regex.Pattern;

/**
 * Whether a string is a host name that can be resolved: letters, digits, '-' and '.', at most
 * 253 characters.
 */
public class HostValidator {

    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9\\-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9\\-]{0,61}[A-Za-z0-9])?)*\\.?$");

    public static boolean isValid(String host) {
        return host != null && host.length() > 0 && host.length() <= 253 && HOST.matcher(host).matches();
    }
}
