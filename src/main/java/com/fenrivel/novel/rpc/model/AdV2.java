/*
 * Ad entry model in a looser shape than Ad: frequency controls come as a map from name to Integer
 * and the position as a raw string, both read by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class AdV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Keys are not fixed in code; get on a missing key yields a null Integer, which throws if
     * unboxed to int.
     */
    @SerializedName("ad_freq_control_map")
    public Map<String, Integer> adFreqControlMap;
    @SerializedName("ad_id_list")
    public List<String> adIdList;
    @SerializedName("ad_position_str")
    public String adPositionStr;
    @SerializedName("ad_priority")
    public int adPriority;
}
