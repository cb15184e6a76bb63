// Stand-in for com.bytedance.geckox.OptionCheckUpdateParams (the resource updater's update-check options), written from its callers.
package com.bytedance.geckox;

public class OptionCheckUpdateParams {
    private Object listener;

    /** The listener told of the check's outcome. */
    public OptionCheckUpdateParams setListener(Object listener) {
        this.listener = listener;
        return this;
    }

    public Object getListener() {
        return listener;
    }
}
