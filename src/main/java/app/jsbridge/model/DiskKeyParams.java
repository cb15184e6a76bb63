package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 磁盘key参数
 * */
public class DiskKeyParams {

    /*** 需要获取的磁盘key*/
    @SerializedName("key")
    public String key;
    /*** 是否是磁盘存储*/
    @SerializedName("disk_storage")
    public boolean diskStorage;
}
