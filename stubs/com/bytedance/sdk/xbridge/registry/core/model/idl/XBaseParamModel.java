// Stand-in for com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel (the bridge SDK's call parameters), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.Map;

import org.json.JSONObject;

public interface XBaseParamModel {
    Map<String, Object> convert();

    JSONObject toJSON();
}
