/*
 * Success path of the geo name id lookup. It reports the app instance id and logs the returned geo
 * name id, unless that id is in the helper's excluded list, in which case it does nothing.
 */
package app.account;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.GetGeoNameIDResponse;

import io.reactivex.functions.Consumer;

public final class GeoNameIdResponseConsumer<T> implements Consumer {
    public final String appInstanceId;

    public GeoNameIdResponseConsumer(String str) {
        this.appInstanceId = str;
    }

    @Override
    public final void accept(Object obj) {
        GetGeoNameIDResponse getGeoNameIDResponse = (GetGeoNameIDResponse) obj;
        // contains compares with equals, so a null geoNameID matches nothing in the list. It is
        // then reported, and "null" is logged.
        if (!AppInstanceIdHelper.excludedGeoNameIds.contains(getGeoNameIDResponse.geoNameID)) {
            AppInstanceIdHelper.reportAppInstanceId(AppInstanceIdHelper.INSTANCE, this.appInstanceId);
            StringBuilder sb = new StringBuilder();
            sb.append("reportAppInstanceIdByServerInfo success, geoNameId: ");
            sb.append(getGeoNameIDResponse.geoNameID);
            LogUtils2.debugLogAlt("AppInstanceIdHelper", sb.toString());
        }
    }
}
