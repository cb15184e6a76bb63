package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchHighlightItem  implements Serializable {
    public String text;
    /**
     * Each inner list holds Long positions into text. No length or order is enforced here.
     */
    @b_2("high_light_position")
    public List<List<Long>> highLightPosition;
    @b_2("rich_text")
    public String richText;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
