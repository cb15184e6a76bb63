/*
 * Carries a list of book tabs plus which tab is selected, identified both by a scene and by a
 * numeric tab type; Gson maps each field to its snake_case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * All three fields are marked with ParamType.BODY.
 */
@UgStateProvider
@RpcKeep
public class BookTabData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @Param(ParamType.BODY)
    @SerializedName("book_tab_infos")
    public List<BookTabInfo> bookTabInfos;

    @Param(ParamType.BODY)
    @SerializedName("select_tab_scene")
    public TabScene selectTabScene;

    /**
     * A primitive long, so a response lacking this key leaves it 0 rather than null.
     */
    @Param(ParamType.BODY)
    @SerializedName("select_tab_type")
    public long selectTabType;
}
