/*
 * Holds VIP membership timing and status that Gson fills from the start_time, left_time,
 * expire_time and status keys, and prints them in toString for logs. As a Serializable it can also
 * be passed through Java serialization.
 */
package com.fenrivel.novel.user.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.gsonopt.annotation.GsonOptBean;
import com.fenrivel.novel.rpc.model.VipStatusType;

import java.io.Serializable;

@GsonOptBean
public final class VipInfoModel implements Serializable {
   @SerializedName("start_time")
   public long startTime;
   @SerializedName("left_time")
   public long leftTime;
   @SerializedName("expire_time")
   public long expireTime;
   @SerializedName("status")
   public VipStatusType status;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VipInfoModel(startTime=").append(this.startTime).append(", leftTime=").append(this.leftTime).append(", expireTime=").append(this.expireTime).append(", status=").append(this.status).append(')');
      return builder.toString();
   }
}
