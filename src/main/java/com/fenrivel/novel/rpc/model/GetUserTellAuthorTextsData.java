package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserTellAuthorTextsData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * Text ids are boxed Integers, so the list itself or any element in it may be null.
     */
    @b_2("text_ids")
    public List<Integer> textIds;
}
