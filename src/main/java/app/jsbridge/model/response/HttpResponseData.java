package app.jsbridge.model.response;

import b.j.d.w.b_2;

import java.util.Map;

/**
 * json请求返回的数据详情
 * */
public class HttpResponseData {

    /*** 返回的数据*/
    @b_2("body")
    public String body;
    /*** 请求连接返回的Head头*/
    @b_2("headers")
    public Map<String, String> headers;
    /*** 请求结果返回的code*/
    @b_2("status")
    public int status;
}
