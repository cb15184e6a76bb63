/*
 * Groups a WordType with the search source's book genre, book id, source id and jump schema, each
 * under its own snake_case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SearchInfo  implements Serializable {
    /**
     * Gson leaves this null when the JSON string matches none of the annotation strings in
     * WordType.
     */
    @SerializedName("word_type")
    public WordType wordType;
    @SerializedName("search_source_book_genre")
    public I18nNovelGenre searchSourceBookGenre;
    @SerializedName("search_source_book_id")
    public String searchSourceBookId;
    @SerializedName("search_source_id")
    public String searchSourceId;
    @SerializedName("search_jump_schema")
    public String searchJumpSchema;
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
