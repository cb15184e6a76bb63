package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * 磁盘写入参数
 * */
public class DiskWriteParams {

    /*** 需要写入的磁盘key*/
    @b_2("key")
    public String key;
    /*** 是否持久化存储*/
    @b_2("disk_storage")
    public boolean diskStorage;
    /*** 需要存储的数据*/
    @b_2("data")
    public String data;
}
