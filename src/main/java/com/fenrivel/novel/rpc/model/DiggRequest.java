package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DiggRequest implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    @b_2("comment_id")
    public long commentId;
    /**
     * The enum fields may be null, and commentId reads 0 when unset.
     */
    @b_2("digg_type")
    public DiggActionType diggType;
    @b_2("target_type")
    public DiggTargetType targetType;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
