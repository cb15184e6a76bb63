package app.module;

import org.json.JSONObject;

/**
 * The answer to a task request of {@link ConfigHost#requestTask}: success, the server's data and its
 * message.
 */
public final class TaskRequestResult {
    private final boolean success;
    private final JSONObject data;
    private final String msg;

    public TaskRequestResult(boolean success, JSONObject data, String msg) {
        this.success = success;
        this.data = data;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public JSONObject getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
