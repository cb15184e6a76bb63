/*
 * Gson-mapped description of an HTTP request from a web page: url, method, a header map, a params
 * map and a JSON data map.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 请求json格式的参数
 * */
public class RequestParams2 {

    /***JSON 格式的参数*/
    @SerializedName("data")
    public Map<String, Object> data;
    /*** 请求header*/
    @SerializedName("header")
    public Map<String, Object> headers;
    /***请求方式*/
    @SerializedName("method")
    public String method;
    /*** 请求参数的参数组合*/
    @SerializedName("params")
    public Map<String, Object> params;
    /*** 请求连接*/
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        // Null fields print as the word null, maps print through their own toString, and the label
        // reads RequestParams rather than RequestParams2.
        return "RequestParams{" +
                "data=" + data +
                ", headers=" + headers +
                ", method='" + method + '\'' +
                ", params=" + params +
                ", url='" + url + '\'' +
                '}';
    }
}
