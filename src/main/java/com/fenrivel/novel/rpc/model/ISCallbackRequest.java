/*
 * Carries a reward callback: a unique event id, the user, the reward amount, a timestamp and a
 * signature, plus the shared I18nNovelCommonParam context. eventId, rewards, timestamp and
 * signature use their field names as JSON keys, while userId travels as "applicationUserId" and
 * the context as "NovelCommonParam".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ISCallbackRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    /**
     * 下发的唯一id
     */
    public String eventId;

    /**
     * 用户id
     */
    @SerializedName("applicationUserId")
    public String userId;

    /**
     * 下发奖励
     */
    public long rewards;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 签名
     */
    public String signature;

    /**
     * novelapp中的参数
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
