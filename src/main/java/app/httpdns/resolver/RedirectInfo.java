package app.httpdns.resolver;

/**
 * One redirect that a call followed.
 */
public final class RedirectInfo {
    public int statusCode;
    public String method;
    public String location;
}
