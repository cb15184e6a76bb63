/*
 * Gson holder mapping JSON keys key and disk_storage; a missing disk_storage leaves the flag
 * false.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class DiskKeyStorageParams {

    /**
     * 磁盘key
     */
    @SerializedName("key")
    public  String key;

    /**
     * 是否是磁盘存储
     */
    @SerializedName("disk_storage")
    public boolean diskStorage;
}
