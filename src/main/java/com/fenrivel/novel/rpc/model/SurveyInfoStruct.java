package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SurveyInfoStruct implements Serializable {

  @FieldAlias("survey_tags")
    public List<TagData> surveyTags;
  /**
   * The long fields are primitives, so unset counts, days and position all read as 0.
   */
  @FieldAlias("min_show_times")
    public long minShowTimes;
  @FieldAlias("min_limit_days")
    public long minLimitDays;
  @FieldAlias("insert_position")
    public long insertPosition;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
