package app.network2;

import b.j.d.w.b_2;

import java.io.Serializable;

public class DataResult<T> implements Serializable {
    @b_2("code")
    public final int code;
    @b_2("data")
    public final T data;
    @b_2("message")
    public final String message;

    public DataResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    /**
     * Only code 0 counts as success; every other code, negative included, is a failure.
     */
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
