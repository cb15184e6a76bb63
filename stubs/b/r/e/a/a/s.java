// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: a signed-in user's session (token, user id, user name).
package b.r.e.a.a;

import com.twitter.sdk.android.core.TwitterAuthToken;

public class s {
    private final TwitterAuthToken token;
    private final long userId;
    private final String userName;

    public s(TwitterAuthToken token, long userId, String userName) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken a() {
        return token;
    }

    public long b() {
        return userId;
    }

    public String c() {
        return userName;
    }
}
