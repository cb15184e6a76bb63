package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * 磁盘key参数
 * */
public class DiskKeyParams {

    /*** 需要获取的磁盘key*/
    @b_2("key")
    public String key;
    /*** 是否是磁盘存储*/
    @b_2("disk_storage")
    public boolean diskStorage;
}
