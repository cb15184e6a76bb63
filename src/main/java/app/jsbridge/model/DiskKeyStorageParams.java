package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * Carries the same two keys as DiskKeyParams, "key" and "disk_storage".
 */
public class DiskKeyStorageParams {

    /**
     * 磁盘key
     */
    @b_2("key")
    public  String key;

    /**
     * 是否是磁盘存储
     */
    @b_2("disk_storage")
    public boolean diskStorage;
}
