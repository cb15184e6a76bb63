package com.fenrivel.novel.rpc.model;

import app.rpc.core.annotation.RpcParamLocation;
import app.rpc.core.annotation.UgStateProvider;
import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class MGetFullRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public String key;
    @b_2("book_id")
    public String bookId;
    /**
     * Sits beside the itemIds list; nothing in this class ties the two together.
     */
    @b_2("item_id_list")
    public String itemIdList;
    @b_2("not_need_rich_content")
    public boolean notNeedRichContent;
    /**
     * The only field here with a HEADER location. It is primitive, so unset and false look the
     * same.
     */
    @RpcParamLocation(RpcMeta.HEADER)
    @b_2("X-Xs-From-Web")
    public boolean isFromWeb;
    @b_2("item_ids")
    public List<String> itemIds;
}
