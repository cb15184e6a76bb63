package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SearchSuggestRequest  implements Serializable {
    @b_2("IsFetchDebug")
    public boolean isFetchDebug;
    @b_2("FetchDebugAbParams")
    public String fetchDebugAbParams;
    public String query;
    /**
     * searchSceneSource is null when unset, since SearchSceneSource has no constant for 0.
     */
    @b_2("search_scene_source")
    public SearchSceneSource searchSceneSource;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
