package network.request.params;

import java.util.Map;

/** The answer handed back to the page: status, client code, headers and body. */
public class ResponseData {
    public int code;
    public Integer clientCode;
    public Map<String, String> responseHeaders;
    public Object body;
    public String rawResponse;
    public String bodyEncoding;
}
