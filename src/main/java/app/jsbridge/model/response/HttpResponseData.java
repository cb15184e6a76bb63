package app.jsbridge.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * json请求返回的数据详情
 * */
public class HttpResponseData {

    /*** 返回的数据*/
    @SerializedName("body")
    public String body;
    /*** 请求连接返回的Head头*/
    @SerializedName("headers")
    public Map<String, String> headers;
    /*** 请求结果返回的code*/
    @SerializedName("status")
    public int status;
}
