/*
 * Holds one tag record that Gson maps to and from JSON; group_id and english_name are renamed
 * keys, the other fields use their own names, and genre and type are nested model types.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TagData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("group_id")
    public String groupId;
    public String id;
    public String name;
    @SerializedName("english_name")
    public String englishName;
    public I18nNovelGenre genre;
    public TagType type;
    public boolean focus;
}
