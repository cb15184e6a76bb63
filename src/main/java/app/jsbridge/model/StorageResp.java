/*
 * Reply serialized by Gson carrying a status code and a string value, both final and fixed at
 * construction.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 存储返回值
 * */
public class StorageResp {

    /*** 状态码*/
    @SerializedName("status")
    public final int status;
    /*** 请求的返回值*/
    @SerializedName("value")
    public final String value;

    public StorageResp(int status, String value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public String toString() {
        // The value field is labelled data in this output.
        return "StorageResp{" +
                "status=" + status +
                ", data='" + value + '\'' +
                '}';
    }
}
