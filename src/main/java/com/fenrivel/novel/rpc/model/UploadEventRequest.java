package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class UploadEventRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String key;
    public long timestamp;
    public long version;
    public List<EventType> event;
    /**
     * Each list entry is its own string map; the list, its entries and their values may each be
     * null.
     */
    @b_2("attribute_info")
    public List<Map<String, String>> attributeInfo;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
