package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetWarningToneRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    @b_2("audio_language")
    public String audioLanguage;
    @b_2("book_id")
    public String bookId;
    @b_2("item_id")
    public String itemId;
    /**
     * language has no annotation, unlike audioLanguage. They are two separate fields, not one
     * field under two names.
     */
    public String language;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public Map<String, String> params;
    @b_2("sentence_template")
    public SentenceTemplate sentenceTemplate;
    /**
     * toneId is a primitive int, so an unset tone reads as 0.
     */
    @b_2("tone_id")
    public int toneId;
}
