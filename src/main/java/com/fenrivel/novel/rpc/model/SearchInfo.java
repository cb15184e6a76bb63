package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SearchInfo  implements Serializable {
    @b_2("word_type")
    public WordType wordType;
    @b_2("search_source_book_genre")
    public I18nNovelGenre searchSourceBookGenre;
    /**
     * Book and source ids are Strings, not longs, so compare them with equals, not numerically.
     */
    @b_2("search_source_book_id")
    public String searchSourceBookId;
    @b_2("search_source_id")
    public String searchSourceId;
    @b_2("search_jump_schema")
    public String searchJumpSchema;
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
