package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RuleValuePair  implements Serializable {
    public String name;
    public String value;
    /**
     * creationStatus is an enum object, so it is null when unset rather than any default constant.
     */
    @b_2("creation_status")
    public NovelCreationStatus creationStatus;
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
