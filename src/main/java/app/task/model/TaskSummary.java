/*
 * Its toString returns AppUtils.concatThree of null and two fixed strings.
 */
package app.task.model;

import app.util2.AppUtils;

public class TaskSummary {

    @Override
    public String toString() {
        return AppUtils.concatThree(null, ", null", ", null");
    }
}
