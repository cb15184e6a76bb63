// Stand-in for the push SDK's result of one pull check (its shortened package as the app imports it), written from its callers: code -1 is no request, else bit 0x1 asks for the red badge and 0x10 for local push.
package app.base.push.config;

public class PullRequestResult {
    public int code;
    public String reason;
    public long time;

    public boolean isRequest() {
        return code != -1;
    }

    public boolean isRequestRedBadge() {
        return isRequest() && (code & 0x1) == 0x1;
    }

    public boolean isRequestLocalPush() {
        return isRequest() && (code & 0x10) == 0x10;
    }
}
