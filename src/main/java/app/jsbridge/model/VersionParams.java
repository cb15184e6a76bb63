package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 版本参数
 * */
public class VersionParams {

    /***应用版本属性值*/
    @SerializedName("version")
    public long version;
}
