// Stand-in for the bridge SDK's host UI hooks (dialogs, toasts, loading, action sheets), written
// from the host's implementation.
// This one: a toast a page asks for.
package com.bytedance.ies.xbridge.base.runtime.depend;

public class ToastBuilder {
    private final String message;
    private final Integer duration;

    public ToastBuilder(String message, Integer duration) {
        this.message = message;
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public Integer getDuration() {
        return duration;
    }
}
