package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.QueryParam;
import app.rpc.annotation.UgStateProvider;
import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@UgStateProvider
public class SearchFrontPageRequest implements Serializable {

    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * timeZone is a plain String with no format checked here.
     */
    @b_2("time_zone")
    public String timeZone;
    @b_2("last_query")
    public String lastQuery;

    @QueryParam(FieldType.QUERY)
    @b_2("feature_switch")
    public String featureSwitch;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
