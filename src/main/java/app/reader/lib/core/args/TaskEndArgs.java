package app.reader.lib.core.args;

import reader.transition.BaseOptions;

/**
 * Posted when a page load task ends: how it was started and its result (-1 when it failed).
 */
public final class TaskEndArgs {
    public final BaseOptions type;
    public final int result;

    public TaskEndArgs(BaseOptions type, int result) {
        this.type = type;
        this.result = result;
    }
}
