/*
 * Carries a reward callback as Gson maps it: user and transaction ids, reward name and amount, a
 * sign string, an extra string, and a nested common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PangleCallbackRequest implements Serializable{
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("user_id")
  public String userId;

  @SerializedName("trans_id")
  public String transId;
  @SerializedName("reward_name")
  public String rewardName;
  /**
   * Primitive int, so an absent amount reads as 0, not null.
   */
  @SerializedName("reward_amount")
  public int rewardAmount;
  public String sign;
  public String extra;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

}
