// Stands in for the network SDK's per-request extra info; written from its callers: the remote ip it is given.
package app.base.netlib.model;

public class CookieRequestExtra {
    public String remoteIp;
}
