/*
 * RPC model for one ad entry: frequency-control settings, a list of ad ids, a position and a
 * priority, all filled by Gson from snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Ad implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("ad_freq_control")
    public AdFreqControl adFreqControl;
    @SerializedName("ad_id_list")
    public List<String> adIdList;
    /**
     * Read through AdPosition's SerializedName strings, so a JSON value of 5 becomes LockChapter.
     */
    @SerializedName("ad_position")
    public AdPosition adPosition;
    @SerializedName("ad_priority")
    public int adPriority;
}
