package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StreamAudioInfoData implements Serializable {

  @FieldAlias("task_id")
    public String taskId;
    public String domain;

    public long status;
  @FieldAlias("audio_datas")
    public List<StreamAudioFileData> audioDatas;
  @FieldAlias("predict_audio_duration_ms")
    public long predictAudioDurationMs;
  @FieldAlias("req_gap_ms")
    public long reqGapMs;
  /**
   * Unlike the other numeric fields this is an int, so values beyond the int range cannot be held.
   */
  @FieldAlias("crypt_status")
    public int cryptStatus;
  @FieldAlias("is_encrypt")
    public boolean isEncrypt;
  @FieldAlias("encryption_key_ver")
    public long encryptionKeyVer;
  @FieldAlias("encryption_key")
    public String encryptionKey;
  @FieldAlias("content_md5")
    public String contentMd5;
  @FieldAlias("is_end")
    public boolean isEnd;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
