/*
 * Request carrying a digg action for one comment id, with service id and target type enums and the
 * common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DiggRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    /**
     * A missing comment id goes out as 0, because a primitive long cannot be null.
     */
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("digg_type")
    public DiggActionType diggType;
    @SerializedName("target_type")
    public DiggTargetType targetType;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
