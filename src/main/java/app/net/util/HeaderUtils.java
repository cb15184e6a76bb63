package app.net.util;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

/**
 * Reading response headers.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * The value of the first header named name (case-insensitive), or null.
     */
    public static String getHeaderValue(List<Header> headers, String name) {
        if (headers == null || name == null) {
            return null;
        }
        for (Header header : headers) {
            if (header != null && name.equalsIgnoreCase(header.getName())) {
                return header.getValue();
            }
        }
        return null;
    }
}
