/*
 * On each emitted DeviceIdPair, schedules a ColdStartReportTask for it on TaskCenterProxy's
 * background executor with a delay of 1000; any other emitted type fails the cast.
 */
package app.report3;

import app.device.id.DeviceIdPair;
import app.task.TaskCenterProxy;

import io.reactivex.functions.Consumer;

public final class ColdStartListener<T> implements Consumer {
    public static final ColdStartListener INSTANCE = new ColdStartListener<>();

    @Override
    public void accept(Object o) {
        DeviceIdPair deviceIdPair = (DeviceIdPair) o;
        TaskCenterProxy.getDefault().getExecutor().executeInBackgroundDelayed(new ColdStartReportTask(deviceIdPair), 1000L);
    }
}
