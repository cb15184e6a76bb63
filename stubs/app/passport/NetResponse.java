// Stands in for the account SDK's response type (here under app.passport), written from its callers:
// the url, HTTP status, headers and body text of one answer.
package app.passport;

import java.util.List;

public class NetResponse {
    public final String url;
    public final int statusCode;
    public final List<NetHeader> headers;
    public final String body;

    public NetResponse(String url, int statusCode, List<NetHeader> headers, String body) {
        this.url = url;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
