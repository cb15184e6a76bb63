/*
 * Survey settings: a list of TagData tags with three long limits for show count, days and insert
 * position.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SurveyInfoStruct implements Serializable {

  @SerializedName("survey_tags")
    public List<TagData> surveyTags;
  /**
   * Longs, so any limit missing from the reply reads as 0.
   */
  @SerializedName("min_show_times")
    public long minShowTimes;
  @SerializedName("min_limit_days")
    public long minLimitDays;
  @SerializedName("insert_position")
    public long insertPosition;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
