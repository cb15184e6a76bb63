package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 磁盘写入参数
 * */
public class DiskWriteParams {

    /*** 需要写入的磁盘key*/
    @SerializedName("key")
    public String key;
    /*** 是否持久化存储*/
    @SerializedName("disk_storage")
    public boolean diskStorage;
    /*** 需要存储的数据*/
    @SerializedName("data")
    public String data;
}
