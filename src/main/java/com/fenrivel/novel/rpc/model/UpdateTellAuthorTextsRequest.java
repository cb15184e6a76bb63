package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateTellAuthorTextsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b_2("item_id")
    public String itemId;
    /**
     * The elements are boxed Integers: the list and each entry may be null, and unboxing a null
     * entry throws.
     */
    @b_2("text_ids")
    public List<Integer> textIds;
    @b_2("book_id")
    public String bookId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
