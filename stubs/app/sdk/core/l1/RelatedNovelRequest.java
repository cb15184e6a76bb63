// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: the outcome of a finished login (its access token).
package app.sdk.core.l1;

import com.facebook.AccessToken;

public class RelatedNovelRequest {
    public final AccessToken accessToken;

    public RelatedNovelRequest(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
