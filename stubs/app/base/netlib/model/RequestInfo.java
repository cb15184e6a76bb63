// Stands in for the network SDK's request info on a response; written from its callers: the connection's ip, the extra info and the CDN verify result.
package app.base.netlib.model;

import app.melveren.extra.CookieRequestExtra;

public class RequestInfo {
    public String ip;
    public CookieRequestExtra requestExtraInfo;
    public int verifyResult;
}
