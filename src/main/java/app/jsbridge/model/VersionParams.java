package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * 版本参数
 * */
public class VersionParams {

    /***应用版本属性值*/
    @b_2("version")
    public long version;
}
