/*
 * Status of a streamed audio task: its id and domain, a list of StreamAudioFileData parts,
 * predicted total duration, request gap, encryption details and an end flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StreamAudioInfoData implements Serializable {

  @SerializedName("task_id")
    public String taskId;
    public String domain;

    public long status;
  /**
   * Null when audio_datas is absent; each element is decoded as StreamAudioFileData.
   */
  @SerializedName("audio_datas")
    public List<StreamAudioFileData> audioDatas;
  @SerializedName("predict_audio_duration_ms")
    public long predictAudioDurationMs;
  @SerializedName("req_gap_ms")
    public long reqGapMs;
  /**
   * An int, while status and encryptionKeyVer are longs; all read as 0 when their keys are
   * missing.
   */
  @SerializedName("crypt_status")
    public int cryptStatus;
  @SerializedName("is_encrypt")
    public boolean isEncrypt;
  @SerializedName("encryption_key_ver")
    public long encryptionKeyVer;
  @SerializedName("encryption_key")
    public String encryptionKey;
  @SerializedName("content_md5")
    public String contentMd5;
  /**
   * Primitive, so a reply without is_end reads as false.
   */
  @SerializedName("is_end")
    public boolean isEnd;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
