/*
 * A generic response envelope that Gson fills from the JSON keys code, data and message. Only code
 * 0 counts as success. toString prints all three fields and labels message as msg.
 */
package app.network2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResult<T> implements Serializable {
    @SerializedName("code")
    public final int code;
    @SerializedName("data")
    public final T data;
    @SerializedName("message")
    public final String message;

    public DataResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "DataResult{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + message + '\'' +
                '}';
    }
}
