// Stand-in for com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel (the bridge SDK's call result), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.Map;

import org.json.JSONObject;

public interface XBaseResultModel {
    Map<String, Object> convert();

    JSONObject toJSON();
}
