/*
 * Holds a list of request names with a maximum delay and a random duration, all read from
 * camelCase JSON keys.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class RequestListConfig {

    @SerializedName("requestList")
    private final List<String> requestList;

    @SerializedName("maxDelayTime")
    private final int maxDelayTime;

    @SerializedName("randomDuration")
    private final int randomDuration;

    /**
     * Leaves requestList null, so readers of getRequestList must expect null when the key is
     * absent.
     */
    public RequestListConfig() {
        this.requestList = null;
        this.maxDelayTime = 0;
        this.randomDuration = 0;
    }


    public final int getMaxDelayTime() {
        return this.maxDelayTime;
    }

    public final int getRandomDuration() {
        return this.randomDuration;
    }

    public final List<String> getRequestList() {
        return this.requestList;
    }

    /**
     * Stores the given list as is, without copying, and applies no defaults or masks.
     */
    public RequestListConfig(List<String> requestList, int maxDelayTime, int randomDuration) {
        this.requestList = requestList;
        this.maxDelayTime = maxDelayTime;
        this.randomDuration = randomDuration;
    }
}
