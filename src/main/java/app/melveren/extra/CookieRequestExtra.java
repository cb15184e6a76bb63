package app.melveren.extra;

import app.lifecycle.extra.RequestExtraInfo;

/**
 * The extra information of a request that carries cookies, and the remote ip it went to.
 */
public class CookieRequestExtra extends RequestExtraInfo {
    public String remoteIp;
}
