/*
 * Produces the guest record under uid "0" for the recorder's lazy otherUidReadInfo. It reuses
 * cachedUserReadInfo when a record was loaded while nobody was logged in; otherwise it reads the
 * guest preferences file.
 */
package app.account;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserReadInfoProvider extends Lambda implements Function0 {
    public final ReadInfoRecorder owner;
    public final Context context;

    public UserReadInfoProvider(ReadInfoRecorder owner, Context context) {
        super(0);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke() {
        ReadInfoRecorder.UserReadInfo userReadInfo = owner.cachedUserReadInfo;
        if (userReadInfo == null) {
            userReadInfo = owner.loadUserReadInfo(owner.getUserReadInfoPrefs(context, "0"));
        }
        return userReadInfo;
    }
}
