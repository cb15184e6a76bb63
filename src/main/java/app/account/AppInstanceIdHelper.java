/*
 * Sends the app instance id as a tracking event and holds the geo name ids for which the
 * region-checked path skips that report.
 */
package app.account;

import app.util2.AppUtils;

import java.util.ArrayList;

public final class AppInstanceIdHelper {
    public static final AppInstanceIdHelper INSTANCE = new AppInstanceIdHelper();
    // Geo name IDs for which the server-region check skips the report
    public static final ArrayList<Long> excludedGeoNameIds = kotlin.collections.CollectionsKt.arrayListOf(new Long[]{5332921L, 5417618L, 6254928L, 5549030L, 4831725L});

    public static final void reportAppInstanceId(AppInstanceIdHelper helper, String appInstanceId) {
        // The id is the value paired with the "app_instance_id" key, and the other arguments are
        // fixed event labels.
        AppUtils.newPairAndSend("app_instance_id", appInstanceId, "growth_deepevent", "3", "firebase_to_server");
    }
}
