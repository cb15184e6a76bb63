/*
 * Uploads a batch of events: a key, timestamp and version, then a list of EventType values.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class UploadEventRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String key;
    public long timestamp;
    public long version;
    public List<EventType> event;
    /**
     * Each list element is its own string-to-string map, read from a JSON array of objects.
     */
    @SerializedName("attribute_info")
    public List<Map<String, String>> attributeInfo;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
