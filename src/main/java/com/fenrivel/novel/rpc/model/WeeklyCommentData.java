package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Weekly comment entry. book_id is a string here, and comment stays null until assigned, so check
 * it before use.
 */
@RpcKeep
public class WeeklyCommentData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("book_id")
    public String bookID;
    @FieldAlias("book_name")
    public String bookName;
    @FieldAlias("book_thumb")
    public String bookThumb;
    public NovelCommentFe comment;
    @FieldAlias("item_name")
    public String itemName;
}
