// Stands in for the verification SDK's (bdturing) network client contract; written from its callers.
package lib.app.turing.net;

import java.util.Map;

public interface NetworkClient {
    byte[] get(String url, Map<String, String> headers);

    byte[] post(String url, Map<String, String> headers, byte[] body);
}
