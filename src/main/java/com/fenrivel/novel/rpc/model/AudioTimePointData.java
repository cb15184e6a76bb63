package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AudioTimePointData implements Serializable {
    @FieldAlias("item_version")
    public String itemVersion;
    /**
     * Both lists hold AudioTimePoint under separate keys. Neither has an initializer, so either
     * may be null.
     */
    @FieldAlias("time_points")
    public List<AudioTimePoint> timePoints;
    @FieldAlias("audio_time_points")
    public List<AudioTimePoint> audioTimePoints;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
