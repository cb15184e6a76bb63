/*
 * Pairs plain text with a rich_text string and highlight positions. Gson reads high_light_position
 * as a JSON array of arrays of long values.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchHighlightItem  implements Serializable {
    public String text;
    @SerializedName("high_light_position")
    public List<List<Long>> highLightPosition;
    @SerializedName("rich_text")
    public String richText;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
