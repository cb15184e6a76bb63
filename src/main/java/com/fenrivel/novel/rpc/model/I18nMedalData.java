package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class I18nMedalData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * createTime and medalId are primitive longs, so 0 is also what an unset value reads as.
     */
    @b_2("create_time")
    public long createTime;
    public String description;
    @b_2("medal_id")
    public long medalId;
    public String name;
    @b_2("normal_cover_url")
    public String normalCoverURL;
    @b_2("shadow_cover_url")
    public String shadowCoverURL;
    @b_2("small_cover_url")
    public String smallCoverURL;
}
