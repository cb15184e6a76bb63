package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetSearchCellChangeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public NovelGender gender;
    /**
     * limit, offset and tabType are primitive longs, so each one reads 0 when unset.
     */
    public long limit;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
    @b_2("time_zone")
    public String timeZone;
    @b_2("change_type")
    public NovelCellChangeScene changeType;
    /**
     * filterIds stays null unless set, so check it before adding or reading entries.
     */
    @b_2("filter_ids")
    public List<String> filterIds;
    @b_2("cell_id")
    public String cellId;
    @b_2("tab_type")
    public long tabType;
    @b_2("cell_sub_id")
    public String cellSubId;
    @b_2("cell_gender")
    public NovelGender cellGender;
    @b_2("plan_id")
    public String planId;
}
