package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamAudioFileData implements Serializable {

    public String uri;
  /**
   * The long fields are primitives: an unset duration, index or part number reads as 0, not null.
   */
  @FieldAlias("duration_ms")
    public long durationMs;
  @FieldAlias("sentence_index")
    public long sentenceIndex;
  @FieldAlias("predict_duration_ms")
    public long predictDurationMs;
  @FieldAlias("part_no")
    public long partNo;
  @FieldAlias("reader_sentence_part")
    public ReaderSentencePart readerSentencePart;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
