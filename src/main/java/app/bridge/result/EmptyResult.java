/*
 * A result model with no content, for bridge calls that report success without data.
 */
package app.bridge.result;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import org.json.JSONObject;

import kotlin.collections.MapsKt;


public final class EmptyResult implements XBaseResultModel {
    @Override
    public Map<String, Object> convert() {
        MapsKt.emptyMap();
        // Both forms are empty; toJSON builds a new object on each call.
        return MapsKt.emptyMap();
    }

    @Override
    public JSONObject toJSON() {
        return new JSONObject();
    }
}
