package httpdns.core.cache.util;

import java.util.regex.Pattern;

/**
 * Whether a string is an IPv4 or IPv6 address literal.
 */
public class IpAddressUtils {

    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isIpv4(String text) {
        return text != null && IPV4.matcher(text).matches();
    }

    public static boolean isIpv6(String text) {
        if (text == null || text.indexOf(':') < 0) {
            return false;
        }
        String address = text.startsWith("[") && text.endsWith("]") ? text.substring(1, text.length() - 1) : text;
        return address.matches("^[0-9A-Fa-f:.]+$") && address.split(":", -1).length <= 9;
    }
}
